/*
 * Singleton that sends each request to a RequestHelper. When the caller passes no helper, a
 * default JsonRequestManager is used; it is created lazily from the stored Application, so
 * setApplication must be called before the first default request.
 */
package unnamed;

import android.app.Application;

import com.blizzard.tool.network.response.IResponse;

/**
 * 执行实际的请求工作
 * 默认使用JsonRequestManager来实现实际的请求工作
 */
public class RequestManager {
    public RequestHelper helper;
    public Application application;

    public static class SingletonHolder {
        public static final RequestManager INSTANCE = new RequestManager();

        public static RequestManager getInstance() {
            return INSTANCE;
        }
    }

    public static RequestManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public final RequestHelper getHelper() {
        // The default helper captures whatever application is set at first use; calling
        // setApplication later does not replace an existing helper.
        if (helper == null) {
            helper = new JsonRequestManager(application);
        }
        return helper;
    }

    /**
     * 发起一个请求
     */
    public <T> ApiResponse request(RequestConfig config, IResponse<T> resultCallbacksListener) {
        return request(null, config, resultCallbacksListener);
    }

    /**
     * 发起一个请求
     *
     * @param helper                  如果该参数非null，则在本次请求时使用该实例，否则使用默认实例
     * @param resultCallbacksListener 请求结果的回调
     * @param <T>                     请求的类型
     * @return 返回一个ApiResponse
     */
    public <T> ApiResponse request(RequestHelper helper, RequestConfig config, IResponse<T> resultCallbacksListener) {
        // The parameter shadows the field, so the fallback applies to this call only and leaves
        // the field as it is.
        if(helper == null){
            helper = getHelper();
        }
        return helper.request(config, resultCallbacksListener);
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
