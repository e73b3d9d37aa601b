/*
 * Every method has an empty default, so implementers override only the outcomes they need, and
 * unhandled results are dropped without notice.
 */
package unnamed;

/**
 * 广告加载 / 竞价请求的结果回调：竞价请求成功给出报价（ProductInfo），广告加载成功给出广告（AdDataHolder）；
 * 失败分别回调 onError / onFail
 */
public interface LoadCallback {

    default void onSuccess(ProductInfo productInfo) {
    }

    default void onSuccess(AdDataHolder ad) {
    }

    default void onError(int code, String message) {
    }

    default void onFail(int code, String message) {
    }
}
