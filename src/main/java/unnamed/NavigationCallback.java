/*
 * Every method is abstract, so each implementer must handle status, readiness and errors.
 */
package unnamed;

/**
 * 启动页取渠道归因的回调（AppBootstrap2.navigate）
 */
public interface NavigationCallback {
    /** 页面还在、可以继续 */
    boolean canNavigate();

    /** 服务端返回的状态 */
    void onStatus(int status);

    /** 归因完成，可以继续启动 */
    void onReady();

    void onError(AdError code);
}
