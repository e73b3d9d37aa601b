/*
 * Adapts a full-screen video ad from the TTAdSdk library to the BidAdController lifecycle. doLoad
 * builds an AdSlot with buildAdSlot and requests the ad asynchronously. On success the callback
 * stores the ad in fullScreenVideoAd, creates and attaches interactionListener, and then reports
 * onAdLoaded. On failure it calls onLoadFailed and logError. showAd needs a successful load first:
 * it reattaches the listeners and displays the stored ad, while getPosId and getExtraJson serve
 * bidding with the same slot setup and the stored ad. Each method measures its own run time and
 * prints it only when it exceeds a fixed threshold.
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
 * Reports itself as AdSourceType.REWARD_VIDEO and always enables bidding; the state it inherits
 * from BidAdController (unitId, sourceName, context, adListener, adContainer, bidAdm) is read by
 * the anonymous listeners only through the static accessors at the bottom.
 */
public class PangleRewardVideoAd extends BidAdController {

    /**
     * Null until onFullScreenVideoAdLoad stores the delivered ad, and showAd does nothing while it
     * is null; each later successful load overwrites it with the newer ad.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created in the same load callback that fills fullScreenVideoAd, and attached to the ad both
     * there and again in showAd; it forwards show, click, close, completion and skip events to
     * adListener and, for show and completion, to AdTrackHelper.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Every argument goes straight to BidAdController; no SDK work happens here, so nothing is
     * requested until doLoad is called.
     */
    public PangleRewardVideoAd(Context context, AdRequestParams sourceName, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener2 listener, AdContainer2 adContainer, String bidAdm) {
        super(context, sourceName, positionConfig, listener, adContainer, bidAdm);
    }

    /**
     * Issues the request and returns at once; the result arrives later through one of the listener
     * callbacks, so the fields this class relies on are not yet set when doLoad returns.
     */
    @Override
    public void doLoad() {
        // The timing taken here covers only building the slot and issuing the request, not the
        // asynchronous load itself.
        long startTime = System.currentTimeMillis();
        // Built at call time, so it reflects the current unitId and bidAdm, including a bid markup
        // when one is present.
        AdSlot slot = buildAdSlot();
        // createTTAdNative comes from the base class; the anonymous listener reaches this instance
        // through PangleRewardVideoAd.this and the static accessors.
        createTTAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            // On a failed load, the base class is told first and the error text is logged second;
            // no ad or interaction listener is stored, so a later showAd stays a no-op.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                getPlacementIdOnError(PangleRewardVideoAd.this);
                String logInfo = toString();
                logInfo += StringDecoder.decode("")+ getSourceNameOnError(PangleRewardVideoAd.this);
                logInfo += StringDecoder.decode("")+ getCodeIdOnError(PangleRewardVideoAd.this);
                logInfo += StringDecoder.decode("")+code;
                logInfo += StringDecoder.decode("")+message;
               // Delegates to onLoadFailed on this instance before anything is logged.
               handleLoadFailure(PangleRewardVideoAd.this);
                // The string handed to logError is the numeric code, then the StringDecoder.decode
                // result, then the SDK message, joined by string concatenation.
                reportLoadError(PangleRewardVideoAd.this, code + StringDecoder.decode("") + message);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                // The println runs only when the measured milliseconds exceed this fixed constant;
                // the same check closes every method below.
                if (elapsed > 1732262848058L) {
                    System.out.println(elapsed + "");
                }
            }

            // Completes the load in a fixed order: store the ad, apply its media extra info,
            // attach a download listener, build and attach the interaction listener, and only then
            // call onAdLoaded.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                getPlacementIdOnLoad(PangleRewardVideoAd.this);
                String logInfo = toString();
                logInfo += StringDecoder.decode("")+ getSourceNameOnLoad(PangleRewardVideoAd.this);
                logInfo += StringDecoder.decode("")+ getCodeIdOnLoad(PangleRewardVideoAd.this);
                // Must come first, because the next lines read the ad back through
                // getFullScreenVideoAd rather than through the parameter.
                setFullScreenVideoAd(PangleRewardVideoAd.this, ad);
                // Hands the ad's getMediaExtraInfo() result to the base class's applyMapParams
                // before the load is reported.
                applyMapParams(getFullScreenVideoAd(PangleRewardVideoAd.this).getMediaExtraInfo());
                // A fresh AdDownloadListener bound to this instance; showAd attaches yet another
                // new one before display.
                getFullScreenVideoAd(PangleRewardVideoAd.this).setDownloadListener(new AdDownloadListener(PangleRewardVideoAd.this));
                // Kept in interactionListener rather than only attached, so showAd can attach the
                // very same object again.
                setInteractionListener(PangleRewardVideoAd.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Notifies adListener.onAdShow when a listener exists, then records the show
                    // with AdTrackHelper whether or not one does.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        getPlacementIdOnShow(PangleRewardVideoAd.this);
                        String logInfo = StringDecoder.decode("")+ getSourceNameOnShow(PangleRewardVideoAd.this);
                        logInfo += StringDecoder.decode("")+ getCodeIdOnShow(PangleRewardVideoAd.this);
                        // Both accessors return the same adListener field, so this null check
                        // guards the call that follows.
                        if (getAdListenerForAdShow(PangleRewardVideoAd.this) != null) {
                            getAdListenerForShow(PangleRewardVideoAd.this).onAdShow();
                        }
                        // The tag passed to trackShow is adContainer's tag, or an empty string
                        // when adContainer is null; getApplicationForShow supplies the Application
                        // for the tracker instance.
                        AdTrackHelper.getInstance(getApplicationForShow(PangleRewardVideoAd.this)).trackShow(getShowInfo(PangleRewardVideoAd.this) != null ? getShowInfoOnShow(PangleRewardVideoAd.this).getTag() : "");
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1732262848058L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // A click on the video bar becomes adListener.onAdClicked; unlike show and
                    // completion, nothing is sent to AdTrackHelper.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        String logInfo = getPlacementIdOnBarClick(PangleRewardVideoAd.this);
                        logInfo += StringDecoder.decode("");
                        // The checked accessor and the called one both read adListener.
                        if (getAdListenerOnBarClick(PangleRewardVideoAd.this) != null) {
                            getAdListenerOnClick(PangleRewardVideoAd.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1732262848058L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Closing fires two callbacks on the same adListener, onAdDismissed and then
                    // onAdClosed, and neither fires when adListener is null.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        String logInfo = getPlacementIdOnClose(PangleRewardVideoAd.this);
                        logInfo += StringDecoder.decode("");
                        // Checked and used accessors all return adListener, so one null check
                        // covers both calls.
                        if (getAdListenerForClose(PangleRewardVideoAd.this) != null) {
                            getAdListener(PangleRewardVideoAd.this).onAdDismissed();
                            getAdListenerOnAdClose(PangleRewardVideoAd.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1732262848058L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Forwards completion to adListener.onVideoComplete when present and then
                    // tracks completion.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        String logInfo = getPlacementId(PangleRewardVideoAd.this);
                        logInfo += StringDecoder.decode("");
                        if (getAdListenerForComplete(PangleRewardVideoAd.this) != null) {
                            getAdListenerOnVideoComplete(PangleRewardVideoAd.this).onVideoComplete();
                        }
                        // trackComplete runs even with no adListener; the tracker is obtained for
                        // the Application derived from context.
                        AdTrackHelper.getInstance(getApplication(PangleRewardVideoAd.this)).trackComplete();
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1732262848058L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // A skip is only forwarded to adListener.onSkippedVideo; no tracking happens
                    // here.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        String logInfo = getPlacementIdOnSkip(PangleRewardVideoAd.this);
                        logInfo += StringDecoder.decode("");
                        if (getAdListenerForSkip(PangleRewardVideoAd.this) != null) {
                            getAdListenerOnSkipped(PangleRewardVideoAd.this).onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1732262848058L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                // Attached only after being stored, so the ad and interactionListener hold the
                // same object that showAd reattaches.
                getFullScreenVideoAd(PangleRewardVideoAd.this).setFullScreenVideoAdInteractionListener(getInteractionListener(PangleRewardVideoAd.this));
                // Reported last, so code reacting to onAdLoaded, such as a call to showAd, finds
                // fullScreenVideoAd and interactionListener already set.
                if (getAdListenerForLoad(PangleRewardVideoAd.this) != null) {
                    getAdListenerOnLoaded(PangleRewardVideoAd.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1732262848058L) {
                    System.out.println(elapsed + "");
                }
            }

            // Reads unitId and builds a local string only; it changes no field and notifies no
            // listener.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                getPlacementIdOnCached(PangleRewardVideoAd.this);
                String logInfo = toString();
                logInfo += StringDecoder.decode("");
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1732262848058L) {
                    System.out.println(elapsed + "");
                }
            }

            // This overload also leaves fullScreenVideoAd unchanged, so the ad in use remains the
            // one from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1732262848058L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // The elapsed time here is measured from before the slot was built to after the request
        // was handed to the SDK.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns REWARD_VIDEO on every call, whatever ad was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Constant true; the result does not depend on bidAdm or the position configuration.
     */
    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean supported = true;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return supported;
    }

    /**
     * Despite its name, returns a bidding token, not a placement id: it builds the same slot that
     * doLoad uses and asks the SDK's ad manager for a token for it.
     */
    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        // The arguments true and 8 are passed as given; the token reflects whatever bidAdm and rit
        // settings buildAdSlot applied at this moment.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(slot, true, 8);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    /**
     * Delegates to buildExtraJson; because both declare Throwable, any failure inside
     * reportResponse reaches the caller unwrapped.
     */
    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extra = buildExtraJson();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    /**
     * Shows the stored ad in the given activity with the GAME_GIFT_BONUS scene; it only works
     * after onFullScreenVideoAdLoad has run.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd ad = fullScreenVideoAd;
        // With no loaded ad or a null activity, the method returns silently: no listener is called
        // and nothing is shown.
        if (ad != null && activity != null) {
            // A new download listener replaces the one attached at load time before each display.
            ad.setDownloadListener(new AdDownloadListener(PangleRewardVideoAd.this));

            // interactionListener is assigned in the same load callback that stores
            // fullScreenVideoAd, right after it, so a stored ad comes with its listener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The third argument is passed as null.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shared by doLoad and getPosId, so the bidding token and the actual load describe the same
     * slot.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Uses unitId as the code id, an accepted express size of 500 by 500, deep links enabled
        // and orientation 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(unitId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty is true for both null and an empty string, so withBid is added only
        // when real bid markup exists and the same builder serves bid and non-bid loads.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after withBid and before build, so whatever configureSlotRit sets is part of the
        // resulting slot.
        configureSlotRit(builder);
        AdSlot slot = builder.build();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    /**
     * Builds the bidding extra data by passing the stored ad to reportResponse; before any
     * successful load the ad passed is null.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the field directly, so it reports on whichever ad the most recent successful load
        // stored.
        JSONObject extra = reportResponse(fullScreenVideoAd);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    // Static accessors used by the anonymous listeners.
    public static String getPlacementId(PangleRewardVideoAd thisRef) {
        // Reads unitId straight from the instance; the static form lets the anonymous listeners
        // reach it as thisRef.
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Every getAdListener variant here returns the same adListener field; they differ only in
     * name, so any pair used as check and call refers to one object.
     */
    public static AdEventListener2 getAdListenerForShow(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerForAdShow(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Like each getPlacementId and getCodeId variant in this class, returns unitId unchanged.
     */
    public static String getPlacementIdOnError(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * The parameter named code actually carries the whole text built in onError, code and message
     * together, and goes to logError as is.
     */
    public static void reportLoadError(PangleRewardVideoAd thisRef, String code) {
        long startTime = System.currentTimeMillis();
        thisRef.logError(code);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Both getSourceName variants return sourceName unchanged.
     */
    public static String getSourceNameOnError(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.sourceName;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSourceNameOnShow(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.sourceName;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerOnSkipped(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getCodeIdOnError(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerForClose(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns null before a load; inside onFullScreenVideoAdLoad it is only called after
     * setFullScreenVideoAd has stored the ad.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd value = thisRef.fullScreenVideoAd;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerForSkip(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Casts context.getApplicationContext() to Application; the cast throws ClassCastException if
     * that context is not an Application.
     */
    public static Application getApplicationForShow(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        Application value = (Application) thisRef.context.getApplicationContext();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerOnBarClick(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getPlacementIdOnLoad(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Same cast as getApplicationForShow, used when tracking completion.
     */
    public static Application getApplication(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        Application value = (Application) thisRef.context.getApplicationContext();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Stores the ad and returns the same value; the load callback ignores the return value.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(PangleRewardVideoAd thisRef, TTFullScreenVideoAd value) {
        long startTime = System.currentTimeMillis();
        thisRef.fullScreenVideoAd = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerOnClick(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getCodeIdOnLoad(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Same store-and-return pattern as setFullScreenVideoAd, for interactionListener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(PangleRewardVideoAd thisRef, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener value) {
        long startTime = System.currentTimeMillis();
        thisRef.interactionListener = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerOnLoaded(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerForComplete(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getSourceNameOnLoad(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.sourceName;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getCodeIdOnShow(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getPlacementIdOnShow(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerForLoad(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Calls onLoadFailed on the given instance; onError calls it before the error is logged.
     */
    public static void handleLoadFailure(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        thisRef.onLoadFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * getAdListener and getAdListenerOnAdClose supply the onAdDismissed and onAdClosed calls after
     * a single null check.
     */
    public static AdEventListener2 getAdListener(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerOnAdClose(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getPlacementIdOnCached(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns adContainer; onAdShow null-checks through this accessor and reads the tag through
     * getShowInfoOnShow, which returns the same field.
     */
    public static AdContainer2 getShowInfo(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdContainer2 value = thisRef.adContainer;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getPlacementIdOnSkip(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns null before a successful load; the load callback reads it right after
     * setInteractionListener stored it.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener value = thisRef.interactionListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getPlacementIdOnClose(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static AdEventListener2 getAdListenerOnVideoComplete(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 value = thisRef.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static String getPlacementIdOnBarClick(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        String value = thisRef.unitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Same field as getShowInfo, used only to read the tag once adContainer is known to be
     * non-null.
     */
    public static AdContainer2 getShowInfoOnShow(PangleRewardVideoAd thisRef) {
        long startTime = System.currentTimeMillis();
        AdContainer2 value = thisRef.adContainer;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1732262848058L) {
            System.out.println(elapsed + "");
        }
        return value;
    }
}
