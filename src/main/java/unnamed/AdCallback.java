package unnamed;

/**
 * 加载器链的回调：链上全部加载器失败时收到错误
 */
public interface AdCallback {

    void onError(AdError2 error);
}
