/*
 * Runs one server-to-server bidding round for an ad source and the reporting that follows it.
 * startBidding asks BiddingManager for a bid and handles the reply through AsyncExecutor. A
 * winning reply stores its markup in bidAdm and passes the price and notice URL lists to
 * configure. Any failure goes through reportBidResult, which records the failure and then runs
 * reportLoss. createAdSlot attaches bidAdm to the SDK slot only when it is present, so a slot
 * built before a successful bid carries no bid markup. reportWin, reportLoss and reportAllItems
 * each parse a JSON array of URLs from inherited fields and fire one StringLoader request per URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses must supply getPosId and may override getExtraJson and getAdObject, whose base
 * versions return null and so make reportResult copy nothing from the ad.
 */
public abstract class BidAdController extends BaseSourceAdLoader {

    /**
     * Markup from the latest bid response. The bid callback writes it before checking the status,
     * so after a rejected bid it can still hold that response's adm; createAdSlot reads it.
     */
    public String bidAdm;

    /**
     * When true, createAdSlot calls supportRenderControl on the builder; nothing in this class
     * assigns it.
     */
    public boolean renderControlEnabled;

    public BidAdController(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adCallback2, AdContainer2 adContainer, String appId) {
        super(context, adRequestParams, positionConfigItem, adCallback2, adContainer, appId);
    }

    /**
     * Error callback for each reportLoss request; it builds a line from logTag and changes no
     * loader state.
     */
    private void handleReportError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success callback for each reportAllItems request; the response body is not read into any
     * field.
     */
    private void handleItem(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge that lets the anonymous bid callback hand the winning adm, price and
     * JSON-encoded win and loss notice URL arrays to configure on the outer loader.
     */
    public static void notifyWin(BidAdController baseAdLoader, String adm, Double winPrice, String noticeUrls, String lossUrls) {
        long currentTimeMillis = System.currentTimeMillis();
        baseAdLoader.configure(adm, winPrice, noticeUrls, lossUrls);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success callback for each reportLoss request; it reads nothing from the response into loader
     * state.
     */
    private void reportItem(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error callback for each reportAllItems request; it only builds a line from logTag.
     */
    private void onRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error callback for each reportWin request.
     */
    private void onNotifyError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge from the bid callback to reportBidResult, used for the 510 and 512 codes and
     * for server status codes.
     */
    public static void notifyFailure(BidAdController baseAdLoader, String statusCode, String desc) {
        long currentTimeMillis = System.currentTimeMillis();
        baseAdLoader.reportBidResult(statusCode, desc);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs through AsyncExecutor from reportBidResult and does nothing once the loader is
     * destroyed. Otherwise it calls resetState, then reportFailure with the code and description
     * joined by a separator, then reportLoss, in that order.
     */
    private void sendReport(String statusCode, String desc) {
        long currentTimeMillis = System.currentTimeMillis();
        if (destroyed) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1732262848048L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        resetState();
        reportFailure(statusCode + StringDecoder.decode("") + desc);
        reportLoss();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success callback for each reportWin request; the response is not stored.
     */
    private void onLoadedAdm(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Adds positionId as prime rit and sequence as load sequence only when AdConfigManager2
     * reports auto refresh. In the other branch the builder is left as is and only a description
     * string is built.
     */
    public void configureSlotRit(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isAutoRefresh()) {
            String slotInfo = StringDecoder.decode("") + unitId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + sequence;
            builder.setPrimeRit(positionId).setAdloadSeq(sequence);
        } else {
            String slotInfo = StringDecoder.decode("") + unitId + StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Copies ad metadata into adReporter. When the extra JSON has a certain key, that key's string
     * value is parsed as a nested JSON object, and two fields of the outer object are added to it.
     * Any throwable in the try, including a failed cast or parse, only tags the reporter with the
     * ad object's class name. The finally block runs regardless, so the five fields are copied
     * whenever the nested object was built, even if a later put failed.
     */
    @Override
    public void reportResult() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject ecpmInfo = null;
        JSONObject positionConfig = null;

        try {
            ecpmInfo = (JSONObject) this.getExtraJson();
            if (ecpmInfo != null && ecpmInfo.has(StringDecoder.decode(""))) {
                positionConfig = new JSONObject(ecpmInfo.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                positionConfig.put(StringDecoder.decode(""), ecpmInfo.optString(StringDecoder.decode(""), (String) null));
                positionConfig.put(StringDecoder.decode(""), ecpmInfo.optString(StringDecoder.decode(""), (String) null));
            }
        } catch (Throwable e) {
            StringDecoder.decode("");
            if (this.getAdObject() != null) {
                this.adReporter.setTag(this.getAdObject().getClass().getName());
            }
        } finally {
            if (positionConfig != null) {
                this.adReporter.setAddress(positionConfig.optString(StringDecoder.decode(""), (String) null));
                this.adReporter.setPath(positionConfig.optString(StringDecoder.decode(""), (String) null));
                this.adReporter.setToken(positionConfig.optString(StringDecoder.decode(""), (String) null));
                this.adReporter.setDisplayName(positionConfig.optString(StringDecoder.decode(""), (String) null));
                this.adReporter.setKind(positionConfig.optString(StringDecoder.decode(""), (String) null));
            }

            // Runs after the copy above, so when the extra JSON was read and no headline is set,
            // the alias overwrites any path taken from the nested object.
            if (ecpmInfo != null && TextUtils.isEmpty(this.adReporter.getHeadline())) {
                this.adReporter.setPath(this.adReporter.getAlias());
            }
        }

        // The plugin version lookup sits in its own try, so an SDK failure there leaves the name
        // unchanged and does not abort reporting.
        try {
            this.adReporter.setName(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /** 广告附带的 JSON 信息；加载出广告的加载器覆写 */
    public Object getExtraJson() throws Throwable {
        // In the base class this yields null, so reportResult skips the nested-object copy and the
        // alias fallback and only sets the plugin version.
        return null;
    }

    /**
     * In the base class this yields null, so reportResult's catch branch sets no tag unless a
     * subclass overrides this method.
     */
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Copies two optional entries into adReporter. A null map is ignored. Each entry is applied
     * only when its value is a String, so a missing key or a value of another type leaves that
     * reporter field untouched.
     */
    public void applyMapParams(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        if (params != null) {
            Object attachInfo = params.get(StringDecoder.decode(""));
            Object mediaExtra = params.get(StringDecoder.decode(""));
            if (attachInfo instanceof String) {
                this.adReporter.setSource2((String) attachInfo);
            }

            if (mediaExtra instanceof String) {
                this.adReporter.setLegacy((String) mediaExtra);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls the parent first, then reads extraParam as a JSON array of URL strings. Each URL gets
     * one fixed text replacement and is requested once, with results going to handleItem and
     * errors to onRequestError.
     */
    @Override
    public void reportAllItems() {
        long currentTimeMillis = System.currentTimeMillis();
        super.reportAllItems();
        List<String> urls = JSON.parseArray(extraParam, String.class);
        // fastjson's parseArray yields null for null text, and this guard then skips the loop
        // instead of throwing.
        if (urls != null) {
            for (String rawUrl : urls) {
                String url = rawUrl.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                String tag = logTag + StringDecoder.decode("");
                String event = StringDecoder.decode("") + url;
                ((StringLoader) StringLoader.create(AppBootstrap2.getApp()).setUrl(url).onSuccess((String response) -> this.handleItem(response)).onError((VolleyError error) -> this.onRequestError(error)).build()).execute();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true for every instance of this class unless a subclass overrides it.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Returns true for every instance of this class unless a subclass overrides it.
     */
    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Posts sendReport to AsyncExecutor and returns at once, so callers such as the 504 path in
     * startBidding never run resetState or the loss requests inline.
     */
    public final void reportBidResult(String statusCode, String desc) {
        long currentTimeMillis = System.currentTimeMillis();
        AsyncExecutor.execute(() -> this.sendReport(statusCode, desc));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the SDK AdSlot for one ad: unitId as code id, deep links on, a count of 1, the image
     * size in app-screen pixels and the express size in dp. For example, a 1080x2340 px screen at
     * density 3 gives an express size of 360x780 dp.
     */
    public AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        final int widthPx = ScreenUtils.getAppScreenWidth();
        final int heightPx = ScreenUtils.getAppScreenHeight();
        final AdSlot.Builder builder = new AdSlot.Builder().setCodeId(unitId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(widthPx, heightPx).setExpressViewAcceptedSize(SizeUtils.px2dp(widthPx), SizeUtils.px2dp(heightPx)).setUserID(AppConfigProvider.getInstance().getConfig().getUserId()).setMediaExtra(adReporter.extra).setOrientation(1);

        // configureSlotRit runs before the render-control and bid options, and all three run
        // before the splash resizing below overrides the sizes.
        configureSlotRit(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }

        // Passes the markup left by the last bid response. When that markup is empty or null, the
        // slot is built without bid markup.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // Splash ads are sized to their container when it has been laid out
        if (getAdSourceType() == AdSourceType.SPLASH && adContainer != null) {
            ViewGroup container = adContainer.getView();
            if (container != null) {
                final int width = container.getWidth();
                final int height = container.getHeight();
                // A container that reports zero width or height, for example one not yet laid out,
                // gets the screen size again. A 1080x1920 px container at density 3 gives an image
                // size of 1080x1920 and an express size of 360x640 dp.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    builder.setImageAcceptedSize(widthPx, heightPx);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(widthPx), SizeUtils.px2dp(heightPx));
                }
            }
        }

        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    /**
     * Sends loss notices only when extraParam is set and the loader is active. The winning
     * loader's source type is mapped to a target name. Each URL then gets three substitutions: a
     * fixed pair, finalPrice in its String.valueOf form, and that target.
     */
    @Override
    public void reportLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        if (extraParam != null && this.isActive()) {
            String target = "";
            // With no winner loader, target keeps its initial value and the URLs still go out.
            AdLoader loader = winnerLoader;
            if (loader != null) {
                String sourceType = loader.getSourceInfo().getSourceType();
                int index = -1;
                // The hashCode narrows the candidates and equals confirms the exact string,
                // mapping each recognised type to an index from 0 to 5. An unrecognised type
                // leaves index at -1, so the second switch keeps target at its initial value.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 4;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 0;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(""))) {
                            index = 3;
                        }
                }

                switch (index) {
                    case 0:
                        target = StringDecoder.decode("");
                        break;
                    case 1:
                        target = StringDecoder.decode("");
                        break;
                    case 2:
                        target = StringDecoder.decode("");
                        break;
                    case 3:
                        target = StringDecoder.decode("");
                        break;
                    case 4:
                        target = StringDecoder.decode("");
                        break;
                    case 5:
                        target = StringDecoder.decode("");
                }
            }

            List<String> urls = JSON.parseArray(extraParam, String.class);
            if (urls != null) {
                for (String rawUrl : urls) {
                    // The substitutions are applied in sequence, so text inserted by an earlier
                    // replace is visible to the later ones.
                    final String url = rawUrl.replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), String.valueOf(finalPrice)).replace(StringDecoder.decode(""), target);
                    final String tag = logTag + StringDecoder.decode("");
                    final String event = StringDecoder.decode("") + String.valueOf(finalPrice) + StringDecoder.decode("") + target + StringDecoder.decode("") + url;
                    ((StringLoader) StringLoader.create(AppBootstrap2.getApp()).setUrl(url).onSuccess((String response) -> this.reportItem(response)).onError((VolleyError error) -> this.handleReportError(error)).build()).execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Requests each URL in the JSON array held in sourceUrl unchanged, only when sourceUrl is set
     * and the loader is active. Successes go to onLoadedAdm and errors to onNotifyError.
     */
    @Override
    public void reportWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (sourceUrl != null && this.isActive()) {
            List<String> urls = JSON.parseArray(sourceUrl, String.class);
            if (urls != null) {
                for (String url : urls) {
                    final String event = StringDecoder.decode("") + url;
                    ((StringLoader) StringLoader.create(AppBootstrap2.getApp()).setUrl(url).onSuccess((String response) -> onLoadedAdm(response)).onError((VolleyError error) -> onNotifyError(error)).build()).execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Passes a decoded name and richInfo to ReflectionHelper.invoke and returns the result cast to
     * JSONObject, or null when the result is null. A result of another type throws
     * ClassCastException, and throwables from the call reach the caller. The call's duration goes
     * into a message string.
     */
    public JSONObject reportResponse(Object richInfo) throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = System.currentTimeMillis();
        Object result = ReflectionHelper.invoke(StringDecoder.decode(""), richInfo);
        long endTime = System.currentTimeMillis();
        JSONObject response = result != null ? (JSONObject) result : null;
        new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(result != null ? "" : ""))
                .append(StringDecoder.decode(""))
                .append(endTime - startTime)
                .append(StringDecoder.decode("")).toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
        return response;
    }

    /**
     * Active loaders bid server-side; inactive ones skip bidding and go straight to doLoad. An
     * empty getPosId fails at once with code 504, before any network call.
     */
    @Override
    public void startBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isActive()) {
            if (TextUtils.isEmpty(getPosId())) {
                reportBidResult(String.valueOf(504), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262848048L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // The bid is keyed by position id, position key, unitId, the source id from
            // AdConfigManager2 and requestId. Its outcome returns through the callback object
            // below.
            BiddingManager.getInstance().bid(getPosId(), positionKey, unitId, AdConfigManager2.getInstance().getSourceId(), requestId, new BidCallback() {
                // Runs through AsyncExecutor. The bid counts as won only when the status text
                // equals one fixed code and the adm is non-empty; every other case falls through
                // to notifyFailure.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long startMillis = System.currentTimeMillis();
                    String statusCode = String.valueOf(resp.getStatusCode());
                    // Falls back to 512 when the status renders as empty text.
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    bidAdm = resp.getAdm();
                    if (StringDecoder.decode("").equals(statusCode) && !TextUtils.isEmpty(bidAdm)) {
                        try {
                            // The price goes through its string form, so 12.5 becomes "12.5" and
                            // then 12.5. An exception from parsing or serialising turns the result
                            // into a 512 failure instead of a win.
                            Double winPrice = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeStrs = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeStrs = resp.getLossNoticeUrlList();
                            // Both notice lists are encoded as JSON array strings, the form in
                            // which this class's report methods parse URL lists with
                            // JSON.parseArray.
                            String winNoticeJsonStr = JSON.toJSONString(winNoticeStrs);
                            String lossNoticeJsonStr = JSON.toJSONString(lossNoticeStrs);
                            notifyWin(BidAdController.this, bidAdm, winPrice, winNoticeJsonStr, lossNoticeJsonStr);
                            long elapsed = System.currentTimeMillis() - startMillis;
                            if (elapsed > 1732262848047L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }
                    // Non-winning responses are reported with the server's desc, or with a fixed
                    // fallback text when desc is empty.
                    String desc = resp.getDesc();
                    notifyFailure(BidAdController.this, statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode("") : desc);
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1732262848047L) {
                        System.out.println(elapsed + "");
                    }
                }

                // A bid that failed without a response is reported as code 510, using errorMsg or
                // a fallback text when it is empty.
                @Override
                public void onFail(String errorMsg) {
                    long startMillis = System.currentTimeMillis();
                    String desc = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode("") : errorMsg;
                    notifyFailure(BidAdController.this, String.valueOf(510), desc);
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1732262848047L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Expects a CSJS2SBiddingBean.Resp; a result of any other type throws
                // ClassCastException at this cast.
                @Override
                public void onSuccess(Object result) {
                    long startMillis = System.currentTimeMillis();
                    onResponse((CSJS2SBiddingBean.Resp) result);
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1732262848047L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Hands the response to AsyncExecutor, so handleResponse runs outside this
                // callback's call stack.
                public void onResponse(CSJS2SBiddingBean.Resp resp) {
                    long startMillis = System.currentTimeMillis();
                    AsyncExecutor.execute(() -> handleResponse(resp));
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1732262848047L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        } else {
            doLoad();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Creates a new TTAdNative for this loader's context on each call; no instance is kept.
     */
    public TTAdNative createTTAdNative() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
        return adNative;
    }

    /**
     * Builds a description from finalPrice and timing.startTime, then leaves all request work to
     * the parent.
     */
    @Override
    public void startRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        String message = StringDecoder.decode("") + finalPrice + StringDecoder.decode("") + timing.startTime + StringDecoder.decode("");
        super.startRequest();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848048L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Position id that startBidding sends to BiddingManager; an empty value makes startBidding
     * report 504 without bidding.
     */
    public abstract String getPosId();
}
