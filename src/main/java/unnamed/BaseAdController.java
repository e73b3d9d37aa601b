/*
 * Runs bidding and result reporting for an ad source built on the KsAdSDK load manager.
 * startBidding either hands off to doLoad or, in server-bidding mode, gets a bid token from a
 * scene made by buildSceneBuilder and sends it through BiddingClient. On a usable bid it stores
 * the rewritten response in bidResponse, so later scene builds carry it. Failures from any step go
 * through reportError, which moves onto AsyncExecutor, resets state, reports failure and then
 * sends the loss notice. reportWin and reportLoss fill placeholders in notice URLs and request
 * them with StringLoader, while reportResult copies app details from the loaded AdInfo into
 * adReporter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdController extends BaseSourceAdLoader {

    /**
     * JSON text of the server bid response with its first bid rewritten; startBidding writes it
     * only on a won bid, and buildSceneBuilder passes it to the scene only when it is non-empty.
     */
    public String bidResponse;

    public BaseAdController(Context context, AdRequestParams info, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 adCallback, AdContainer2 container, String keyPrefix) {
        super(context, info, positionItem, adCallback, container, keyPrefix);
    }

    /**
     * Static hop so the anonymous BidCallback can reach reportError, which moves the work onto
     * AsyncExecutor.
     */
    public static void postError(BaseAdController controller, String errorCode, String errorMessage) {
        controller.reportError(errorCode, errorMessage);
    }

    public static void postBidWin(BaseAdController controller, String response, Double cpm, String winNoticeUrl, String lossNoticeUrl) {
        controller.configure(response, cpm, winNoticeUrl, lossNoticeUrl);
    }

    /**
     * Returns null when the SDK has no load manager; startBidding treats a null or empty token as
     * error 504.
     */
    public final String getBidToken(){
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }else{
            return KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
        }
    }

    /**
     * Gives 1 when s equals the decoded constant and 2 otherwise, so an empty or unknown source
     * name gives 2.
     */
    public final int resolveSourceType(String s){
        if(StringDecoder.decode("").equals(s)){
            return 1;
        }else {
            return 2;
        }
    }

    /**
     * The first matching branch wins; any value matching none of the three falls through to the
     * last constant.
     */
    public final String resolveSourceName(String str){
        if(StringDecoder.decode("").equals(str)){
            return StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(str)) {
            return StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(str)) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    /**
     * With no load manager the callback is never run; state is reset and a failure is reported at
     * once, on the calling thread.
     */
    public void runWithSdk(Runnable callback) {
        if(KsAdSDK.getLoadManager() == null){
            resetState();
            reportFailure(StringDecoder.decode(""));
        }else{
            callback.run();
        }
    }

    @Override
    public int calcBidPrice() {
        // Math.random() is in [0, 1), so x is a whole number from 1 to 5.
        double x = Math.floor(Math.random() * 5 + 1);
        // Lowers the price by x hundredths, scales by 100 and truncates, clamped at 0: price 2.50
        // with x = 3 gives 2.47 and then 247; price 0.02 with x = 5 gives -3, which becomes 0.
        return Math.max(0, BigDecimal.valueOf(getPrice() - x * 0.01d).multiply(BigDecimal.valueOf(100)).intValue());
    }

    @Override
    public void reportWin() {
        // Without a win URL no notice is sent.
        if (sourceUrl != null) {
            double price = getPrice();
            // Fills two placeholders in the win URL, the first with this source's price and the
            // second with bidPrice.
            String requestParam = sourceUrl.replace(StringDecoder.decode(""), String.valueOf(price)).replace(StringDecoder.decode(""),String.valueOf(bidPrice));
            // Log messages are assembled but not printed
            String requestTag = logTag + StringDecoder.decode("");
            String requestMessage = StringDecoder.decode("") + price + StringDecoder.decode("") + bidPrice + requestParam;
            ((StringLoader) StringLoader.create(AppBootstrap2.getApp())
                    .setUrl(requestParam).onSuccess(s -> onLoadSuccess(s))
                    .onError(e -> onFetchError(e)).build()).execute();
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public void reportResult() {
        AdInfo ad;
        try{
            // A null or non-AdInfo extra ends the method without touching adReporter; a failed
            // cast is caught below.
            ad = (AdInfo) getExtraJson();
            if(ad == null){
                return;
            }
        }catch (Throwable e){
            e.printStackTrace();
            StringDecoder.decode("");
            return;
        }
        if(ad.adBaseInfo != null){
            // When the app name is empty, the product name is used as the app name, and
            // corporation and package are left as they were.
            if(!TextUtils.isEmpty(ad.adBaseInfo.appName)){
                adReporter.setAppName(ad.adBaseInfo.appName);
                adReporter.setCorporation(ad.adBaseInfo.corporationName);
                adReporter.setPackageName(ad.adBaseInfo.appPackageName);
            }else{
                adReporter.setAppName(ad.adBaseInfo.productName);
            }
            adReporter.setDescription(ad.adBaseInfo.adDescription);
        }
    }

    private void onFetchError(VolleyError volleyError) {
        String message = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void onLoadSuccess(String s) {
        String message = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void reportLoss() {
        // Without a loss URL template nothing is sent.
        if (extraParam != null) {
            AdLoader loader = winnerLoader;
            String sourceName = "";
            // With no winner the source name stays empty, so resolveSourceType gives 2.
            if(loader != null){
                sourceName = loader.getSource().getSourceType();
            }
            int sourceType = resolveSourceType(sourceName);
            String sourceId = StringDecoder.decode("");
            // The default sourceId is kept for type 1; only type 2 looks up a name from the
            // winner's source type.
            if(sourceType == 2){
                sourceId = resolveSourceName(sourceName);
            }
            // Fills three placeholders in turn: the final price, the source type (1 or 2) and the
            // source id.
            String requestParam = extraParam.replace(StringDecoder.decode(""),String.valueOf(finalPrice))
                    .replace(StringDecoder.decode(""),String.valueOf(sourceType))
                    .replace(StringDecoder.decode(""),sourceId);
            // Log messages are assembled but not printed
            String urlTag = logTag + StringDecoder.decode("");
            String urlMessage = StringDecoder.decode("") + extraParam;
            String paramsTag = logTag + StringDecoder.decode("");
            String paramsMessage = StringDecoder.decode("") + finalPrice + StringDecoder.decode("")
                    + sourceType + StringDecoder.decode("") + sourceId;
            String requestTag = logTag + StringDecoder.decode("");
            String requestMessage = StringDecoder.decode("") + requestParam;
            ((StringLoader) StringLoader.create(AppBootstrap2.getApp())
                    .setUrl(requestParam).onSuccess(s -> onFetchSuccess(s))
                    .onError(e -> onBidError(e)).build()).execute();
        }
    }

    private void onFetchSuccess(String s) {
        String message = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void onBidError(VolleyError volleyError) {
        String message = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public KsScene.Builder buildSceneBuilder(){
        // Long.parseLong throws NumberFormatException if positionId is not a decimal number, and
        // that includes null.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> rewardExtra = new HashMap<>();
        // The reward callback carries the value from getRewardValue and the app package name.
        rewardExtra.put(StringDecoder.decode(""),getRewardValue());
        rewardExtra.put(StringDecoder.decode(""),context.getPackageName());
        builder.rewardCallbackExtraData(rewardExtra);
        if(!TextUtils.isEmpty(bidResponse)){
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    public void handleRewardExtra(Map<String, Object> extra) {
        if(extra != null){
            // Only one key is read, and a missing or null value sends no report.
            Object extraValue = extra.get(StringDecoder.decode(""));
            if(extraValue != null){
                adReporter.doReport(extraValue.toString());
            }
        }
    }

    @Override
    public void startBidding() {
        // Client-side bidding skips the token exchange and loads directly.
        if (isServerBidding()) {
            String token = getBidToken();
            if(TextUtils.isEmpty(token)){
                // A missing token stops bidding with code 504 before any network request.
                reportError(String.valueOf(504),StringDecoder.decode(""));
                return;
            }
            BiddingClient.newRequest()
                    .bid(token, positionId, bidTimeout
                            , adReporter.bidParams, new BidCallback() {
                                @Override
                                public void onFail(String error) {
                                    // Transport failures are reported as 510 together with the
                                    // client's error text.
                                    postError(BaseAdController.this, String.valueOf(510),error);
                                }

                                @Override
                                public void onSuccess(Object o) {
                                    onResponse((KuaiShouS2SBiddingBean.Resp) o);
                                }

                                public void onResponse(KuaiShouS2SBiddingBean.Resp resp) {
                                    KuaiShouS2SBiddingBean.KsOriginResponse r = resp.getKsOriginResponse(); //接口请求结果
                                    String errorCode = String.valueOf(r.getResult());
                                    String errorMessage = r.getErrorMsg();
                                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = r.getAdBidsList();  //竞价结果
                                    // Only result 1 with a non-empty bid list can win, and only
                                    // the first bid is used; any other result code is passed on as
                                    // the error code.
                                    if(r.getResult() == 1){
                                        if(!adBidsList.isEmpty()) {
                                            KuaiShouS2SBiddingBean.AdBids adBids0 = adBidsList.get(0);
                                            if(!TextUtils.isEmpty(String.valueOf(adBids0.getBidEcpm()))){
                                                String lossNoticeUrl = adBids0.getLossNoticeUrl(); //出价失败上报url
                                                String winNoticeUrl = adBids0.getWinNoticeUrl(); //胜出上报url
                                                long bidEcpm = adBids0.getEcpm(); //出价
                                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                                    // The win URL gets the eCPM value in place of its
                                                    // placeholder before the response is rewritten.
                                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(bidEcpm));
                                                }
                                                try {
                                                    // Rebuilds the protobuf response so the first bid's
                                                    // bid eCPM and win URL match the values just
                                                    // computed, and then serialises it to JSON for the
                                                    // scene.
                                                    r = r.toBuilder().
                                                            setAdBids(0, r.getAdBids(0).
                                                                    toBuilder().setBidEcpm(bidEcpm).
                                                                    setWinNoticeUrl(winNoticeUrl).build())
                                                            .build();
                                                    bidResponse = JsonFormat.printToString(r);
                                                    // eCPM is divided by 100 for the CPM passed on: 1234
                                                    // becomes 12.34.
                                                    double cpm = adBids0.getEcpm() / 100d;
                                                    postBidWin(BaseAdController.this, bidResponse, cpm, winNoticeUrl, lossNoticeUrl);
                                                    return;
                                                }catch (Exception e){
                                                    // A failure while rebuilding or serialising the
                                                    // response becomes error 512 with a default message,
                                                    // and then falls through to postError.
                                                    errorCode = String.valueOf(512);
                                                    errorMessage = StringDecoder.decode("");
                                                }
                                            }
                                        }
                                    }
                                    if(TextUtils.isEmpty(errorCode)){
                                        errorCode = String.valueOf(512);
                                    }
                                    if(TextUtils.isEmpty(errorMessage)){
                                        // An empty error message from the service is replaced with
                                        // a default text.
                                        errorMessage = StringDecoder.decode("");
                                    }
                                    postError(BaseAdController.this, errorCode, errorMessage);
                                }
                            });
        } else {
            doLoad();
        }
    }

    public final void reportError(String errorCode, String errorMessage) {
        // Error handling is moved off the caller's thread, so the state reset and reports happen
        // after this returns.
        AsyncExecutor.execute(() -> handleError(errorCode, errorMessage));
    }

    private void handleError(String errorCode, String errorMessage) {
        // Once the controller is destroyed, late errors are dropped with no state change or
        // reports.
        if (destroyed) {
            return;
        }
        resetState();
        // Code and message are joined with a separator into one failure text, and then the loss
        // notice follows.
        reportFailure(errorCode + StringDecoder.decode("") + errorMessage);
        reportLoss();
    }

    /** 服务端竞价请求的超时（毫秒），0 用竞价服务的默认值 */
    public int bidTimeout;

    /** 奖励回调带回的数据：广告位 ID */
    public String getRewardValue() {
        // Subclasses may override this to change the reward value that buildSceneBuilder puts into
        // the reward callback data.
        return positionId;
    }
}
