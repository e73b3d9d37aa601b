/*
 * Holds one slot's current position config and two separate end flags.
 */
package unnamed;

/**
 * 一个代码位的配置游标：当前的广告位配置，以及是否已用尽/已关闭
 * （出错 500 时还没用尽的游标被关闭，本轮不再重试）
 */
public class AdConfigCursor {
    public AdPositionConfig positionConfig;
    public boolean exhausted;
    public boolean closed;

    public AdPositionConfig getPositionConfig() {
        return positionConfig;
    }

    /**
     * Closing counts as exhausted, so a closed cursor reads as used up even while exhausted is
     * still false.
     */
    public boolean isExhausted() {
        return exhausted || closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
