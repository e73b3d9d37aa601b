/*
 * Timing record for one config request: a start value, an end value and a mode.
 */
package unnamed;

/**
 * 一次配置请求的耗时记录：开始时间、结束时间（uptimeMillis）与结果（0 成功，-1 失败）
 */
public class AdResult {
    public long interval;
    public long offset;
    public int mode;

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** 请求耗时 */
    public long getDuration() {
        // End minus start: interval 1000 and offset 1250 give 250. While offset is still 0 the
        // result is -interval.
        return offset - interval;
    }
}
