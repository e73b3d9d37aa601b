/*
 * Names the platform a loader belongs to and links the controller scheduling it.
 */
package unnamed;

/**
 * 加载器所属的广告源：广告源类型（平台名）
 */
public class AdSourceInfo {
    public final String sourceType;

    public AdSourceInfo(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    /** 调度该广告源的加载控制器；没有时为 null */
    public AdRequest2 strategy;

    public AdRequest2 getStrategy() {
        return strategy;
    }
}
