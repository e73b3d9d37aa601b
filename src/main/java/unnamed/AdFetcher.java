/*
 * Keeps one lazily created fetcher per process and requests the global ad config through
 * SecureJsonRequester with an empty JSON body. The response text is parsed into AdConfigResponse.
 * A parse exception or a null result becomes onFail, and a network error passes its message to
 * onFail. As a result, onSuccess is never called with null.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * 拉取全局广告配置（AdConfigResponse）
 */
public class AdFetcher {
    public static volatile AdFetcher instance;
    public final Context context;

    public AdFetcher(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity passed
        // in by a caller.
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field. The first caller's context is the one kept,
     * and later context arguments are ignored.
     */
    public static AdFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (AdFetcher.class) {
                if (instance == null) {
                    instance = new AdFetcher(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求全局广告配置，成功时回调解析后的 AdConfigResponse，失败或无内容时回调 onFail
     */
    public void fetch(final BidCallback callback) {
        String url = AdParamUtils.buildSignedString(AdParamUtils.getNetModeText(),
                StringDecoder.decode(""), StringDecoder.decode(""));
        SecureJsonRequester.createBuilder(context)
                .setUrl(url)
                .setPayload(new JSONObject())
                .onSuccess(response -> {
                    AdConfigResponse config = null;
                    try {
                        config = JSON.parseObject(response.toString(), AdConfigResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (config != null) {
                        callback.onSuccess(config);
                    } else {
                        callback.onFail(StringDecoder.decode(""));
                    }
                })
                .onError(error -> callback.onFail(error.getMessage()))
                .build()
                .execute();
    }
}
