/*
 * Web page activity built entirely in code. open passes the title and url in the intent; onCreate
 * sets up a DWebView with the JS bridge, registers with BridgeHub and WebBridgeManager, then loads
 * the url. While registered, onCommand turns incoming commands into reloads or JS handler calls.
 * onDestroy undoes both registrations before the view is destroyed.
 */
package com.calvevan.major.business.web.fake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.BridgeHub;
import unnamed.JsonCommand;
import unnamed.RefreshCommand;
import unnamed.ReloadCommand;
import unnamed.WebBridgeManager;
import unnamed.WebJsBridge;
import unnamed.WebViewUtils;
import wendu.dsbridge.DWebView;

/**
 * 通用网页页面：打开 url，网页通过 WebJsBridge 调用本应用；网页动作发来的刷新/重载/数据命令交给网页
 */
public class FakeCommonWebActivity extends AppCompatActivity implements WebBridgeManager.Receiver {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public DWebView webView;

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, FakeCommonWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        webView = new DWebView(this);
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        WebViewUtils.setupWebView(this, webView, false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the url itself.
                return WebViewUtils.shouldOverrideUrl(view.getContext(), request.getUrl().toString());
            }
        });
        // A null namespace puts the bridge methods in dsbridge's default namespace. The bridge and
        // both registrations are set up before loadUrl, so the first page can already use them.
        webView.addJavascriptObject(new WebJsBridge(this), null);
        BridgeHub.getInstance().attach(webView);
        WebBridgeManager.getInstance().register(this);

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCommand(Object command) {
        // Both of these command kinds simply reload the current page.
        if (command instanceof RefreshCommand || command instanceof ReloadCommand) {
            webView.reload();
        } else if (command instanceof JsonCommand) {
            JsonCommand json = (JsonCommand) command;
            // Calls the page handler named by the key with one argument: the data's string form,
            // or null when there is no data.
            webView.callHandler(json.getKey(), new Object[]{json.getData() == null ? null : json.getData().toString()});
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history before leaving the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no command reaches the WebView after destroyWebView.
        WebBridgeManager.getInstance().unregister(this);
        BridgeHub.getInstance().detach(webView);
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
    }
}
