/*
 * Adapts the GDT reward-video SDK to the shared loader base class and adds an optional server-side
 * bidding path. When adType is 5 and biddingType is 1, startBidding gets a buyer ID from the SDK
 * and asks GdtBidRequester for a bid. An asynchronous callback then passes the winning token,
 * price and URLs to configure, or reports a failure. The reportWin and reportLoss overrides fill
 * placeholder tokens in the stored sourceUrl or extraParam and send the result through
 * StringLoader. createRewardVideoAd builds the SDK ad object with the bid token and server-side
 * reward verification, and reportResult copies creative metadata into adReporter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;
import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.gdtcore.gdtSource;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通激励视频广告适配器
 * 继承自 BaseSourceAdLoader，支持服务端竞价请求
 */
public abstract class GdtRewardVideoAdapter extends BaseSourceAdLoader {

    /**
     * Weak cache of the Activity found by getActivity, so the adapter does not keep a screen
     * alive. When the reference is null or its referent has been cleared, getActivity resolves the
     * Activity again.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Copied from the position config's bidStrategyType at construction and never changed. isReady
     * treats the value 1 as the server-side bidding mode, which gates startBidding, setPrice,
     * reportWin and sendReport.
     */
    public final int biddingType;
    /**
     * Tokens looked up in report URLs. sendReport replaces the price, sequence and attempt tokens
     * in extraParam, and reportWin replaces the price and index tokens in sourceUrl. Both methods
     * write the replaced string back to the field, so a later call works on the already filled-in
     * string rather than the template.
     */
    public static final String pricePlaceholder = StringDecoder.get("");

    public static final String indexPlaceholder = StringDecoder.get("");

    public static final String sequencePlaceholder = StringDecoder.get("");

    public static final String attemptPlaceholder = StringDecoder.get("");

    /**
     * 构造函数
     */
    public GdtRewardVideoAdapter(Context context,
                                 AdRequestParams slotConfig,
                                 PositionConfigBean.PositionConfigItem demand,
                                 AdEventListener2 listener,
                                 AdContainer2 adContainer,
                                 String virtualAdCode) {
        super(context, slotConfig, demand, listener, adContainer, virtualAdCode);
        // Assigned right after super so that isReady, which reads it here and in every bid path,
        // sees the configured value.
        this.biddingType = demand.bidStrategyType;
        if (isBiddingEnabled()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.get(""));
            stringBuilder.append(this.loaded);
            stringBuilder.append(StringDecoder.get(""));
            stringBuilder.append(isReady() ? StringDecoder.get("") : StringDecoder.get(""));
        }

        // Resolves the Activity eagerly so activityRef is filled before the first hasActivity or
        // getActivity call. The lookup runs again later only if that reference is empty or
        // cleared.
        this.getActivity();
    }

    /**
     * Static entry point the bid callback in startBidding uses to pass a won bid to configure. The
     * token, the price (already divided by 100) and the win and loss URLs go straight through.
     */
    public static void accessBidSuccess(GdtRewardVideoAdapter adapter, String token, Double price,
                                        String nurl, String lurl) {
        long startTime = System.currentTimeMillis();
        adapter.configure(token, price, nurl, lurl);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Static entry point the bid callback uses to hand reportFailure a combined code-and-message
     * text.
     */
    public static void accessReportClick(GdtRewardVideoAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.reportFailure(message);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Static entry point the bid callback uses to call resetState before a failure is reported.
     */
    public static void accessReportImpression(GdtRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.resetState();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * True only when biddingType equals 1. Whatever the name suggests, it does not check whether
     * an ad has loaded. Callers use it to choose the server-side bidding path, and onBidWon and
     * onBidLost act on its negation.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // 使用竞价类型判断，1 表示竞价广告
        boolean result = this.biddingType == 1;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 发送加载开始上报
     */
    public abstract void sendLoadStart();

    /**
     * 发送加载完成上报
     */
    public abstract void sendLoadComplete(String nbr, int price);

    /**
     * 获取广告源类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Delegates entirely to AdSourceTypeResolver, passing this adapter.
        AdSourceType result = AdSourceTypeResolver.resolve(this);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 获取 App ID
     */
    public String getAppId2() {
        long startTime = System.currentTimeMillis();
        // The source info must be a gdtSource, or this cast throws ClassCastException.
        // startBidding calls this while building the bid request and does not catch that
        // exception.
        String result = ((gdtSource) getSourceInfo()).getAppId();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        // Goes through getActivity, so a call here may also refill activityRef.
        boolean result = getActivity() != null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public INativeAdRender getNativeAdRender(INativeAdRender incumbent) {
        long startTime = System.currentTimeMillis();
        NativeAdRenderWrapper result = new NativeAdRenderWrapper(incumbent);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void notifyResult(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Read once into a local so the null check and the call act on the same listener.
        AdEventListener2 listener = adListener;
        if (listener != null) {
            // Listeners that implement AdCallback receive the code and message wrapped in
            // AdError2. Other listeners only learn that loading failed, and a null adListener gets
            // nothing.
            if (listener instanceof AdCallback) {
                ((AdCallback) listener).onError(new AdError2(errorCode, errorMessage));
            } else {
                listener.onAdFailed();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 竞价成功回调
     */
    @Override
    public void onBidWon(AdLoader competitor) {
        long startTime = System.currentTimeMillis();

        // super runs before the report below, so base-class win handling is done when
        // sendLoadStart fires. The report is sent only when bidding is enabled and biddingType is
        // not 1.
        super.onBidWon(competitor);

        // 非竞价广告发送加载开始上报
        if (this.isBiddingEnabled() && !isReady()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.get(""));
            stringBuilder.append(this.getSourceInfo().getSourceType());
            stringBuilder.append(StringDecoder.get(""));
            stringBuilder.append(unitId);
            stringBuilder.append(StringDecoder.get(""));
            stringBuilder.append(bidPrice);
            String stringBuilder3 = stringBuilder.toString();
            sendLoadStart();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 竞价失败回调
     */
    @Override
    public void onBidLost(AdLoader competitor) {
        long startTime = System.currentTimeMillis();
        super.onBidLost(competitor);
        // 非竞价广告发送加载完成上报
        if (this.isBiddingEnabled() && !isReady()) {
            // The first argument of the loss report is one of two fixed codes, picked by whether
            // the winner's source type equals a fixed string, and finalPrice is passed unchanged.
            // As in onBidWon, this runs only when bidding is enabled and biddingType is not 1,
            // after super has run.
            boolean isMatch = competitor.getSourceInfo().getSourceType().equals(StringDecoder.get(""));
            sendLoadComplete(isMatch ? StringDecoder.get("") : StringDecoder.get(""), finalPrice);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
        // Returns true with no condition checked.
        return true;
    }

    @Override
    public IInteractionAdRender getInteractionAdRender(IInteractionAdRender incumbent) {
        long startTime = System.currentTimeMillis();
        InteractionAdRenderWrapper result = new InteractionAdRenderWrapper(incumbent);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 替换上报地址中的占位符并发送上报请求
     */
    public void sendReport(String error, int errorCode, int errorType) {
        long startTime = System.currentTimeMillis();
        // Only server-side bid adapters report here: extraParam must be set, adType must be 5 and
        // biddingType must be 1, otherwise the call returns without a request. Within this class
        // it is called with an empty error, code 0 and type 4 after a failed bid, and with the
        // winner's source type, finalPrice and type 1 from reportLoss.
        if (extraParam == null || adType != 5 || !isReady()) {
            return;
        }
        // A zero code becomes an empty string rather than 0. For example, finalPrice 350 from
        // reportLoss fills the price token with 350, while the failed-bid path fills it with
        // nothing. The sequence token then takes the error text and the attempt token takes
        // errorType, and the result overwrites extraParam.
        String errorCodeStr = errorCode == 0 ? "" : String.valueOf(errorCode);
        String logMessage = logTag + StringDecoder.get("");
        StringBuilder message = new StringBuilder(StringDecoder.get(""))
                .append(extraParam)
                .append(StringDecoder.get(""))
                .append(pricePlaceholder)
                .append(StringDecoder.get(""))
                .append(errorCodeStr)
                .append(StringDecoder.get(""))
                .append(sequencePlaceholder)
                .append(StringDecoder.get(""))
                .append(error)
                .append(StringDecoder.get(""))
                .append(attemptPlaceholder)
                .append(StringDecoder.get(""))
                .append(errorType);

        // 替换占位符
        extraParam = extraParam.replace(pricePlaceholder, errorCodeStr)
                .replace(sequencePlaceholder, error)
                .replace(attemptPlaceholder, String.valueOf(errorType));

        logMessage = logTag + StringDecoder.get("");
        StringBuilder logDetail = new StringBuilder().append(StringDecoder.get("")).append(errorCode)
                .append(StringDecoder.get("")).append(extraParam);

        // 发送上报请求
        StringLoader request = (StringLoader) StringLoader.create(AppBootstrap2.getApp())
                .setUrl(extraParam)
                .onSuccess(response -> {
                    logMessage(response);
                })
                .onError(error1 -> {
                    logVolleyErrorDetail(error1);
                })
                .build();
        // Sends the rewritten extraParam as the URL through StringLoader. The success and error
        // callbacks below do nothing that feeds back into the loader's state.
        request.execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    private void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        String logMessage = logTag + StringDecoder.get("");
        StringDecoder.get("");
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取 Activity
     * 优先使用缓存的 Activity，其次根据 Context 获取，最后使用栈顶 Activity
     */
    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        // A live weak reference skips the lookup entirely.
        if (activityRef != null && activityRef.get() != null) {
            // 1. 优先使用缓存的 Activity
            Activity result = activityRef.get();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1732262848512L) {
                System.out.println(duration + "");
            }
            return result;
        } else {
            // 2. 其次根据 Context 获取，取不到则使用栈顶 Activity
            Activity activity;
            // Tries the Activity behind this.context first and falls back to the top Activity from
            // ActivityUtils. Either lookup can come back null.
            Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
            if (activityByContext != null) {
                activity = activityByContext;
            } else {
                activity = ActivityUtils.getTopActivity();
            }
            // The reference is stored even when the lookup found nothing. Because get() then
            // returns null, the next call takes this branch again instead of treating null as
            // cached.
            this.activityRef = new WeakReference<>(activity);
            Activity result = this.activityRef.get();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1732262848512L) {
                System.out.println(duration + "");
            }
            return result;
        }
    }

    private void logVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        StringDecoder.get("");
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    private void logStringError(String response) {
        long startTime = System.currentTimeMillis();
        StringDecoder.get("");
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    private void logVolleyErrorDetail(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String logMessage = logTag + StringDecoder.get("");
        StringDecoder.get("");
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报广告信息到上报系统
     * 从广告信息缓存中提取链接并注册到上报管理器
     */
    @Override
    public void reportResult() {
        long startTime = System.currentTimeMillis();
        // Stays null when there is no extra JSON, and the finally block then leaves adReporter
        // untouched. Once it is created it is applied even if a later step throws, so partly
        // filled metadata still reaches adReporter, with null for keys not yet copied.
        JSONObject reportJson = null;

        try {
            // 1. 获取广告信息缓存
            JSONObject adInfoJson = (JSONObject) getExtraJson();
            // If getExtraJson returns something other than a JSONObject, the cast above throws and
            // the catch below handles it with reportJson still null.
            if (adInfoJson != null) {
                reportJson = new JSONObject();

                // 2. 提取顶层字段
                String jsonStr = adInfoJson.optString(StringDecoder.get(""), null);
                reportJson.put(StringDecoder.get(""), adInfoJson.optString(StringDecoder.get(""), null));
                reportJson.put(StringDecoder.get(""), adInfoJson.optString(StringDecoder.get(""), null));

                // 3. 解析嵌套的 JSON 字段
                String nestedStr = adInfoJson.optString(StringDecoder.get(""), StringDecoder.get(""));
                // The nested value is read as a JSON string, with a fixed default when absent. If
                // it does not parse, JSONException jumps to the catch, and only the two top-level
                // fields have been stored.
                JSONObject nestedJson = new JSONObject(nestedStr);
                reportJson.put(StringDecoder.get(""), nestedJson.optString(StringDecoder.get(""), null));
                reportJson.put(StringDecoder.get(""), nestedJson.optString(StringDecoder.get(""), null));

                // 4. 顶层取不到时从嵌套对象中获取
                if (TextUtils.isEmpty(jsonStr)) {
                    // Used only when the top-level value is null or empty: the value is read from
                    // a sub-object of the nested JSON, and jsonStr keeps its previous value if
                    // that sub-object is missing.
                    JSONObject fallbackJson = nestedJson.optJSONObject(StringDecoder.get(""));
                    if (fallbackJson != null) {
                        jsonStr = fallbackJson.optString(StringDecoder.get(""));
                    }
                }
                reportJson.put(StringDecoder.get(""), jsonStr);
            }

            if (AppBootstrap2.isDebugBuild()) {
                String logMessage = StringDecoder.get("") +
                        (reportJson != null ? reportJson.toString() : StringDecoder.get(""));
            }
        } catch (Throwable e) {
            // Any failure above, including the cast and JSON parsing, is printed and swallowed.
            // The finally block still runs afterwards.
            e.printStackTrace();
            StringDecoder.get("");
        } finally {
            // 5. 注册上报
            if (reportJson != null) {
                // Copies five values from reportJson into adReporter. optString with a null
                // default turns missing keys into null rather than an empty string.
                adReporter.setAppName(reportJson.optString(StringDecoder.get(""), null));
                adReporter.setCorporation(reportJson.optString(StringDecoder.get(""), null));
                adReporter.setPackageName(reportJson.optString(StringDecoder.get(""), null));
                adReporter.setDescription(reportJson.optString(StringDecoder.get(""), null));
                adReporter.setName(reportJson.optString(StringDecoder.get(""), null));
            }
        }

        // 6. 设置插件版本
        try {
            // Kept in its own try so an SDK that cannot give its plugin version does not disturb
            // the rest. The version is stored as a string through setLegacy.
            adReporter.setLegacy(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable t) {
            // 忽略插件版本设置错误
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 从 Map 中提取并设置 Token
     */
    public void setTokenFromMap(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        // A null map, a missing key or a non-String value leaves the adReporter token unchanged.
        if (extras != null) {
            Object token = extras.get(StringDecoder.get(""));
            if (token instanceof String) {
                adReporter.setToken((String) token);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 设置实际价格
     */
    public void setPrice(int networkPriceCents, String priceStr) {
        long startTime = System.currentTimeMillis();
        // For adType 5 with biddingType 1, the price field held by the loader is reused and
        // skipped when null. Other adType 5 loaders take networkPriceCents divided by 100, with -1
        // meaning no price, so 1234 becomes 12.34. All other ad types parse priceStr instead.
        if (adType == 5) {
            if (isReady()) {
                // 优先使用保存的价格
                if (price != null) {
                    updatePrice(price);
                }
            } else if (networkPriceCents != -1) {
                // 使用传入的价格（分转元）
                updatePrice(networkPriceCents / 100.0);
            }
        } else {
            try {
                // A null or non-numeric priceStr makes Double.valueOf throw, and the exception is
                // swallowed, so the price stays as it was.
                updatePrice(Double.valueOf(priceStr));
            } catch (Exception e) {
                // 忽略
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报竞价成功
     */
    @Override
    public void reportWin() {
        long startTime = System.currentTimeMillis();
        // A win report needs sourceUrl, adType 5 and biddingType 1, otherwise nothing is sent.
        if (sourceUrl == null || adType != 5 || !isReady()) {
            return;
        }

        // 替换 sourceUrl 中的占位符
        sourceUrl = sourceUrl.replace(pricePlaceholder,
                BigDecimal.valueOf(getPrice()).multiply(BigDecimal.valueOf(100L)).toString());
        // The price token above gets the price in cents through BigDecimal, which starts from the
        // double's shortest decimal form, so a getPrice() of 12.34 becomes 1234.00 rather than a
        // long binary fraction. The index token gets bidPrice, or an empty string when bidPrice is
        // 0. Both replacements overwrite sourceUrl.
        sourceUrl = sourceUrl.replace(indexPlaceholder,
                bidPrice == 0 ? "" : String.valueOf(bidPrice));

        String logMessage = StringDecoder.get("") + bidPrice + StringDecoder.get("") + sourceUrl;

        // 访问上报链接
        StringLoader request = (StringLoader) StringLoader.create(AppBootstrap2.getApp())
                .setUrl(sourceUrl)
                .onSuccess(response -> {
                    logStringError(response);
                })
                .onError(error -> {
                    logVolleyError(error);
                })
                .build();
        // The success and error callbacks do nothing that changes the loader's state, so the
        // outcome of the request is not acted on.
        request.execute();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 上报竞价失败
     */
    @Override
    public void reportLoss() {
        long startTime = System.currentTimeMillis();
        // Expects winnerLoader to be set, since it is dereferenced without a check. The winner's
        // source type, passed through StringCodec.decode, becomes the error text, with finalPrice
        // as the code and 1 as errorType. sendReport's own guards then decide whether anything is
        // sent.
        String sourceType = StringCodec.decode(winnerLoader.getSourceInfo().getSourceType());
        sendReport(sourceType, finalPrice, 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 解析 JSON 对象
     */
    public JSONObject parseJson(Object obj) throws Throwable {
        long startTime = System.currentTimeMillis();
        StringDecoder.get("");
        long parseStartTime = System.currentTimeMillis();
        // The object goes through DebugLogger.log with a fixed label, and the return value is what
        // gets cast. A null result yields null, and a result that is not a JSONObject throws
        // ClassCastException to the caller.
        Object result = DebugLogger.log(StringDecoder.get(""), obj);
        long parseEndTime = System.currentTimeMillis();

        JSONObject json = result != null ? (JSONObject) result : null;

        StringBuilder parseResult = new StringBuilder()
                .append(StringDecoder.get(""))
                .append(result != null ? StringDecoder.get("") : StringDecoder.get(""))
                .append(StringDecoder.get(""))
                .append(parseEndTime - parseStartTime)
                .append(StringDecoder.get(""));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
        return json;
    }

    /**
     * 请求竞价
     * 非竞价广告直接加载；竞价广告先获取 buyerId，再发起服务端竞价
     */
    @Override
    public void startBidding() {
        // Three outcomes: a plain load when adType is not 5 or biddingType is not 1, an immediate
        // failure when the SDK gives no buyer ID, or an asynchronous server-side bid request whose
        // result arrives through the BidCallback below.
        long startTime = System.currentTimeMillis();
        // 检查是否为竞价广告
        if (adType != 5) {
            // 非竞价广告，直接加载
            requestId = null;
            price = null;
            // requestId and price are cleared before doLoad, so a plain load never carries over
            // bid data from an earlier attempt.
            doLoad();
            return;
        }

        // The same plain-load path, for adType 5 when biddingType is not 1.
        if (!isReady()) {
            requestId = null;
            price = null;
            doLoad();
            return;
        }

        // 1. 获取 buyerId
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        // An empty buyer ID ends the attempt at once: reportFailure runs, then resetState, and no
        // bid request is made.
        if (TextUtils.isEmpty(buyerId)) {
            reportFailure(StringDecoder.get(""));
            resetState();
            return;
        }

        // 2. 发起服务端竞价
        GdtBidRequester.getInstance().requestBid(
                getAppId2(),
                unitId,
                buyerId,
                unitId,
                getPositionId(),  // 代码位 ID
                new BidCallback() {
                    // Shared failure path for onFail and for a response without a usable bid. It
                    // calls resetState, then reportFailure with the code and message joined by a
                    // fixed separator, then sendReport with no code and errorType 4.
                    private void handleFailure(String errorCode, String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        accessReportImpression(GdtRewardVideoAdapter.this);
                        accessReportClick(GdtRewardVideoAdapter.this,
                                errorCode + StringDecoder.get("") + errorMessage);
                        GdtRewardVideoAdapter.this.sendReport("", 0, 4);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1732262848512L) {
                            System.out.println(duration + "");
                        }
                    }

                    // Only the first bid of the first seat is considered, and an empty seat or bid
                    // list goes straight to the failure branch. The bid price is divided by 100,
                    // so 2500 becomes 25.0, and passed with the token and the bid's nurl and lurl
                    // to configure. An exception from that hand-off drops through to the failure
                    // branch.
                    private void handleResponse(GDTS2SBiddingBean.Resp body) {
                        long startTime = System.currentTimeMillis();
                        String token = body.getToken();
                        // 处理竞价结果
                        List<GDTS2SBiddingBean.SeatBid> seatBidList = body.getSeatbidList();
                        if (!seatBidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        // 竞价成功（分转元）
                                        Double bidPrice = bid.getPrice() / 100.0;
                                        accessBidSuccess(GdtRewardVideoAdapter.this,
                                                token, bidPrice, bid.getNurl(), bid.getLurl());
                                        long endTime = System.currentTimeMillis();
                                        long duration = endTime - startTime;
                                        if (duration > 1732262848512L) {
                                            System.out.println(duration + "");
                                        }
                                        return;
                                    } catch (Exception ignored) {
                                        // 按失败处理
                                    }
                                }
                            }
                        }
                        // Defaults to code 512 with a fixed message. A non-empty nbr from the
                        // response replaces the code, and each known nbr value appends its own
                        // fixed explanation. An unknown nbr keeps the default message but carries
                        // the response's code.
                        String errorCode = String.valueOf(512);
                        String errorMessage = StringDecoder.get("");
                        if (!TextUtils.isEmpty(body.getNbr())) {
                            errorCode = body.getNbr();
                            // 根据错误码拼接具体错误信息
                            if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            } else if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            } else if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            } else if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            } else if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            } else if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            } else if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            } else if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            } else if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            } else if (StringDecoder.get("").equals(errorCode)) {
                                errorMessage += StringDecoder.get("");
                            }
                        }
                        dispatchResult(errorCode, errorMessage);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1732262848512L) {
                            System.out.println(duration + "");
                        }
                    }

                    // A failed request is reported with code 510, while a response without a
                    // usable bid uses 512 or its nbr.
                    @Override
                    public void onFail(String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        // 失败上报打点
                        dispatchResult(String.valueOf(510), errorMessage);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1732262848512L) {
                            System.out.println(duration + "");
                        }
                    }

                    // The response is cast to GDTS2SBiddingBean.Resp, so an object of another type
                    // throws here before anything is queued.
                    @Override
                    public void onSuccess(Object responseBean) {
                        long startTime = System.currentTimeMillis();
                        dispatchResponse((GDTS2SBiddingBean.Resp) responseBean);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1732262848512L) {
                            System.out.println(duration + "");
                        }
                    }

                    // Both dispatchers queue the handling on AsyncExecutor instead of running it
                    // inline. handleResponse, itself already queued, queues a second task through
                    // here when it takes the failure branch.
                    public final void dispatchResult(String errorCode, String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        AsyncExecutor.execute(() -> handleFailure(errorCode, errorMessage));
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1732262848512L) {
                            System.out.println(duration + "");
                        }
                    }

                    public void dispatchResponse(GDTS2SBiddingBean.Resp body) {
                        long startTime = System.currentTimeMillis();
                        AsyncExecutor.execute(() -> handleResponse(body));
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1732262848512L) {
                            System.out.println(duration + "");
                        }
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 创建激励视频广告对象
     *
     * @param context 上下文
     * @param posId 广告位 ID
     * @param adListener 广告监听器
     * @param token 竞价 token，可为空
     * @return 激励视频广告对象
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId,
                                             RewardVideoADListener adListener, String token) {
        // Builds the SDK ad object, choosing the constructor by token and volume mode. It then
        // attaches server-side reward verification, using the user ID and custom data from the two
        // getters below, before returning.
        long startTime = System.currentTimeMillis();
        int videoMode = this.videoMode;
        Boolean volumeOn = null;

        // 视频模式为 0 时不指定声音设置
        if (videoMode != 0) {
            // videoMode 0 leaves volumeOn unset, so a constructor without a volume flag can be
            // used. 1 gives false and any other value gives true, so for example 2 turns sound on.
            volumeOn = (videoMode != 1);
        }

        RewardVideoAD rewardVideoAD;
        // Without a token, the volume flag is passed only when it is set. The token constructors
        // used below always take a flag, so an unset volumeOn becomes true there. As a result,
        // videoMode 0 starts with sound on when a token is present.
        if (TextUtils.isEmpty(token)) {
            if (volumeOn == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, adListener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, adListener, volumeOn);
            }
        } else {
            if (volumeOn != null) {
                rewardVideoAD = new RewardVideoAD(context, posId, adListener, volumeOn, token);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, adListener, true, token);
            }
        }

        // 服务端校验
        rewardVideoAD.setServerSideVerificationOptions(
            new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .build());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1732262848512L) {
            System.out.println(duration + "");
        }
        return rewardVideoAD;
    }

    /** 服务端校验奖励用的用户 ID：应用配置里的用户 ID */
    public String getUserId() {
        return AppConfigProvider.getInstance().getConfig().getUserId();
    }

    /** 服务端校验奖励带回的自定义数据：广告位 ID */
    public String getCustomData() {
        return positionId;
    }
}
