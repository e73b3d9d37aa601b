/*
 * Loads, renders and shows one express banner ad from the ByteDance Open Ad SDK for a single
 * placement, and reports its lifecycle to the AdEventListener2 given at construction. doLoad
 * builds an AdSlot sized from the container view and requests a banner. It keeps only the first ad
 * of the first non-empty response, wires an interaction listener to it and calls render; render
 * success reports onAdLoaded, while load errors and render failures both end in onLoadFailed.
 * showAd later attaches the stored ad view to the container and adds a dislike callback that
 * removes the view and reports a close. For bidding, getPosId asks the SDK for a token built from
 * the same slot, and getExtraJson turns the loaded ad into JSON through the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Fields and helpers not declared here, such as adListener, adContainer, unitId, bidAdm, logTag,
 * onLoadFailed, logError, reportResponse, applyMapParams and configureSlotRit, come from
 * BidAdController. The static methods below exist so the anonymous SDK callbacks can reach this
 * instance's state through ExpressBannerAd.this.
 */
public class ExpressBannerAd extends BidAdController {

    /**
     * Holds the single ad taken from the first non-empty load response. It is null before that
     * response arrives and again after destroy; showAd, buildBiddingJson and every callback read
     * it through this field.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created in the load callback right after expressAd is stored and attached to the ad there.
     * showAd passes the same instance to the ad again, so clicks, impressions and render results
     * keep reaching this controller.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    /**
     * Both refresh flags are only written in this class: onAdShow sets each of them to false on
     * the first impression.
     */
    public boolean refreshEnabled;
    public boolean pendingRefresh;
    /**
     * Counts non-empty load responses, and only the response that brings it to 1 is used. It is
     * never reset in this class, so only one ad is taken over the object's lifetime, even if
     * doLoad runs again.
     */
    public final AtomicInteger loadCounter = new AtomicInteger(0);
    /**
     * Counts onAdShow calls, so the impression handling and the onAdShow report run only for the
     * first one, however often the SDK reports a show.
     */
    public final AtomicInteger showCounter = new AtomicInteger(0);

    /**
     * Passed unchanged as the height argument of setExpressViewAcceptedSize in createAdSlot2; it
     * stays 0 unless something outside this class assigns it.
     */
    public int expressHeight = 0;

    /**
     * Forwards every argument to BidAdController unchanged. No ad request starts here; that waits
     * for doLoad.
     */
    public ExpressBannerAd(Context context, AdRequestParams source, PositionConfigBean.PositionConfigItem item, AdEventListener2 callback, AdContainer2 container, String platform) {
        super(context, source, item, callback, container, platform);
    }

    // Static accessors used by the anonymous callbacks below.
    public static String getPlacementName(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    /**
     * Returns adListener. getShowCallback, getFailCallback, getClickCallback, getClickGuard,
     * getLoadCallback, getRenderCallback and getCloseCallback return the same field, so a null
     * check made through one of them covers a call made through another.
     */
    public static AdEventListener2 getAdCallback(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = controller.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return callback;
    }

    /**
     * Writes pendingRefresh and returns the value it was given, so the call can also be used as an
     * expression.
     */
    public static boolean setPendingRefresh(ExpressBannerAd controller, boolean value) {
        long startTime = System.currentTimeMillis();
        controller.pendingRefresh = value;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return value;
    }

    public static String getAdTag(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    public static String getAdSource(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    public static String getAdUnitName(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    /**
     * Stores the ad as the controller's current ad and returns it. After this, getExpressAd
     * returns the same reference until destroy clears it.
     */
    public static TTNativeExpressAd setExpressAd(ExpressBannerAd controller, TTNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        controller.expressAd = ad;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return ad;
    }

    /**
     * Delegates to onLoadFailed. handleRenderFailure does exactly the same, so SDK load errors and
     * render failures both end in the same base-class handler.
     */
    public static void reportLoadFailure(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        controller.onLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public static String getLogTag(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    public static AdEventListener2 getShowCallback(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = controller.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return callback;
    }

    public static String getSlotId(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    public static String getMediaId(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getExpressListener(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener listener = controller.expressListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return listener;
    }

    public static TTNativeExpressAd getExpressAd(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ad = controller.expressAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return ad;
    }

    public static AdEventListener2 getFailCallback(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = controller.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return callback;
    }

    /**
     * Returns the shared AtomicInteger itself rather than its value, so incrementAndGet on the
     * result changes the controller's own impression count.
     */
    public static AtomicInteger getShowCounter(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = controller.showCounter;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return counter;
    }

    /**
     * Replaces the stored listener and returns it. It does not attach the listener to the ad; the
     * caller does that with setExpressInteractionListener.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setExpressListener(ExpressBannerAd controller, TTNativeExpressAd.ExpressAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        controller.expressListener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return listener;
    }

    public static AdEventListener2 getClickCallback(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = controller.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return callback;
    }

    /**
     * Returns the live load counter, which onNativeExpressAdLoad increments to decide whether a
     * response is the first one.
     */
    public static AtomicInteger getLoadCounter(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = controller.loadCounter;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return counter;
    }

    public static String getCancelTag(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    public static AdEventListener2 getLoadCallback(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = controller.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return callback;
    }

    /**
     * Passes the message to the base class's logError unchanged; onError builds that message from
     * the SDK error code and text.
     */
    public static void logLoadError(ExpressBannerAd controller, String message) {
        long startTime = System.currentTimeMillis();
        controller.logError(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public static AdEventListener2 getCloseCallback(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = controller.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return callback;
    }

    public static String getAdName(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    public static String getBidId(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    public static boolean setRefreshEnabled(ExpressBannerAd controller, boolean value) {
        long startTime = System.currentTimeMillis();
        controller.refreshEnabled = value;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return value;
    }

    public static AdEventListener2 getClickGuard(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = controller.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return callback;
    }

    public static void handleRenderFailure(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        controller.onLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public static String getAdTitle(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        String tag = controller.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return tag;
    }

    public static AdEventListener2 getRenderCallback(ExpressBannerAd controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = controller.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return callback;
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = buildBiddingJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && adContainer != null && adContainer.getContainerView() != null) {
            // A new download listener and the stored interaction listener are set again before the
            // view is added, so events after display reach this controller.
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(expressListener);
            // The dislike dialog is tied to the Activity passed to showAd.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long methodStartTime = System.currentTimeMillis();
                    getPlacementName(ExpressBannerAd.this);
                    String decode = StringTable.decode("");
                    long methodEndTime = System.currentTimeMillis();
                    if (methodEndTime - methodStartTime > 1732262848054L) {
                        System.out.println(methodEndTime - methodStartTime + "");
                    }
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    long methodStartTime = System.currentTimeMillis();
                    getBidId(ExpressBannerAd.this);
                    String decode = StringTable.decode("");
                    if (getExpressAd(ExpressBannerAd.this) != null) {
                        ViewUtils2.removeView(getExpressAd(ExpressBannerAd.this).getExpressAdView());
                    }
                    if (getAdCallback(ExpressBannerAd.this) != null) {
                        getCloseCallback(ExpressBannerAd.this).onAdClosed();
                    }
                    long methodEndTime = System.currentTimeMillis();
                    if (methodEndTime - methodStartTime > 1732262848054L) {
                        System.out.println(methodEndTime - methodStartTime + "");
                    }
                }

                @Override
                public void onCancel() {
                    long methodStartTime = System.currentTimeMillis();
                    getCancelTag(ExpressBannerAd.this);
                    String decode = StringTable.decode("");
                    long methodEndTime = System.currentTimeMillis();
                    if (methodEndTime - methodStartTime > 1732262848054L) {
                        System.out.println(methodEndTime - methodStartTime + "");
                    }
                }
            });
            // The view is added only after all listeners are in place, so no event from the
            // displayed ad can arrive before they exist.
            adContainer.getContainerView().addView(expressAd.getExpressAdView());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot2();
        createTTAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                long methodStartTime = System.currentTimeMillis();
                getAdTag(ExpressBannerAd.this);
                String message = StringTable.decode("") + code + StringTable.decode("") + msg;
                logLoadError(ExpressBannerAd.this, code + StringTable.decode("") + msg);
                reportLoadFailure(ExpressBannerAd.this);
                long methodEndTime = System.currentTimeMillis();
                if (methodEndTime - methodStartTime > 1732262848054L) {
                    System.out.println(methodEndTime - methodStartTime + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long methodStartTime = System.currentTimeMillis();
                // A null or empty list returns at once, before the counter is touched, and fires
                // neither onAdLoaded nor onLoadFailed.
                if (ads == null || ads.size() == 0) {
                    long methodEndTime = System.currentTimeMillis();
                    if (methodEndTime - methodStartTime > 1732262848054L) {
                        System.out.println(methodEndTime - methodStartTime + "");
                        return;
                    }
                    return;
                }
                // Only the first non-empty response continues. For example, if the SDK delivers
                // twice, the first call gets 1 and proceeds, and the second gets 2 and returns
                // without changing the stored ad.
                int count = getLoadCounter(ExpressBannerAd.this).incrementAndGet();
                getAdUnitName(ExpressBannerAd.this);
                String decode = StringTable.decode("") + count;
                if (count > 1) {
                    long methodEndTime2 = System.currentTimeMillis();
                    if (methodEndTime2 - methodStartTime > 1732262848054L) {
                        System.out.println(methodEndTime2 - methodStartTime + "");
                        return;
                    }
                    return;
                }
                // Only element 0 is kept; the slot asks for one ad in createAdSlot2.
                setExpressAd(ExpressBannerAd.this, ads.get(0));
                // Hands the ad's media extra info to the base class before the ad is rendered.
                applyMapParams(getExpressAd(ExpressBannerAd.this).getMediaExtraInfo());
                // A configured interval greater than 0 is multiplied by 1000 before being passed
                // to setSlideIntervalTime; for example, 30 becomes 30000. Without a config, or
                // with 0 or less, the SDK keeps its default.
                if (AppBootstrap2.getConfig() != null && AppBootstrap2.getConfig().getRefreshInterval() > 0) {
                    int debugBuild = AppBootstrap2.getConfig().getRefreshInterval();
                    getLogTag(ExpressBannerAd.this);
                    String decode2 = StringTable.decode("") + debugBuild;
                    if (debugBuild > 0) {
                        getExpressAd(ExpressBannerAd.this).setSlideIntervalTime(debugBuild * 1000);
                    }
                }
                // The download listener is set here as well as in showAd, so it is in place from
                // render onward.
                getExpressAd(ExpressBannerAd.this).setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                setExpressListener(ExpressBannerAd.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int position) {
                        long methodStartTime = System.currentTimeMillis();
                        if (getClickGuard(ExpressBannerAd.this) != null) {
                            getClickCallback(ExpressBannerAd.this).onAdClicked();
                        }
                        getMediaId(ExpressBannerAd.this);
                        String decode = StringTable.decode("");
                        long methodEndTime = System.currentTimeMillis();
                        if (methodEndTime - methodStartTime > 1732262848053L) {
                            System.out.println(methodEndTime - methodStartTime + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int position) {
                        long methodStartTime = System.currentTimeMillis();
                        int count2 = getShowCounter(ExpressBannerAd.this).incrementAndGet();
                        getAdSource(ExpressBannerAd.this);
                        String decode = StringTable.decode("") + count2;
                        if (count2 > 1) {
                            long methodEndTime = System.currentTimeMillis();
                            if (methodEndTime - methodStartTime > 1732262848053L) {
                                System.out.println(methodEndTime - methodStartTime + "");
                                return;
                            }
                            return;
                        }
                        setRefreshEnabled(ExpressBannerAd.this, false);
                        setPendingRefresh(ExpressBannerAd.this, false);
                        if (getShowCallback(ExpressBannerAd.this) != null) {
                            getFailCallback(ExpressBannerAd.this).onAdShow();
                        }
                        getAdTitle(ExpressBannerAd.this);
                        String decode2 = StringTable.decode("");
                        long methodEndTime2 = System.currentTimeMillis();
                        if (methodEndTime2 - methodStartTime > 1732262848053L) {
                            System.out.println(methodEndTime2 - methodStartTime + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long methodStartTime = System.currentTimeMillis();
                        if (getLoadCallback(ExpressBannerAd.this) != null) {
                            getRenderCallback(ExpressBannerAd.this).onAdLoaded();
                        }
                        getSlotId(ExpressBannerAd.this);
                        String decode = StringTable.decode("");
                        long methodEndTime = System.currentTimeMillis();
                        if (methodEndTime - methodStartTime > 1732262848053L) {
                            System.out.println(methodEndTime - methodStartTime + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long methodStartTime = System.currentTimeMillis();
                        handleRenderFailure(ExpressBannerAd.this);
                        getAdName(ExpressBannerAd.this);
                        String decode = StringTable.decode("");
                        long methodEndTime = System.currentTimeMillis();
                        if (methodEndTime - methodStartTime > 1732262848053L) {
                            System.out.println(methodEndTime - methodStartTime + "");
                        }
                    }
                });
                // The listener must be attached before render, or the render success and failure
                // callbacks above would not fire.
                getExpressAd(ExpressBannerAd.this).setExpressInteractionListener(getExpressListener(ExpressBannerAd.this));
                getExpressAd(ExpressBannerAd.this).render();
                long methodEndTime3 = System.currentTimeMillis();
                if (methodEndTime3 - methodStartTime > 1732262848054L) {
                    System.out.println(methodEndTime3 - methodStartTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
    }



    /**
     * Passes the current expressAd, which is null before a load or after destroy, to the base
     * class's reportResponse and returns the JSON it builds.
     */
    public JSONObject buildBiddingJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        JSONObject convertToJson = reportResponse(tTNativeExpressAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return convertToJson;
    }




    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot2(), true, 1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return biddingToken;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
    }




    /**
     * Builds the request slot from the current container layout. The width is the container's
     * inner width in pixels, meaning its width minus start and end padding, converted to dp by
     * DensityUtils.px2dp. For example, 1080 px with 24 px padding on each side gives 1032 px
     * before conversion.
     */
    public final AdSlot createAdSlot2() {
        long startTime = System.currentTimeMillis();
        // 320 is kept when there is no container view, or when the inner width is 0 or less, as it
        // is before the container has been laid out.
        int expressWidth = 320;
        if (this.adContainer != null && this.adContainer.getContainerView() != null) {
            ViewGroup containerView = this.adContainer.getContainerView();
            int paddingStart = (containerView.getWidth() - containerView.getPaddingStart()) - containerView.getPaddingEnd();
            if (paddingStart > 0) {
                expressWidth = DensityUtils.px2dp(paddingStart);
            }
        }
        // Requests exactly one ad for unitId, with deep links allowed.
        AdSlot.Builder adCount = new AdSlot.Builder().setCodeId(this.unitId).setSupportDeepLink(true).setAdCount(1);
        int i = this.expressHeight;
        // The express size uses the computed width and expressHeight; the image accepted size is
        // fixed at 640 by 320.
        AdSlot.Builder imageAcceptedSize = adCount.setExpressViewAcceptedSize(expressWidth, i).setImageAcceptedSize(640, 320);
        // A bid response is attached only when bidAdm is non-empty; when it is null or empty, the
        // slot is built without withBid.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            imageAcceptedSize.withBid(this.bidAdm);
        }
        // Lets the base class adjust the builder last, just before build, so its settings come
        // after every value set above.
        configureSlotRit(imageAcceptedSize);
        AdSlot build = imageAcceptedSize.build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262848054L) {
            System.out.println(endTime - startTime + "");
        }
        return build;
    }
}
