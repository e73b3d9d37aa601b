/*
 * Builds signed network requests for ad configuration and reporting, and sends them.
 * requestAdConfig turns a Settings2 scope and the tracked position state into a protobuf
 * AdConfigRequest, sends it as a ProtobufRequest, and passes the converted PositionConfigBean to
 * the listener. requestJsonPost, reportEvent and sendBeacon send JSON posts with a fixed retry
 * policy. Each URL goes through signParams, which combines the network mode text and the key from
 * getTag. requestAdConfig updates AdPositionTracker, so the first-ad flags it sends depend on
 * which calls came before.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.component.beans.pb.AdConfigProto;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * @Description 实现从服务器获取广告配置请求。
 */
public class AdConfigFetcher extends ApiRequestBase {

    public static final String DEFAULT_KEY = StringTable.lookup("");

    /**
     * The context goes only to ApiRequestBase; the request methods get their context from
     * AppBootstrap2.getApp() instead.
     */
    public AdConfigFetcher(Context context) {
        super(context);
    }

    /**
     * 获取用于签名的key。
     */
    @Override
    public String getTag() {
        long l = System.currentTimeMillis();
        // signParams uses this value as its signing key, so overriding getTag changes every signed
        // URL this class produces.
        String key = StringTable.lookup("");
        long m = System.currentTimeMillis() - l;
        if (m > 1732262845561L) {
            System.out.println(m + "");
        }
        return key;
    }

    /**
     * adScopeConfig must be non-null because it is read right away; listener may be null, and
     * errorListener is handed to the request as it is.
     */
    public void requestAdConfig(final Settings2 adScopeConfig,
                                final Response.Listener<PositionConfigBean> listener,
                                Response.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        String requestUrl = AppBootstrap2.getConfig().isEnabled()
                ? signParams(StringTable.lookup(""))
                : signParams(StringTable.lookup(""));
        // Key, name and network type are each passed through ParamWrapper.wrapArray, and both
        // bidding flags are always true; the int cast drops any fractional part of the
        // AlgStrategyTracker score.
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ParamWrapper.wrapArray(adScopeConfig.getKey()))
                .setSessionId(ParamWrapper.wrapArray(adScopeConfig.getName()))
                .setRealtimeBid(true)
                .setNetworkType(ParamWrapper.wrapArray(TimeFormatter.lookup(AppBootstrap2.getApp())))
                .setOperationCount((int) AlgStrategyTracker.getCount().getScore())
                .setReqMultiBidPosition(true)
                .setRealTimeBidType(adScopeConfig.getMode());
        // Only limited position ids carry a preStgId, taken from AdPositionCache; other positions
        // leave that field unset.
        if (AdPositionCache.isLimitedPositionId(adScopeConfig.getKey())) {
            String stageId = AdPositionCache.getUnlimitedStgId(adScopeConfig.getKey());
            requestBuilder.setPreStgId(ParamWrapper.wrapArray(stageId));
        } else {
            String oldAdCount = StringTable.lookup("") + adScopeConfig.getKey();
            String oldAdCount2 = StringTable.lookup("") + adScopeConfig.getKey() + StringTable.lookup("");
        }
        AdVersionRegistry.VersionInfo dspVersionInfo = AdVersionRegistry.loadVersionInfo(StringTable.lookup(""));
        // bidSupport is set only when a version record exists and its target code is at least 220;
        // a null record or a code of 219 leaves it unset.
        if (dspVersionInfo != null && dspVersionInfo.getTargetCode() >= 220) {
            requestBuilder.setBidSupport(true);
        }
        // Size and count are sent only when positive, and score and weights only when non-null, so
        // zero or null values keep the protobuf defaults.
        if (adScopeConfig.getSize() > 0) {
            requestBuilder.setStgType(adScopeConfig.getSize());
        }
        if (adScopeConfig.getScore() != null) {
            requestBuilder.setCachePrice(adScopeConfig.getScore());
        }
        if (adScopeConfig.getWeights() != null) {
            requestBuilder.putAllMaxBidEcpmMap(adScopeConfig.getWeights());
        }
        if (adScopeConfig.getCount() > 0) {
            // The check runs before recordFirstAd, so the flag reflects the state before this
            // request: isFirstAd true sends 0, false sends 1.
            requestBuilder.setFirstAdPositionType(!AdPositionTracker.isFirstAd(adScopeConfig.getCount()) ? 1 : 0);
            AdPositionTracker.recordFirstAd(adScopeConfig.getCount());
        }
        requestBuilder.setFirstSessionId(ParamWrapper.wrapArray(AdPositionCache.getSessionId()));
        // Sends 1 and records the key when AdPositionTracker does not yet track it; otherwise
        // sends 0 without recording.
        int isEnable = AdPositionTracker.isPositionTracked(adScopeConfig.getKey()) ? 0 : 1;
        if (isEnable == 1) {
            AdPositionTracker.recordPosition(adScopeConfig.getKey());
        }
        requestBuilder.setFirstAdPosId(isEnable);
        // Stays null unless the switch is on for this key, and in that case null is what
        // setRetryPolicy receives.
        DefaultRetryPolicy policy = null;
        if (ConfigRepository.getSwitch().isEnabled(adScopeConfig.getKey())) {
            // The timeout starts at 5000 ms and is replaced only by a positive
            // presetStrategyTimeout from a loaded show record; for example 3000 gives
            // DefaultRetryPolicy(3000, 0 retries, backoff 1).
            int defaultTimeout = 5 * 1000;
            AdConfigResponse adConfigResp = AdPositionCache.loadShowRecord();
            if (adConfigResp != null && adConfigResp.presetStrategyTimeout > 0) {
                defaultTimeout = adConfigResp.presetStrategyTimeout;
            }
            policy = new DefaultRetryPolicy(defaultTimeout, 0, 1f);
        }

        // The AdConfigResp default instance is the response prototype, and the built request
        // message goes in through setResponseMessage; on success the response is converted by
        // AdConfigConverter before it reaches the listener.
        final ProtobufRequest protobufRequest = (ProtobufRequest) ProtobufRequest.create(AppBootstrap2.getApp(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setResponseMessage(requestBuilder.build())
                .setUrl(requestUrl)
                .setRetry(1)
                .setRetryPolicy(policy)
                .onSuccess(resp -> {
                    long l1 = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onResponse(AdConfigConverter.convert(resp));
                    }
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1732262845561L) {
                        System.out.println(l2 + "");
                    }
                })
                .onError(errorListener)
                .build();
        protobufRequest.execute();
        long m = System.currentTimeMillis() - l;
        if (m > 1732262845561L) {
            System.out.println(m + "");
        }
    }

    /**
     * The body holds one entry, the AlgStrategyTracker score, and the request uses a 30 s timeout
     * with up to 3 retries and backoff multiplier 1.
     */
    public void requestJsonPost(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        String eventUrl = AppBootstrap2.getConfig().isEnabled()
                ? signParams(StringTable.lookup(""))
                : signParams(StringTable.lookup(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringTable.lookup(""), AlgStrategyTracker.getCount().getScore());
            final SecureJsonRequester request = (SecureJsonRequester) SecureJsonRequester.createBuilder(AppBootstrap2.getApp())
                    .setUrl(eventUrl)
                    .setPayload(body)
                    .onSuccess(listener)
                    .onError(errorListener)
                    .setRetry(1)
                    .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                    .build();
            request.execute();
        } catch (Exception e) {
            // Any exception from building the body or the request is wrapped in a VolleyError, so
            // errorListener must be non-null here.
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long m = System.currentTimeMillis() - l;
        if (m > 1732262845561L) {
            System.out.println(m + "");
        }
    }

    /**
     * Sends an empty JSON object with the same 30 s, 3-retry policy as requestJsonPost.
     */
    public void reportEvent(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        String requestUrl = AppBootstrap2.getConfig().isEnabled()
                ? signParams(StringTable.lookup(""))
                : signParams(StringTable.lookup(""));
        JSONObject body = new JSONObject();

        final SecureJsonRequester request = (SecureJsonRequester) SecureJsonRequester.createBuilder(AppBootstrap2.getApp())
                .setUrl(requestUrl)
                .setPayload(body)
                .onSuccess(listener)
                .onError(errorListener)
                .setRetry(1)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                .build();
        request.execute();
        long m = System.currentTimeMillis() - l;
        if (m > 1732262845561L) {
            System.out.println(m + "");
        }
    }

    /**
     * 参数签名
     */
    public String signParams(String url) {
        long l = System.currentTimeMillis();
        // The signed result comes from three inputs, the network mode text, getTag and the given
        // url, so a change in any of them changes the signature.
        String netModeName = AdParamUtils.getNetModeText();
        String cacheKey = getTag();
        String signaturedSignedString = AdParamUtils.buildSignedString(netModeName, cacheKey, url);
        long m = System.currentTimeMillis() - l;
        if (m > 1732262845561L) {
            System.out.println(m + "");
        }
        return signaturedSignedString;
    }

    /**
     * Same shape as reportEvent: an empty JSON body, the 30 s, 3-retry policy, and the listeners
     * passed straight through.
     */
    public void sendBeacon(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        String bcnUrl = AppBootstrap2.getConfig().isEnabled()
                ? signParams(StringTable.lookup(""))
                : signParams(StringTable.lookup(""));
        JSONObject body = new JSONObject();

        final SecureJsonRequester request = (SecureJsonRequester) SecureJsonRequester.createBuilder(AppBootstrap2.getApp())
                .setUrl(bcnUrl)
                .setPayload(body)
                .onSuccess(listener)
                .onError(errorListener)
                .setRetry(1)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                .build();
        request.execute();
        long m = System.currentTimeMillis() - l;
        if (m > 1732262845561L) {
            System.out.println(m + "");
        }
    }
}
