/*
 * Sends three JSON requests through the request builder inherited from ApiRequestBase, with
 * getBaseUrl overriding the base address. Each request method turns a relative path into a full
 * URL with buildUrl and packs its arguments into a JSONObject body. It then picks PUT, POST or GET
 * and executes the built request, so results reach the caller only through the Volley listeners it
 * passes in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class AdApiRequest extends ApiRequestBase {
    public final String tag = AdApiRequest.class.getSimpleName();

    public AdApiRequest(Context context) {
        super(context);
    }

    /**
     * Overrides the base class hook; the value is decoded again on each call rather than kept in a
     * field.
     */
    @Override
    public String getBaseUrl() {
        long traceStart = System.currentTimeMillis();
        String value = StringDecoder.decode("");
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845347L) {
            System.out.println(traceDelta + "");
        }
        return value;
    }

    /**
     * Sends a PUT whose body carries the three arguments under three keys; if address is null,
     * org.json's put removes that key, so the body holds only the two numbers.
     */
    public void requestWithParams(int type, int level, String address,
            final Response.Listener<JSONObject> responseListener,
            final Response.ErrorListener errorListener) {
        long traceStart = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), type);
            params.put(StringDecoder.decode(""), level);
            params.put(StringDecoder.decode(""), address);
            newRequest()
                    .setUrl(url)
                    .setBody(params)
                    .setSuccessListener(responseListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.PUT)
                    .build()
                    .execute();
        } catch (Exception e) {
            // Any exception from filling the body or from building and executing the request is
            // printed and swallowed, so the caller never gets an exception back from this method.
            e.printStackTrace();
        }
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845347L) {
            System.out.println(traceDelta + "");
        }
    }

    // 第二个参数大于 0 时才会提交
    public void requestOptional(int parkId, int popType, String engineNo,
            final Response.Listener<JSONObject> responseListener,
            final Response.ErrorListener errorListener) {
        long traceStart = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), parkId);
            // For example, popType 0 or -1 yields a body with just two entries, parkId and
            // engineNo, and engineNo is dropped too if it is null.
            if (popType > 0) {
                params.put(StringDecoder.decode(""), popType);
            }
            params.put(StringDecoder.decode(""), engineNo);
            newRequest()
                    .setUrl(url)
                    .setBody(params)
                    .setSuccessListener(responseListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845347L) {
            System.out.println(traceDelta + "");
        }
    }

    /**
     * Issues a GET with no arguments; an empty JSONObject is still passed as the body, so the
     * builder receives the same inputs as in the other two methods.
     */
    public void requestBasic(final Response.Listener<JSONObject> responseListener,
            final Response.ErrorListener errorListener) {
        long traceStart = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            newRequest()
                    .setUrl(url)
                    .setBody(params)
                    .setSuccessListener(responseListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.GET)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long traceDelta = System.currentTimeMillis() - traceStart;
        if (traceDelta > 1732262845347L) {
            System.out.println(traceDelta + "");
        }
    }
}
