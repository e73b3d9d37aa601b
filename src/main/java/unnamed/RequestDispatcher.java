/*
 * Fetches the CacheIndex on each load call. The URL is signed by AdParamUtils, an empty JSON
 * payload is sent through SecureJsonRequester, and fastjson parses the response into CacheIndex. A
 * parse failure reaches errorListener as a ParseError, so listener only ever receives a parsed
 * index.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 请求广告位策略索引（CacheIndex）
 */
public class RequestDispatcher {
    public static final RequestDispatcher instance = new RequestDispatcher();

    public static RequestDispatcher getInstance() {
        return instance;
    }

    public void load(final Response.Listener<CacheIndex> listener, final Response.ErrorListener errorListener) {
        String url = AdParamUtils.buildSignedString(AdParamUtils.getNetModeText(),
                StringDecoder.decode(""), StringDecoder.decode(""));
        SecureJsonRequester.createBuilder(AppBootstrap2.getApp())
                .setUrl(url)
                .setPayload(new JSONObject())
                .onSuccess(response -> {
                    CacheIndex index;
                    try {
                        index = JSON.parseObject(response.toString(), CacheIndex.class);
                    } catch (Exception e) {
                        errorListener.onErrorResponse(new ParseError(e));
                        return;
                    }
                    // The listener is called outside the try, so an exception thrown by the
                    // listener is not reported as a ParseError.
                    listener.onResponse(index);
                })
                .onError(errorListener)
                .build()
                .execute();
    }
}
