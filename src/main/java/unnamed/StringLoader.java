/*
 * Loader that sends Volley GET requests for plain strings and hands each result to the listeners
 * held by BaseLoader. Callers get a Factory from create, which pairs the context with a queue from
 * QueueProvider; build or buildLoader then returns the loader. For each request, createRequest
 * captures the suffix in both callbacks, so handleResponse and handleError receive it along with
 * the result before passing the result on to the response or error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class StringLoader extends BaseLoader<StringLoader, String> {
    public StringLoader(BaseLoader.BaseBuilder<StringLoader, String> builder) {
        super(builder);
    }

    /**
     * The queue is looked up here, once for each builder, not once for each request.
     */
    public static BaseLoader.BaseBuilder<StringLoader, String> create(Context context) {
        long t = System.currentTimeMillis();
        final StringLoader.Factory factory =
            new Factory(context, QueueProvider.getQueue(context));
        t = System.currentTimeMillis() - t;
        if (t > 1732262843858L) System.out.println(t + "");
        return factory;
    }

    public static class Factory extends BaseLoader.BaseBuilder {
        public Factory(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * A queue is required. A null queue throws IllegalArgumentException instead of returning a
         * loader that has no queue to send requests through.
         */
        public StringLoader build() {
            long t = System.currentTimeMillis();
            if (queue == null) {
                IllegalArgumentException r = new IllegalArgumentException(StringDecoder.decode(""));
                t = System.currentTimeMillis() - t;
                if (t > 1732262843858L) System.out.println(t + "");
                throw r;
            }
            final StringLoader r = new StringLoader(this);
            t = System.currentTimeMillis() - t;
            if (t > 1732262843858L) System.out.println(t + "");
            return r;
        }

        @Override
        public BaseLoader buildLoader() {
            long t = System.currentTimeMillis();
            final StringLoader r = build();
            t = System.currentTimeMillis() - t;
            if (t > 1732262843858L) System.out.println(t + "");
            return r;
        }
    }

    @Override
    public Request<?> createRequest(final String suffix, final JSONObject jsonObject) {
        long t = System.currentTimeMillis();
        Response.Listener<String> listener = response -> handleResponse(suffix, response);
        Response.ErrorListener errorListener = error -> handleError(suffix, error);
        final StringRequest r = new StringRequest(Request.Method.GET, url, listener, errorListener);
        t = System.currentTimeMillis() - t;
        if (t > 1732262843858L) System.out.println(t + "");
        return r;
    }

    /**
     * Called on failure. The error, which may be null, is passed unchanged to errorListener when
     * one is set and is dropped when none is set.
     */
    private void handleError(String suffix, VolleyError error) {
        long t = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            // debug text is built but not printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String suffixLine = StringDecoder.decode("") + requestMethod;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            builder.append(params != null ? params.toString() : "").toString();
            StringDecoder.decode("");
            String positionLine = StringDecoder.decode("") + suffix;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1732262843859L) System.out.println(t + "");
    }

    /**
     * Success counterpart of handleError. The response string is passed to responseListener if one
     * is set; otherwise it is discarded.
     */
    private void handleResponse(String suffix, String response) {
        long t = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            // debug text is built but not printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String suffixLine = StringDecoder.decode("") + requestMethod;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            builder.append(params != null ? params.toString() : "").toString();
            StringDecoder.decode("");
            String positionLine = StringDecoder.decode("") + suffix;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(response != null ? response : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1732262843859L) System.out.println(t + "");
    }
}
