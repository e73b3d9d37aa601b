// Stand-in for DSBridge's DWebView (DSBridge is on JitPack only): a WebView whose page calls the methods of
// objects added with addJavascriptObject through the WebView's own JavaScript interface ("_dsbridge").
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DWebView extends WebView {
    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> objects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Only the page-facing bridge is registered; DSBridge also adds its own internal _dsb
        // methods, such as hasNativeMethod and closePage.
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Methods of object marked @JavascriptInterface become callable from the page as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** Runs script in the page (on the main thread). */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** Calls the page's function method with args. */
    public void callHandler(String method, Object[] args) {
        // This calls the named page function directly: method "f" with args {"ok", 3} runs
        // f("ok",3). DSBridge instead passes calls through the page's _handleMessageFromNative,
        // which dispatches to handlers the page registered.
        evaluateJavascript(method + "(" + new JSONArray(java.util.Arrays.asList(args == null ? new Object[0] : args))
                .toString().replaceAll("^\\[|\\]$", "") + ")");
    }

    /** The object the page reaches through the WebView's JavaScript interface. */
    public class Bridge {

        /**
         * Calls "namespace.method" (or "method") with args, a JSON object. A method that takes a handler answers
         * through it: the answer comes back here when it is given at once, else the page's callback function
         * named by "_dscbstub" in args is called with it.
         */
        @JavascriptInterface
        public String call(String name, String args) {
            int dot = name.lastIndexOf('.');
            String namespace = dot < 0 ? "" : name.substring(0, dot);
            String methodName = dot < 0 ? name : name.substring(dot + 1);
            Object target = objects.get(namespace);
            if (target == null) {
                return null;
            }
            try {
                // The whole JSON object, _dscbstub included, is passed to the method. DSBridge
                // passes only its "data" member and answers with a JSON object holding code and
                // data, not the bare return string.
                final JSONObject arg = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
                final String callback = arg.optString("_dscbstub", null);
                for (Method method : target.getClass().getMethods()) {
                    if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = method.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        final String[] answer = new String[1];
                        final boolean[] returned = new boolean[1];
                        CompletionHandler handler = new CompletionHandler() {
                            @Override
                            public void complete(String retValue) {
                                synchronized (answer) {
                                    if (!returned[0]) {
                                        answer[0] = retValue;
                                        returned[0] = true;
                                        return;
                                    }
                                }
                                if (callback != null) {
                                    callHandler(callback, new Object[]{retValue});
                                }
                            }

                            @Override
                            public void complete() {
                                complete(null);
                            }
                        };
                        method.invoke(target, arg, handler);
                        synchronized (answer) {
                            if (!returned[0]) {
                                returned[0] = true;
                                return null;
                            }
                            return answer[0];
                        }
                    }
                    if (types.length == 1) {
                        Object result = method.invoke(target, arg);
                        return result == null ? null : result.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
