/*
 * One shared hub holds a weak reference to the current web view. post delivers at once while that
 * view is alive and otherwise queues the handler name and data; attach then flushes the queue in
 * arrival order. Delivery always moves to the main thread before calling into the view.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.DWebView;

/**
 * 原生 → 网页的消息中转：网页打开时把消息交给它的 DWebView，尚无网页时先排队
 */
public class BridgeHub {
    /** JsMessage 交给网页的 handler 名 */
    public static final String MESSAGE_HANDLER = "onNativeMessage";

    private static final BridgeHub instance = new BridgeHub();

    public static BridgeHub getInstance() {
        return instance;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String[]> pending = new ArrayList<>();
    private WeakReference<DWebView> webViewRef;

    public synchronized void attach(DWebView webView) {
        webViewRef = new WeakReference<>(webView);
        // The queue is copied and cleared before the flush, so it runs over a snapshot.
        List<String[]> queued = new ArrayList<>(pending);
        pending.clear();
        for (String[] message : queued) {
            deliver(webView, message[0], message[1]);
        }
    }

    public synchronized void detach(DWebView webView) {
        // Only the view that is currently attached can detach itself, so a late detach from an
        // older page keeps the newer one attached.
        if (webViewRef != null && webViewRef.get() == webView) {
            webViewRef = null;
        }
    }

    public void enqueue(JsMessage message) {
        // Joins type and data with a colon: type ready with data 1 becomes ready:1, sent to the
        // onNativeMessage handler.
        post(MESSAGE_HANDLER, message.type + ":" + message.data);
    }

    public synchronized void post(String handler, String data) {
        DWebView webView = webViewRef == null ? null : webViewRef.get();
        // A view that has been garbage-collected counts as absent, so messages queue again until
        // the next attach.
        if (webView == null) {
            pending.add(new String[]{handler, data});
        } else {
            deliver(webView, handler, data);
        }
    }

    public synchronized List<String[]> getPending() {
        return new ArrayList<>(pending);
    }

    private void deliver(final DWebView webView, final String handler, final String data) {
        mainHandler.post(() -> webView.callHandler(handler, new Object[]{data}));
    }

    /** 应用内事件总线 */
    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    /** 订阅应用内事件 */
    public void register(Object subscriber) {
        getBus().register(subscriber);
    }
}
