/*
 * Adapts the platform SDK's full-screen video ad to the BidAdController contract. doLoad builds an
 * AdSlot (unit id, optional bid payload, fixed size and orientation) and starts an asynchronous
 * request. On success the callback stores the returned TTFullScreenVideoAd, builds an interaction
 * listener, attaches it and a download listener, and reports onAdLoaded; on failure it resets
 * state and reports the error. showAd re-attaches both listeners and shows the stored ad in the
 * given Activity, and the interaction callbacks forward show, click, close, completion and skip
 * events to the inherited adListener and to AdTrackHelper. The two fields are the state shared
 * between the load and show paths, and the static helpers let the anonymous callbacks read the
 * adapter's fields or set those two fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Each instance serves one ad unit (unitId) and must finish a load before a show has anything to
 * display.
 */
public class FullScreenVideoAdapter extends BidAdController {

    /**
     * Ad from the latest successful load, or from setFullScreenVideoAd. It stays null until one of
     * them assigns it, and while it is null showAd shows nothing and buildJson passes null to
     * reportResponse.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Rebuilt in every successful load callback. showAd attaches whatever this holds right before
     * showing, so a show forwards events through the listener from the most recent load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Only forwards its arguments to BidAdController and starts no request. doLoad has to run, and
     * succeed, before showAd has an ad.
     */
    public FullScreenVideoAdapter(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 listener, AdContainer2 adSource, String loadTag) {
        super(context, params, configItem, listener, adSource, loadTag);
    }

    @Override
    public void showAd(Activity activity) {
        // Start time for the elapsed-time check at the end. The same start, elapsed and
        // conditional print pattern recurs in every method here; it prints only when elapsed
        // milliseconds exceed the fixed constant and never changes a result.
        long startTime = System.currentTimeMillis();
        
        // Both a loaded ad and a host Activity are required. If either is null the call returns
        // without showing anything and without reporting an error to adListener.
        if (fullScreenVideoAd != null && activity != null) {
            // 设置下载回调监听
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            // 设置广告行为监听
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The listeners are set again immediately before showing, so this show uses a new
            // AdDownloadListener bound to this adapter and the listener from the latest load. The
            // scene passed is GAME_GIFT_BONUS, with a null custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return;
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        
        // The same slot builder also serves getPosId, so the token request and the actual load
        // describe the ad unit identically, including the bid payload when bidAdm is set.
        AdSlot adSlot = buildAdSlot();
        // The load is asynchronous. doLoad returns as soon as the request is issued, and results
        // reach the adapter only through the callbacks below.
        TTAdNative adNative = createTTAdNative();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Failure path. State is reset before the failure is reported, so a listener reacting
            // to the error sees the adapter already cleared. The reported text is the numeric
            // code, then StringDecoder's output, then the SDK message; for example code 5 with
            // message "m" gives "5", the decoded piece, then "m".
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                FullScreenVideoAdapter.getTagOnError(FullScreenVideoAdapter.this);
                String errorMessage = toString() +
                        StringDecoder.decode("") +
                        FullScreenVideoAdapter.getLoadTag(FullScreenVideoAdapter.this) +
                        StringDecoder.decode("") +
                        FullScreenVideoAdapter.getCodeIdOnError(FullScreenVideoAdapter.this) +
                        StringDecoder.decode("") + code +
                        StringDecoder.decode("") + message;
                
                // 清除广告状态
                FullScreenVideoAdapter.resetAdState(FullScreenVideoAdapter.this);
                // 通知错误
                FullScreenVideoAdapter.notifyError(FullScreenVideoAdapter.this, code + StringDecoder.decode("") + message);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262848056L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // Neither caching callback reports anything to adListener. In this code readiness
            // reaches the listener only through onAdLoaded in onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                FullScreenVideoAdapter.getTagOnCached(FullScreenVideoAdapter.this);
                String cachedMessage = toString() +
                        StringDecoder.decode("");

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262848056L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // The ad passed to this overload is ignored: fullScreenVideoAd is not updated here, so
            // the field keeps the object stored by the load callback.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262848056L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Success path. The order of the steps below matters because each later step reads
                // state written by an earlier one.
                long loadStartTime = System.currentTimeMillis();
                FullScreenVideoAdapter.getTagOnLoad(FullScreenVideoAdapter.this);
                String loadMessage = toString() +
                        StringDecoder.decode("") +
                        FullScreenVideoAdapter.getLoadTagOnSuccess(FullScreenVideoAdapter.this) +
                        StringDecoder.decode("") +
                        FullScreenVideoAdapter.getCodeIdOnLoaded(FullScreenVideoAdapter.this);
                // This assignment must come before the following lines, which read the ad back
                // through getFullScreenVideoAd. Moving them above it would dereference a null or
                // stale ad.
                fullScreenVideoAd = ttFullScreenVideoAd;
                // applyMapParams (inherited) receives the ad's media extra info before any
                // listener is attached. After that the download listener is set here once, and
                // showAd sets it again when showing.
                applyMapParams(FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                // 设置下载回调监听
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
                // 设置广告事件监听
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        FullScreenVideoAdapter.getTagOnShow(FullScreenVideoAdapter.this);
                        // On exposure, onAdShow is forwarded only when adListener is non-null. The
                        // show is then tracked through AdTrackHelper with the container's tag, or
                        // with an empty string when adContainer is null. Tracking runs even when
                        // there is no listener.
                        String showMessage = StringDecoder.decode("") +
                                FullScreenVideoAdapter.getLoadTagOnShow(FullScreenVideoAdapter.this) +
                                StringDecoder.decode("") +
                                FullScreenVideoAdapter.getCodeId(FullScreenVideoAdapter.this);
                        // 通知广告曝光
                        if (FullScreenVideoAdapter.getSkipCheckConfig(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getAdConfigForClose(FullScreenVideoAdapter.this).onAdShow();
                        }
                        // 数据上报
                        AdTrackHelper.getInstance(FullScreenVideoAdapter.getAppContext(FullScreenVideoAdapter.this))
                                .trackShow(FullScreenVideoAdapter.getBidderForCheck(FullScreenVideoAdapter.this) != null ?
                                        FullScreenVideoAdapter.getBidder(FullScreenVideoAdapter.this).getTag() : "");
                        
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1732262848055L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        // Clicks on the video bar reach adListener as onAdClicked. The shown code
                        // makes no tracking call for clicks.
                        FullScreenVideoAdapter.getTagOnBarClick(FullScreenVideoAdapter.this);
                        StringDecoder.decode("");
                        // 通知广告点击
                        if (FullScreenVideoAdapter.getAdConfigForClick(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getClickAdConfig(FullScreenVideoAdapter.this).onAdClicked();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1732262848055L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        FullScreenVideoAdapter.getTagOnClose(FullScreenVideoAdapter.this);
                        StringDecoder.decode("");
                        // 通知广告关闭
                        if (FullScreenVideoAdapter.getCloseConfig(FullScreenVideoAdapter.this) != null) {
                            // getAdConfig and getCloseCallback both return adListener, so a single
                            // close event calls onAdClosed on the same listener twice. Both calls
                            // sit behind the one null check made through getCloseConfig.
                            FullScreenVideoAdapter.getAdConfig(FullScreenVideoAdapter.this).onAdClosed();
                            FullScreenVideoAdapter.getCloseCallback(FullScreenVideoAdapter.this).onAdClosed();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1732262848055L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        FullScreenVideoAdapter.getTag(FullScreenVideoAdapter.this);
                        StringDecoder.decode("");
                        // 数据上报
                        if (FullScreenVideoAdapter.getVideoCompleteConfig(FullScreenVideoAdapter.this) != null) {
                            // Completion is forwarded only when adListener is non-null.
                            FullScreenVideoAdapter.getCloseAdConfig(FullScreenVideoAdapter.this).onVideoComplete();
                        }
                        // trackComplete runs whether or not a listener exists, using the
                        // Application obtained from context.
                        AdTrackHelper.getInstance(FullScreenVideoAdapter.getApplication(FullScreenVideoAdapter.this)).trackComplete();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1732262848055L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        FullScreenVideoAdapter.getSkipTag(FullScreenVideoAdapter.this);
                        StringDecoder.decode("");
                        // 视频跳过回调
                        if (FullScreenVideoAdapter.getSkipConfig(FullScreenVideoAdapter.this) != null) {
                            // A skip is forwarded only as onSkippedVideo. No close or completion
                            // is signalled here; those arrive through their own callbacks.
                            FullScreenVideoAdapter.getSkipTarget(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1732262848055L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                };

                // 设置广告事件监听
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.getInteractionListener(FullScreenVideoAdapter.this));
                // 通知广告加载成功
                if (FullScreenVideoAdapter.getLoadConfig(FullScreenVideoAdapter.this) != null) {
                    // Placed last on purpose. By the time onAdLoaded fires, the ad, its download
                    // listener and the interaction listener are all in place, so a listener that
                    // calls showAd from inside onAdLoaded finds everything ready. The attach step
                    // just above reads interactionListener, so the listener must be built before
                    // it.
                    FullScreenVideoAdapter.getLoadConfigForCallback(FullScreenVideoAdapter.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1732262848056L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        });

        // Measures only the time taken to issue the request, not the asynchronous load.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        
        // The value is fixed and does not depend on load state or configuration.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        // Returns true on every call; the result does not depend on fullScreenVideoAd or on any
        // load outcome.
        return true;
    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        
        AdSlot buildAdSlot = buildAdSlot();
        // Asks the SDK ad manager for a bidding token for the same slot a load would use, passing
        // true and 8 as given. The method returns that token string, not unitId.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot, true, 8);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        
        // Delegates to buildJson. Any Throwable from reportResponse propagates to the caller.
        JSONObject buildJson = buildJson();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return buildJson;
    }

    public JSONObject buildJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        
        JSONObject json;
        // reportResponse is inherited and receives the current ad, which is null until a load
        // succeeds or setFullScreenVideoAd assigns one.
        json = reportResponse(fullScreenVideoAd);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        
        // Every slot requests the same fixed 500 by 500 dp size regardless of the device, allows
        // deep links and asks for orientation value 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(unitId) // 广告位id
                .setExpressViewAcceptedSize(500f, 500f) //期望模版广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(1); // 期望视频的播放方向

        // 插入竞价结果
        if (!TextUtils.isEmpty(bidAdm)) {
            // TextUtils.isEmpty treats null and "" alike. A bid payload is therefore attached only
            // when bidAdm has at least one character; otherwise the slot describes an ordinary,
            // unbid request.
            builder.withBid(bidAdm);
        }
        // configureSlotRit (inherited) runs after withBid and before build, so it can still adjust
        // anything on the builder.
        configureSlotRit(builder);
        // Each call creates a new AdSlot; doLoad and getPosId each build their own.
        AdSlot buildAdSlot = builder.build();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return buildAdSlot;
    }

    public static void resetAdState(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Lets the anonymous callbacks reach resetState on the adapter; onError calls it before
        // reporting the failure.
        adapter.resetState();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return;
    }

    public static void notifyError(FullScreenVideoAdapter adapter, String error) {
        long startTime = System.currentTimeMillis();
        // Hands the error text to the inherited reportFailure; onError calls this after
        // resetAdState.
        adapter.reportFailure(error);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return;
    }
    
    public static AdEventListener2 getAdConfig(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener. Every AdEventListener2 getter below reads this same field. As a
        // result, the callbacks that null-check through one getter and call through another are
        // testing and calling the same object.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getCloseConfig(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onAdClose uses it for its null check.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getSkipConfig(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onSkippedVideo uses it for its null check.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getLoadConfigForCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; the load callback calls onAdLoaded on it.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getSkipCheckConfig(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onAdShow uses it for its null check.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getAdConfigForClick(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onAdVideoBarClick uses it for its null check.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns fullScreenVideoAd as currently set, which is null before any load or assignment.
        // The load callback relies on it only after storing the new ad.
        TTFullScreenVideoAd ad = adapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    public static AdEventListener2 getVideoCompleteConfig(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onVideoComplete uses it for its null check.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getClickAdConfig(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onAdVideoBarClick calls onAdClicked on it.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdContainer2 getBidder(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adContainer; onAdShow reads its tag only after getBidderForCheck found it
        // non-null.
        AdContainer2 container = adapter.adContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return container;
    }

    public static AdContainer2 getBidderForCheck(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adContainer; onAdShow uses it to choose between the container's tag and an empty
        // string.
        AdContainer2 container = adapter.adContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return container;
    }

    public static AdEventListener2 getCloseCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onAdClose calls onAdClosed on it a second time.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getCloseAdConfig(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onVideoComplete calls onVideoComplete on it.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static Application getAppContext(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Casts the application context to Application. If getApplicationContext returned
        // something other than an Application, the cast would throw ClassCastException inside
        // onAdShow.
        Application app = (Application) adapter.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return app;
    }

    public static AdEventListener2 getSkipTarget(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onSkippedVideo calls onSkippedVideo on it.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getTagOnError(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag; onError calls it and discards the result.
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag; onVideoComplete calls it and discards the result.
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getLoadConfig(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; the load callback checks it before reporting onAdLoaded.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getSkipTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag; onSkippedVideo calls it and discards the result.
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdConfigForClose(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns adListener; onAdShow calls onAdShow on it.
        AdEventListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLoadTagOnShow(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns loadTag; onAdShow uses it to build a message string.
        String value = adapter.loadTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getLoadTagOnSuccess(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns loadTag; the load callback uses it to build a message string.
        String value = adapter.loadTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getTagOnCached(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag; the no-argument caching callback calls it.
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getLoadTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns loadTag; onError uses it to build its error string.
        String value = adapter.loadTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getCodeIdOnError(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns unitId, the same code id that buildAdSlot puts in the slot.
        String value = adapter.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getTagOnShow(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag; onAdShow calls it first.
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getCodeIdOnLoaded(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns unitId for the load callback's message.
        String value = adapter.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getTagOnBarClick(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag; onAdVideoBarClick calls it first.
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getTagOnClose(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag; onAdClose calls it first.
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns interactionListener, which is null until a load callback has built one. The load
        // callback reads it right after assigning it, to attach it to the ad.
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = adapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getCodeId(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns unitId for the message onAdShow builds.
        String value = adapter.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static Application getApplication(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Same cast as getAppContext; onVideoComplete uses it to obtain the AdTrackHelper
        // instance.
        Application app = (Application) adapter.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return app;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter adapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        // Stores the listener and returns that same reference, so the assignment can sit inside an
        // expression. Nothing is attached to the ad here; only showAd attaches it later.
        adapter.interactionListener = listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter adapter, TTFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        // Stores the ad and returns the same reference. Assigning through here skips the load
        // callback, so no interaction listener is built and applyMapParams is not run for this ad.
        adapter.fullScreenVideoAd = ad;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    public static String getTagOnLoad(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Returns logTag; the load callback calls it before storing the new ad.
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262848056L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

}
