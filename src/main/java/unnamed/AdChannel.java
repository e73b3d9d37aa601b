/*
 * Adds to CachedAd a setter for how many loads run at once.
 */
package unnamed;

/**
 * 一类广告源的加载通道：并发数由配置给出
 */
public interface AdChannel extends CachedAd {
    void setParallelNum(int num);
}
