/*
 * Static helpers for Android WebView pages: configuring and registering views, tearing them down,
 * running and posting content, building script calls, and deciding how a URL is handled.
 * setupWebView applies settings, then calls registerWebView, which keeps a weak-reference list
 * under the class lock, and removeJsInterfaces. shouldOverrideUrl relies on isInternalUrl, and
 * sendMessage hands data to the shared BridgeHub. Every method times its own run and prints only
 * past a fixed threshold, which leaves results unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * 保存所有WebView实例的弱引用
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 销毁 WebView，并将其从父布局中移除
     *
     * @param webView WebView
     */
    public static void destroyWebView(WebView webView) {
        // 耗时统计，阈值极大，实际不会输出
        long currentTimeMillis = System.currentTimeMillis();
        if (webView != null) {
            // The view is detached from its parent before destroy; below API 15 it stays attached,
            // and only its child views are removed before it is destroyed.
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup group = (ViewGroup) webView.getParent();
                if (group != null) {
                    group.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845754L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 将参数插入到字符串中第一个标记之后
     *
     * @param jsFormat 字符串
     * @param args     参数，null 会被跳过，字符串参数会被包裹
     * @return 格式化后的结果
     */
    public static String format(String jsFormat, Object... args) {
        long currentTimeMillis = System.currentTimeMillis();

        // A null or blank template, or a null args array, comes back unchanged.
        if (null == jsFormat || TextUtils.isEmpty(jsFormat.trim()) || null == args) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return jsFormat;
        }

        // Only the first occurrence of the decoded marker counts; with no marker the template is
        // returned as is and the arguments are dropped.
        int start = jsFormat.indexOf(StringFog.decrypt(""));
        if (start == -1) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return jsFormat;
        }

        // The prefix keeps one character at the marker index (its end is start + 1) and the suffix
        // resumes right after it, so with no appended arguments the output equals the template.
        StringBuffer buffer = new StringBuffer();
        //标记及其之前的部分
        buffer.append(jsFormat.substring(0, start + 1));

        // index counts only appended arguments, so skipped nulls never cause a leading separator.
        // Example: args (null, 5, "a") gives 5, then the separator, then "a" wrapped in the
        // decoded prefix and suffix.
        int index = 0;
        for (Object arg : args) {
            if (null == arg) {
                continue;
            }

            // Only String values are wrapped; numbers, booleans and other objects are appended
            // through their toString.
            if (arg instanceof String) {
                arg = StringFog.decrypt("") + arg + StringFog.decrypt("");
            }

            if (index == 0) {
                buffer.append(arg);
            } else {
                buffer.append(StringFog.decrypt(""));
                buffer.append(arg);
            }

            index++;
        }

        //标记之后的部分
        buffer.append(jsFormat.substring(start + 1, jsFormat.length()));

        String result = buffer.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845754L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 发送消息
     *
     * @param type 数据类型
     * @param data 数据
     */
    public static void sendMessage(int type, String data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null data is ignored; any other string, empty included, is paired with its type in a
        // JsMessage and passed to BridgeHub.getInstance().enqueue.
        if (null == data) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        JsMessage jsMessage = new JsMessage(type, data);
        BridgeHub.getInstance().enqueue(jsMessage);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845754L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 在 API 17 以下移除 WebView 中的几个 JS 接口
     *
     * @param webView WebView
     */
    public static void removeJsInterfaces(WebView webView) {
        long currentTimeMillis = System.currentTimeMillis();
        // On API 17 and above nothing is removed; below it, three interfaces whose names come from
        // decoded strings are taken off the view.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringFog.decrypt(""));
            webView.removeJavascriptInterface(StringFog.decrypt(""));
            webView.removeJavascriptInterface(StringFog.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845754L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * post 复杂 json 数据到指定 URL
     *
     * @param webView WebView
     * @param url     URL
     * @param params  复杂 json 数据
     */
    public static void postJson(WebView webView, String url, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();

        // The body is a JSON object with two fields set to 0 and a third holding params; a failing
        // put is printed, and the object is posted with whatever fields were already set.
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringFog.decrypt(""), 0);
            obj.put(StringFog.decrypt(""), 0);
            obj.put(StringFog.decrypt(""), params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() encodes the request body in the platform default charset.
        byte[] postData = obj.toString().getBytes();

        JSHookAop.postUrl(webView, url, postData);
        webView.postUrl(url, postData);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845754L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean isInternalUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null URL counts as internal. Otherwise a URL is internal when it starts with any of
        // four decoded prefixes, checked in order; the first three return at once and the fourth
        // gives the result.
        if (null == url) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        if (url.startsWith(StringFog.decrypt(""))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (url.startsWith(StringFog.decrypt(""))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (url.startsWith(StringFog.decrypt(""))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        boolean result = url.startsWith(StringFog.decrypt(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845754L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void registerWebView(WebView webView) {
        long currentTimeMillis = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        try {
            // Lazy creation and every change to the list happen under the class lock, so
            // concurrent registrations see one list.
            synchronized (WebViewUtils.class) {
                if (null == webViews) {
                    webViews = new ArrayList<>();
                }

                //去除已经被GC的WebView
                ArrayList<WeakReference<WebView>> tempList = new ArrayList<>();
                // Cleared references and null entries are only collected during the scan and
                // removed after it, since removing inside the for-each loop would throw
                // ConcurrentModificationException.
                for (WeakReference<WebView> reference : webViews) {
                    if (null == reference || reference.get() == null) {
                        tempList.add(reference);
                        continue;
                    }

                    // A view already in the list ends the call before any pruning, so cleared
                    // entries stay until a later call adds a new view; the finally block still
                    // runs its timing.
                    if (reference.get() == webView) {
                        return;
                    }
                }

                webViews.removeAll(tempList);
                webViews.add(new WeakReference<>(webView));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
        }
    }


    /**
     * 更新 WebView 配置
     *
     * @param context     Context
     * @param webView     WebView 对象
     * @param deBuggerWeb 是否打开 WebView 调试模式
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean deBuggerWeb) {
        long currentTimeMillis = System.currentTimeMillis();

        if (webView == null || context == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        //使用 Application Context
        Context ctx = context.getApplicationContext();

        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static and applies to every WebView in the
            // process, not just this one.
            WebView.setWebContentsDebuggingEnabled(deBuggerWeb);
        }

        // The chrome client is set before the settings check, so it stays installed even when
        // getSettings returns null and the method returns early.
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSetting = webView.getSettings();
        if (webSetting == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 开启 JavaScript 脚本支持
        webSetting.setJavaScriptEnabled(true);
        //允许 Js 自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许 Js 访问 Html5 Application Cache 缓存
        webSetting.setAppCacheEnabled(true);
        //允许 Js 访问 Dom Storage 缓存
        webSetting.setDomStorageEnabled(true);
        // 支持 viewport
        webSetting.setUseWideViewPort(true);
        // 以概览模式加载页面
        webSetting.setLoadWithOverviewMode(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 使用内置缩放控件，但不显示
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        // 允许访问本地文件
        webSetting.setAllowFileAccess(true);
        //自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        // 默认缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 不支持多窗口
        webSetting.setSupportMultipleWindows(false);
        // 开启数据库
        webSetting.setDatabaseEnabled(true);
        // The database path is a private app directory named by a decoded string, which getDir
        // creates if it does not exist.
        webSetting.setDatabasePath(ctx.getDir(StringFog.decrypt(""), Context.MODE_PRIVATE).getPath());

        // 开启地理定位
        webSetting.setGeolocationEnabled(true);
        //文字缩放比例固定为 100%
        webSetting.setTextZoom(100);

        //设置是否允许 file 域内的跨域访问
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        //保存所有WebView实例的弱引用
        registerWebView(webView);

        //不允许混合内容
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists from Lollipop on, so older versions keep their default
            // mixed-content handling.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Runs after registration; on API 17 and above it removes nothing.
        removeJsInterfaces(webView);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845754L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 在当前 WebView 页面执行 JS 脚本
     *
     * @param webView WebView
     * @param script  JS 数据
     */
    public static void evaluateJs(DWebView webView, String script) {
        long currentTimeMillis = System.currentTimeMillis();

        // A null view or script, or a script that is blank after trimming, is skipped; any
        // exception from evaluation is printed and swallowed.
        if (null != webView && null != script) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845754L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean shouldOverrideUrl(Context context, String url) {
        long currentTimeMillis = System.currentTimeMillis();

        // URLs with either of two decoded prefixes return false, and internal URLs return true
        // with no further action.
        if (url.startsWith(StringFog.decrypt("")) || url.startsWith(StringFog.decrypt(""))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return false;
        }


        if (WebViewUtils.isInternalUrl(url)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262845754L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        // Any other URL is sent as an Intent with a decoded action and the parsed URI; failures,
        // such as no matching activity, are ignored, and the method still returns true.
        try {
            Intent intent = new Intent(StringFog.decrypt(""), Uri.parse(url));
            context.startActivity(intent);

        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262845754L) {
            System.out.println(elapsed + "");
        }
        return true;
    }
}
