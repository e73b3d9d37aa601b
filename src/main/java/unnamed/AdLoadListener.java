/*
 * Adds a typed onAdLoaded to AdCallback2's callbacks.
 */
package unnamed;

/**
 * 广告加载回调：加载成功时收到广告，失败走 onFail。
 */
public interface AdLoadListener<T> extends AdCallback2 {

    void onAdLoaded(T ad);
}
