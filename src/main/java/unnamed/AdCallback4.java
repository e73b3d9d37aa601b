/*
 * Has one abstract method, so a lambda can implement it.
 */
package unnamed;

/**
 * 广告结果回调（AdManager2.loadAd）
 */
public interface AdCallback4 {
    void onResult(ItemInfo itemInfo);
}
