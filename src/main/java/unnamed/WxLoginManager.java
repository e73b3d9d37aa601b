/*
 * Keeps the user's WeChat login result in memory, mirrors parts of it to MMKV, and routes login
 * calls through WxLoginApi. fetchLoginResult is the main entry: it answers from memory, queues
 * callers while a request is in flight, uses a cache saved less than 30 minutes ago and sets
 * loginPending so flushPending can refetch later, or calls the server and sends success through
 * dispatchResult and failure through handleError. loginWithWx and refreshWxInfo log in with WeChat
 * profile data and store the parsed result through handleSuccess or handleLoginSuccess. The shared
 * state is loginResult, the bindWeixin and bindAli flags copied from it, and ctime and
 * lastRequestTime, which are read from MMKV at construction and written back by their save
 * methods. sendRequest and submitRequest send nothing unless loginResult is non-null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 微信登录管理器
 * <p>
 * 负责处理与微信登录相关的业务逻辑，提供登录接口和状态管理
 */
public class WxLoginManager {

    // 使用缓存登录后，是否需要再次拉取登录结果
    public boolean loginPending = false;

    // 微信登录API接口实例
    public final WxLoginApi wxLoginApi;

    // 用户是否已绑定微信
    public boolean bindWeixin;

    // MMKV存储相关常量
    public static final String MMKV_NAME = StringDecoder.decode("");
    public static final String KEY_CTIME = StringDecoder.decode("");
    public static final String KEY_LAST_REQUEST_TIME = StringDecoder.decode("");
    // 登录结果
    public static final String KEY_LOGIN_RESULT = StringDecoder.decode("");
    public static final String KEY_SAVE_TIME = StringDecoder.decode("");

    // 用户是否已绑定支付宝
    public boolean bindAli;
    // 数据创建时间
    public long ctime;
    // 最后一次请求成功时间
    public long lastRequestTime;
    // 登陆返回概述
    public WxUserLoginResult loginResult;

    /**
     * Callers of fetchLoginResult waiting for the current auto-login; a non-empty list means a
     * request is already in flight. dispatchResult and handleError notify and then clear both
     * lists, and copy-on-write lists let their loops iterate over a snapshot while other calls add
     * entries.
     */
    public final List<Response.Listener<WxUserLoginResult>> successListeners;
    /**
     * Error side of the same queue; only handleError calls these, so a null result passed to
     * dispatchResult clears them without any callback.
     */
    public final List<Response.ErrorListener> errorListeners;

    /**
     * Builds the API client and empty listener queues, then loads the stored times; loginResult
     * stays null until a login or cache result is applied, so getLoginResult returns null right
     * after construction.
     */
    public WxLoginManager(Context context) {
        this.wxLoginApi = new WxLoginApi(context);

        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();

        // 初始化本地数据
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(""));
        // MMKV decodeLong returns 0 when nothing is stored, and 0 is also the value both save
        // methods refuse to write, so 0 means unknown throughout.
        this.ctime = mmkv.decodeLong(StringDecoder.decode(""));
        this.lastRequestTime = mmkv.decodeLong(StringDecoder.decode(""));
    }

    /**
     * 微信登录请求
     * <p>
     * 根据微信授权结果中的用户信息发起微信登录请求
     *
     * @param wxLoginResult        微信授权结果
     * @param loginSuccessListener 成功回调监听器
     * @param errorListener        错误回调监听器
     */
    public void loginWithWx(WxLoginResult wxLoginResult,
                            Response.Listener<WxUserLoginResult> loginSuccessListener,
                            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // A null authorization result fails at once through errorListener with no network call;
        // with a null errorListener the call does nothing.
        if (wxLoginResult == null) {
            if (null != errorListener) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // A missing user info block still logs in, sending empty strings for nickname and avatar;
        // openId and unionId always come from the authorization result.
        WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        final String userName = userInfo != null ? userInfo.getNickName() : "";
        final String iconUrl = userInfo != null ? userInfo.getIconUrl() : "";
        wxLoginApi.loginByWx(iconUrl
                , userName
                , wxLoginResult.getOpenId()
                , wxLoginResult.getUnionId(), response -> {
                    // handleSuccess parses, persists and stores the result before the caller's
                    // listener runs, so that listener can rely on getLoginResult. The queued
                    // fetchLoginResult listeners are not touched on this path.
                    handleSuccess(loginSuccessListener, response);
                }, error -> {
                    long errorStartTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + error.getMessage();
                    if (errorListener != null) {
                        // The Volley error reaches the caller unchanged.
                        errorListener.onErrorResponse(error);
                    }
                    long errorElapsed = System.currentTimeMillis() - errorStartTime;
                    if (errorElapsed > 1732262845344L) {
                        System.out.println(errorElapsed + "");
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 判断用户是否已绑定微信
     *
     * @return true表示已绑定，false表示未绑定
     */
    public boolean isBindWeixin() {
        long startTime = System.currentTimeMillis();
        // Holds the flag from the last result applied by dispatchResult or handleResponse, or true
        // once handleSuccess or handleLoginSuccess saw the bind flag; those two only raise it.
        boolean bound = bindWeixin;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
        return bound;
    }

    /**
     * 绑定支付宝账户
     * <p>
     * 绑定成功后更新内存中的用户信息
     *
     * @param alipayUserId 支付宝用户ID
     */
    public void bindAliAccount(String alipayUserId) {
        long startTime = System.currentTimeMillis();

        // Applies only when the id is non-empty and a login result exists; otherwise the call is
        // ignored without feedback. The change lives in memory only, so the MMKV copy keeps the
        // old values until saveResultToMmkv runs again.
        if (!TextUtils.isEmpty(alipayUserId) && loginResult != null) {
            loginResult.setAliUserId(alipayUserId);
            loginResult.setBindAliFlag(true);
            bindAli = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 判断用户是否已绑定支付宝
     *
     * @return true表示已绑定，false表示未绑定
     */
    public boolean isBindAli() {
        long startTime = System.currentTimeMillis();
        boolean bound = bindAli;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
        return bound;
    }

    /**
     * 发送通用请求
     * <p>
     * 已登录时发送请求，未登录则直接回调错误
     *
     * @param url           请求参数值
     * @param listener      响应监听器
     * @param errorListener 错误监听器
     */
    public void sendRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Being logged in is judged only by loginResult being non-null; when it is null,
        // errorListener gets a VolleyError directly and no request goes out.
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();

        // The argument becomes the only entry in the parameter map handed to postRequest.
        params.put(StringDecoder.decode(""), url);
        wxLoginApi.postRequest(params, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 发送通用请求
     * <p>
     * 已登录时发送请求，未登录则直接回调错误
     *
     * @param value         请求参数值
     * @param listener      响应监听器
     * @param errorListener 错误监听器
     */
    public void submitRequest(String value, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Same login gate and request flow as sendRequest.
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();

        params.put(StringDecoder.decode(""), value);
        wxLoginApi.postRequest(params, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 刷新用户信息
     * <p>
     * 向服务器请求最新的用户信息
     *
     * @param listener      成功回调监听器
     * @param errorListener 错误回调监听器
     */
    public void refreshUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // The fresh user info goes to the listener only: loginResult, the bind flags and the MMKV
        // cache are not replaced, so a caller that wants it kept has to store it.
        wxLoginApi.fetchUserInfo(response -> {
            long responseStartTime = System.currentTimeMillis();
            if (listener != null) {
                // A malformed body makes JSON.parseObject throw inside this callback instead of
                // reaching errorListener.
                listener.onResponse(JSON.parseObject(response.toString(), WxUserLoginResult.class));
            }
            long responseElapsed = System.currentTimeMillis() - responseStartTime;
            if (responseElapsed > 1732262845345L) {
                System.out.println(responseElapsed + "");
            }
        }, error -> {
            long errorStartTime = System.currentTimeMillis();
            // errorListener is optional; when it is null the failure is dropped.
            if (errorListener != null) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + error.getMessage();
                errorListener.onErrorResponse(error);
            }
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1732262845345L) {
                System.out.println(errorElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 更新ctime
     *
     * @param ctime 新的创建时间，为0时不更新
     */
    public final void saveCtime(long ctime) {
        long startTime = System.currentTimeMillis();

        // 0 counts as no value, so a response without a ctime cannot overwrite a stored one.
        // Example: with ctime 1700, saveCtime(0) leaves 1700, while saveCtime(2500) sets and
        // persists 2500.
        if (ctime == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.ctime = ctime;
        // Written under MMKV_NAME and KEY_CTIME on the calling thread, unlike saveResultToMmkv,
        // which writes on AdExecutor.
        MmkvProvider.getMmkv(MMKV_NAME).encode(KEY_CTIME, this.ctime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取数据创建时间
     */
    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long value = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * 获取最后一次请求成功的时间，没有则返回ctime
     */
    public long getLastTime() {
        long startTime = System.currentTimeMillis();

        // Prefers the last successful request time and falls back to ctime when it is 0 or
        // negative. Example: lastRequestTime 0 and ctime 5000 gives 5000; lastRequestTime 8000
        // gives 8000 whatever ctime is.
        long lastTime = lastRequestTime;
        if (lastTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return lastTime;
        }
        long value = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * 更新最后一次请求成功时间
     *
     * @param timeStamp 请求成功时间，为0时不更新
     */
    public void saveLastRequestTime(long timeStamp) {
        long startTime = System.currentTimeMillis();

        // Same zero guard as saveCtime; a negative timestamp is still stored, but getLastTime
        // treats it as absent.
        if (timeStamp == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.lastRequestTime = timeStamp;
        MmkvProvider.getMmkv(MMKV_NAME).encode(KEY_LAST_REQUEST_TIME, this.lastRequestTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取当前登录结果
     *
     * @return 最后一次成功的登录结果，如果未登录则返回null
     */
    public WxUserLoginResult getLoginResult() {
        long startTime = System.currentTimeMillis();
        // Null until a login or cache result is applied, and null again if dispatchResult is
        // handed a null result.
        WxUserLoginResult result = loginResult;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 从缓存加载登录结果
     * 如果缓存记录的设备标识与当前不一致则不使用缓存
     *
     * @return 缓存的登录结果，如果不在主进程、缓存不存在、设备不一致或解析失败则返回null
     */
    public final WxUserLoginResult loadCachedResult() {
        long startTime = System.currentTimeMillis();

        WxUserLoginResult result;
        try {
            // The cache is read only in the main process; every other process gets null and so
            // falls back to the network.
            if (!AppBootstrap2.isMainProcess(AppBootstrap2.getApp())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845344L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
            MMKV mmkv = MmkvProvider.getMmkv(MMKV_NAME);
            // An absent or empty string means no cache was saved.
            String json = mmkv.decodeString(KEY_LOGIN_RESULT);
            if (TextUtils.isEmpty(json)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845344L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }

            result = JSON.parseObject(json, WxUserLoginResult.class);

            // sessionToken不对，缓存作废
            if (!TextUtils.isEmpty(result.getDeviceId()) && !result.getDeviceId()
                    .equals(AppBootstrap2.getSessionToken(AppBootstrap2.getApp()))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262845344L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }

            // The stored timestamp is stale, so it is replaced with local now; dispatchResult does
            // not sync the clock for cached results.
            result.setCurrentTimeStamp(System.currentTimeMillis());
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 使用缓存登录后，再次拉取登录结果
     */
    public void flushPending() {
        long startTime = System.currentTimeMillis();

        // Refetches at most once per cache-served login: the flag is cleared before the request,
        // so a failed refetch is not retried by later calls.
        if (loginPending) {
            loginPending = false;
            wxLoginApi.fetchLogin(response -> {
                // handleResponse updates the in-memory result, flags and clock but does not
                // persist or notify anyone; on failure the cached result simply stays.
                handleResponse(response);
            }, error -> {
                long errorStartTime = System.currentTimeMillis();
                long errorElapsed = System.currentTimeMillis() - errorStartTime;
                if (errorElapsed > 1732262845344L) {
                    System.out.println(errorElapsed + "");
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 自动登录
     */
    public void fetchLoginResult(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Already logged in: answer at once from memory without touching the queues or the
        // network.
        if (loginResult != null) {
            if (listener != null) {
                listener.onResponse(loginResult);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // 已有登录请求进行中，只加入回调等待结果
        if (!successListeners.isEmpty() || !errorListeners.isEmpty()) {
            if (listener != null) {
                successListeners.add(listener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (listener != null) {
            successListeners.add(listener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }

        // The cache is tried first here; handleError tries it again later without the age limit.
        WxUserLoginResult cachedResult = loadCachedResult();
        long cacheTimestamp = MmkvProvider.getMmkv(MMKV_NAME).decodeLong(KEY_SAVE_TIME);

        // Age is measured from the value under KEY_SAVE_TIME; 30 * 60 * 1000 is 1,800,000 ms, so a
        // cache saved 20 minutes ago is used and one saved 40 minutes ago is not. A missing save
        // time decodes as 0, which makes the age huge and forces the network path.
        if (cachedResult != null && System.currentTimeMillis() - cacheTimestamp < 30 * 60 * 1000) {
            StringDecoder.decode("");
            // Set before dispatching so flushPending can later replace the cached result with one
            // from the server.
            loginPending = true;
            dispatchResult(cachedResult, true);
        } else {
            // Network path: success becomes a non-cache dispatch that syncs the clock and
            // persists; failure goes to handleError.
            wxLoginApi.fetchLogin(response -> {
                handleAutoLogin(response);
            }, error -> {
                handleError(error);
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Applies a login result and notifies every queued success listener. Server results also sync
     * the clock and, in the main process only, refresh ad preloading and persist ctime and the
     * result; cached results skip these steps. A null result clears loginResult and both queues
     * without calling any listener.
     */
    public final void dispatchResult(WxUserLoginResult result, boolean isCache) {
        long startTime = System.currentTimeMillis();

        loginResult = result;
        if (null != result) {
            AdManager2.getInstance().onPermissionResult(true);
            // The bind flags are overwritten from the result, so a false flag here clears an
            // earlier true.
            bindWeixin = loginResult.isBindWeixinFlag();
            bindAli = loginResult.isBindAliFlag();

            if (!isCache) {
                TimeUtils2.syncTime(loginResult.getCurrentTimeStamp());

                if (AppBootstrap2.isMainProcess(AppBootstrap2.getApp())) {
                    AdPreloadManager2.refreshAsync();
                    saveCtime(loginResult.getCtime());
                    saveResultToMmkv(loginResult);
                }
            }

            SdkManager.getInstance().flushPendingCdid();
            for (Response.Listener<WxUserLoginResult> successListener : successListeners) {
                if (successListener != null) {
                    successListener.onResponse(loginResult);
                }
            }
        }

        // Clearing after notification ends the in-flight state that fetchLoginResult checks, so
        // the next call with no loginResult starts a new fetch.
        successListeners.clear();
        errorListeners.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleAutoLogin(JSONObject response) {
        long startTime = System.currentTimeMillis();

        // The parsed body is treated as fresh server data, so isCache is false.
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        dispatchResult(result, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845345L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        // On network failure any valid cache is used regardless of age, because loadCachedResult
        // has no time limit; loginPending is not set here, so flushPending will not refetch.
        WxUserLoginResult cachedResult = loadCachedResult();
        if (cachedResult != null) {
            dispatchResult(cachedResult, true);
        } else {
            // Queued error listeners are told only when no cache exists, and in that case the ad
            // manager is given false.
            AdManager2.getInstance().onPermissionResult(false);
            for (Response.ErrorListener errorListener : errorListeners) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
        }

        successListeners.clear();
        errorListeners.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845345L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();

        // Called only from flushPending. Unlike dispatchResult it leaves the queues, the MMKV
        // cache and ctime untouched, and a null parse keeps the current result.
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (result != null) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + result.toString();
            loginResult = result;
            bindWeixin = result.isBindWeixinFlag();
            bindAli = loginResult.isBindAliFlag();
            TimeUtils2.syncTime(loginResult.getCurrentTimeStamp());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 统一处理单次请求
     */
    private void handleSuccess(Response.Listener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + response;
        // The result replaces loginResult, is persisted and has its ctime saved before the
        // caller's listener sees it; the clock is not synced on this path.
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveResultToMmkv(loginResult);
        saveCtime(loginResult.getCtime());
        // bindWeixin is only raised here, never cleared, and bindAli is not updated from this
        // result.
        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            bindWeixin = true;
        }

        if (listener != null) {
            listener.onResponse(loginResult);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 统一处理单次请求结果
     */
    private void handleLoginSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + response;
        // Same steps as handleSuccess with no caller to notify; refreshWxInfo relies on it to
        // update loginResult after binding.
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveResultToMmkv(loginResult);
        saveCtime(loginResult.getCtime());
        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stamps the result with the current session token, which loadCachedResult later compares,
     * then writes it on AdExecutor so the JSON work stays off the calling thread. The stamp
     * changes the passed object itself, so the in-memory loginResult carries the token too.
     */
    public final void saveResultToMmkv(WxUserLoginResult result) {
        long startTime = System.currentTimeMillis();

        result.setDeviceId(AppBootstrap2.getSessionToken(AppBootstrap2.getApp()));

        AdExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                // 在子线程保存登录结果和保存时间
                MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(""));
                // Serialization happens when the task runs, so changes made to the result after
                // this call but before the task runs are included.
                mmkv.encode(StringDecoder.decode(""), JSON.toJSONString(result));
                mmkv.encode(StringDecoder.decode(""), System.currentTimeMillis());
                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1732262845343L) {
                    System.out.println(runElapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 刷新微信用户信息
     * @param avatar   头像地址
     * @param nickName 昵称
     * @param openId
     * @param unionId
     */
    public void refreshWxInfo(String avatar, String nickName, String openId, String unionId) {
        long startTime = System.currentTimeMillis();

        // Skipped once bindWeixin is true, so the WeChat profile is sent only while the account is
        // not yet bound.
        if (bindWeixin) {
            // 微信号已绑定
            StringDecoder.decode("");
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262845344L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Success runs handleLoginSuccess, which replaces and persists loginResult; failures are
        // only turned into a local message, so this method's caller gets no feedback either way.
        wxLoginApi.loginByWx(avatar, nickName, openId, unionId, response -> {
            handleLoginSuccess(response);
        }, error -> {
            long errorStartTime = System.currentTimeMillis();
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + error.getMessage();
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1732262845344L) {
                System.out.println(errorElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262845344L) {
            System.out.println(elapsed + "");
        }
    }
}
