/*
 * Wraps an ad fetched through AdManager4 in the BiddingAdLoader2 contract. doLoad or
 * processResponse asks the manager for an ad, the load callback stores the returned InterstitialAd
 * in rewardAd, and showAd later attaches an interaction listener and shows that ad in an Activity.
 * Show, click, skip, close and error events are relayed to the inherited adListener, and failures
 * go to the inherited reportFailure and reportShowError. The anonymous callbacks read the
 * inherited adListener, logTag, sourceId and positionId through static one-field accessors that
 * take the loader as an argument. Apart from the constructor, each method times its own body and
 * prints the elapsed milliseconds only when they exceed a large long constant, which never changes
 * a return value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Loader for one ad slot whose fetched ad is kept as an InterstitialAd; slotKey, adSourceKey,
 * adListener, logTag, sourceId and positionId are not declared here and come from
 * BiddingAdLoader2.
 */
public class AdSplashLoader extends BiddingAdLoader2 {

    /**
     * Holds the ad from a successful load and is null until setAdData runs; getExtraInfo and
     * showAd null-check it, while getListener returns it as is. Being public, code outside this
     * class can also replace it.
     */
    public InterstitialAd rewardAd;

    /**
     * Reports FULL_VIDEO for every instance; the timing probe around it cannot change that value.
     */
    @Override
    public AdSourceType getAdSourceType() {
        // Timing probe start: the difference taken two lines down is printed only when it exceeds
        // the constant. For example, a start of 1000 and a second reading of 1003 give an elapsed
        // 3, far below the constant, so nothing prints and the method just returns.
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType it = AdSourceType.FULL_VIDEO;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1732262845781L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return it;
    }

    /**
     * Answers true whether or not rewardAd is set, so a caller cannot learn from it whether a load
     * succeeded; the null check inside showAd is what stops a show before a load.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1732262845781L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return true;
    }

    /**
     * Passes every argument straight to BiddingAdLoader2 and sets no state of its own, so rewardAd
     * starts out null.
     */
    public AdSplashLoader(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, AdContainer2 adContainer2, String str) {
        super(context, adRequestParams, positionConfigItem, adEventListener, adContainer2, str);
    }

    /**
     * Delegates to the stored ad's own extra info and yields null before any ad has been stored,
     * so callers must accept a null JSONObject.
     */
    @Override
    public JSONObject getExtraInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Read once into a local so that the null test and the call that follows both use the same
        // reference.
        AdDataHolder adDataHolder = this.rewardAd;
        JSONObject extraInfo = adDataHolder != null ? adDataHolder.getExtraInfo() : null;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1732262845781L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return extraInfo;
    }

    /**
     * Despite the name, this returns the stored ad itself as an AdDataHolder, or null while
     * nothing has been loaded.
     */
    @Override
    public AdDataHolder<?> getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        InterstitialAd interstitialAd = this.rewardAd;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1732262845781L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return interstitialAd;
    }

    /**
     * Static setter used by both load callbacks: it stores the ad on the given loader and returns
     * the same reference. Passing null clears the stored ad, after which showAd does nothing.
     */
    public static InterstitialAd setAdData(AdSplashLoader adSplashLoader, InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adSplashLoader.rewardAd = interstitialAd;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1732262845781L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return interstitialAd;
    }

    /**
     * Shows the stored ad only when both the ad and the activity are non-null; if either is null
     * it returns silently without reporting anything to the listener or the superclass.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AdDataHolder adDataHolder = this.rewardAd;
        if (adDataHolder != null && activity != null) {
            // The interaction listener is attached before show is called, so events the ad raises
            // while being shown are already routed to adListener.
            adDataHolder.setInteractionListener(new AdInteractionListener() {
                @Override
                public void onAdShow() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Each event re-reads logTag, sourceId and positionId through its own accessor
                    // at the moment the event fires, not values captured when showAd ran.
                    AdSplashLoader.logTagForShow(AdSplashLoader.this);
                    String message = StringCodec.decode("")
                            + AdSplashLoader.sourceIdForShow(AdSplashLoader.this)
                            + StringCodec.decode("")
                            + AdSplashLoader.positionIdForShow(AdSplashLoader.this);
                    // The relay is guarded by a null test on adListener, so with no listener the
                    // show event reaches no one; the same guard pattern repeats in the other event
                    // handlers.
                    if (AdSplashLoader.adListenerBeforeShow(AdSplashLoader.this) != null) {
                        AdSplashLoader.adListenerForShow(AdSplashLoader.this).onAdShow();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1732262845781L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                }

                // A skipped video is relayed as onSkippedVideo, again only when adListener is
                // non-null.
                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AdSplashLoader.logTagForSkipped(AdSplashLoader.this);
                    String message = StringCodec.decode("")
                            + AdSplashLoader.sourceIdForSkipped(AdSplashLoader.this)
                            + StringCodec.decode("")
                            + AdSplashLoader.positionIdForSkipped(AdSplashLoader.this);
                    if (AdSplashLoader.adListenerBeforeSkipped(AdSplashLoader.this) != null) {
                        AdSplashLoader.adListenerForSkipped(AdSplashLoader.this).onSkippedVideo();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1732262845781L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                }

                // On close the listener gets onAdExposed first and onAdClosed second, both
                // triggered by this single close event; onAdShow above never reports exposure, so
                // exposure is counted only when the ad closes.
                @Override
                public void onAdClosed() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AdSplashLoader.logTagForClosed(AdSplashLoader.this);
                    String message = StringCodec.decode("")
                            + AdSplashLoader.sourceIdForClosed(AdSplashLoader.this)
                            + StringCodec.decode("")
                            + AdSplashLoader.positionIdForClosed(AdSplashLoader.this);
                    if (AdSplashLoader.adListenerBeforeClosed(AdSplashLoader.this) != null) {
                        AdSplashLoader.adListenerForExposed(AdSplashLoader.this).onAdExposed();
                        AdSplashLoader.adListenerForClosed(AdSplashLoader.this).onAdClosed();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1732262845781L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                }

                @Override
                public void onAdClicked() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AdSplashLoader.logTagForClicked(AdSplashLoader.this);
                    String message = StringCodec.decode("")
                            + AdSplashLoader.sourceIdForClicked(AdSplashLoader.this)
                            + StringCodec.decode("")
                            + AdSplashLoader.positionIdForClicked(AdSplashLoader.this);
                    if (AdSplashLoader.adListenerBeforeClicked(AdSplashLoader.this) != null) {
                        AdSplashLoader.adListenerForClicked(AdSplashLoader.this).onAdClicked();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1732262845781L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                }

                // A show error here goes to reportShowError as the code, the decoded separator and
                // the message joined into one string, but adListener hears nothing of it, unlike
                // in handleError below.
                @Override
                public void onError(int i, String str) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AdSplashLoader.logTagForError(AdSplashLoader.this);
                    String message = StringCodec.decode("")
                            + AdSplashLoader.sourceIdForError(AdSplashLoader.this)
                            + StringCodec.decode("")
                            + AdSplashLoader.positionIdForError(AdSplashLoader.this);
                    AdSplashLoader.reportShowErrorOnError(AdSplashLoader.this,
                            i + StringCodec.decode("") + str);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1732262845781L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                }

                // Reports the show error the same way as onError, then, if a listener exists,
                // chooses the callback by type: an AdCallback gets onError with an AdError2
                // carrying the same code and message, while any other listener gets onAdFallback
                // instead.
                @Override
                public void handleError(int i, String str) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AdSplashLoader.logTagForHandleError(AdSplashLoader.this);
                    String message = StringCodec.decode("")
                            + AdSplashLoader.sourceIdForHandleError(AdSplashLoader.this)
                            + StringCodec.decode("")
                            + AdSplashLoader.positionIdForHandleError(AdSplashLoader.this);
                    AdSplashLoader.reportShowErrorOnHandleError(AdSplashLoader.this,
                            i + StringCodec.decode("") + str);
                    if (AdSplashLoader.adListenerBeforeHandleError(AdSplashLoader.this) != null) {
                        if (AdSplashLoader.adListenerForTypeCheck(AdSplashLoader.this) instanceof AdCallback) {
                            ((AdCallback) AdSplashLoader.adListenerAsCallbackForHandleError(AdSplashLoader.this))
                                    .onError(new AdError2(i, str));
                        } else {
                            AdSplashLoader.adListenerForFallback(AdSplashLoader.this).onAdFallback();
                        }
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1732262845781L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                }

                // Video start only reads the log tag and ids; no event is forwarded to adListener
                // for it.
                @Override
                public void onVideoStart() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AdSplashLoader.logTagForVideoStart(AdSplashLoader.this);
                    String message = StringCodec.decode("")
                            + AdSplashLoader.sourceIdForVideoStart(AdSplashLoader.this)
                            + StringCodec.decode("")
                            + AdSplashLoader.positionIdForVideoStart(AdSplashLoader.this);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1732262845781L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                }

                // Video completion reaches the listener under a different name, onVideoFinish.
                @Override
                public void onVideoComplete() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AdSplashLoader.logTagForVideoComplete(AdSplashLoader.this);
                    String message = StringCodec.decode("")
                            + AdSplashLoader.sourceIdForVideoComplete(AdSplashLoader.this)
                            + StringCodec.decode("")
                            + AdSplashLoader.positionIdForVideoComplete(AdSplashLoader.this);
                    if (AdSplashLoader.adListenerBeforeVideoComplete(AdSplashLoader.this) != null) {
                        AdSplashLoader.adListenerForVideoComplete(AdSplashLoader.this).onVideoFinish();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1732262845781L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                }
            });
            // Reached only inside the null check above, so rewardAd is non-null here unless the
            // public field is changed in between.
            this.rewardAd.show(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Starts a load through the AdManager4 singleton for slotKey with the request from
     * buildResult; the ad arrives later through the callback, so rewardAd may still be null when
     * this method returns.
     */
    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdManager4.getInstance().load(slotKey, buildResult(), new AdLoadCallback2() {
            @Override
            public void onFail(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdSplashLoader.logTagForLoadFail(AdSplashLoader.this);
                String message = StringCodec.decode("")
                        + AdSplashLoader.sourceIdForLoadFail(AdSplashLoader.this)
                        + StringCodec.decode("")
                        + AdSplashLoader.positionIdForLoadFail(AdSplashLoader.this)
                        + StringCodec.decode("") + i
                        + StringCodec.decode("") + str;
                AdSplashLoader.destroyOnLoadFail(AdSplashLoader.this);
                AdSplashLoader.reportFailureOnLoadFail(AdSplashLoader.this,
                        i + StringCodec.decode("") + str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                // This comparison uses a constant one smaller than the other probes; it still only
                // decides whether the elapsed value is printed.
                if (currentTimeMillis3 > 1732262845780L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdLoaded(AdDataHolder adDataHolder) {
                long currentTimeMillis2 = System.currentTimeMillis();
                handleLoaded((InterstitialAd) adDataHolder);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1732262845780L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            // Stores the ad before calling onAdLoaded, so a listener that reacts by calling
            // getListener or showAd already finds the ad in rewardAd; swapping the two steps would
            // let it see null.
            public void handleLoaded(InterstitialAd interstitialAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdSplashLoader.logTagForLoaded(AdSplashLoader.this);
                String message = StringCodec.decode("")
                        + AdSplashLoader.sourceIdForLoaded(AdSplashLoader.this)
                        + StringCodec.decode("")
                        + AdSplashLoader.positionIdForLoaded(AdSplashLoader.this);
                AdSplashLoader.setAdData(AdSplashLoader.this, interstitialAd);
                if (AdSplashLoader.adListenerBeforeLoaded(AdSplashLoader.this) != null) {
                    AdSplashLoader.adListenerForLoaded(AdSplashLoader.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1732262845780L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Bidding path: hands a server response and the AdRequest to AdManager4.loadWithPayload under
     * adSourceKey and returns that call's boolean unchanged. Unlike doLoad, its callback sends no
     * onAdLoaded to adListener and, on failure, neither reports nor destroys the loader.
     */
    @Override
    public boolean processResponse(JSONObject jSONObject, AdRequest adRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loadWithPayload = AdManager4.getInstance().loadWithPayload(adSourceKey, jSONObject, adRequest, new AdLoadCallback2() {
            @Override
            public void onFail(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1732262845781L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            @Override
            public void onAdLoaded(AdDataHolder adDataHolder) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Same cast requirement as in doLoad: the delivered holder has to be an
                // InterstitialAd.
                handleLoaded((InterstitialAd) adDataHolder);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1732262845781L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }

            // Only stores the ad; no listener event is raised from the payload path.
            public void handleLoaded(InterstitialAd interstitialAd) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdSplashLoader.setAdData(AdSplashLoader.this, interstitialAd);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1732262845781L) {
                    System.out.println(currentTimeMillis3 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return loadWithPayload;
    }

    /**
     * Returns positionId as it stands when called; the click handler reads it for its event
     * fields.
     */
    public static String positionIdForClicked(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * positionId for the load-success handler in doLoad, read after the manager has answered.
     */
    public static String positionIdForLoaded(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * Read for the null test in onAdClicked; the call itself then reads adListener again through
     * adListenerForClicked.
     */
    public static AdEventListener2 adListenerBeforeClicked(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * positionId for doLoad's failure handler, where it is joined with the failure code and
     * message.
     */
    public static String positionIdForLoadFail(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * Returns logTag for the onAdShow handler; the field is read at event time, not when showAd
     * ran.
     */
    public static String logTagForShow(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }

    /**
     * sourceId for the onError handler, which then reports through reportShowErrorOnError.
     */
    public static String sourceIdForError(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * sourceId for doLoad's failure handler, read before destroyOnLoadFail tears the loader down.
     */
    public static String sourceIdForLoadFail(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * positionId for the onSkippedVideo handler.
     */
    public static String positionIdForSkipped(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * logTag for the load-success handler in doLoad; the payload path in processResponse does not
     * read it.
     */
    public static String logTagForLoaded(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }

    /**
     * Supplies the listener that receives onAdShow once adListenerBeforeShow has found it
     * non-null.
     */
    public static AdEventListener2 adListenerForShow(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * positionId for the onAdClosed handler.
     */
    public static String positionIdForClosed(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * Listener that receives onAdExposed inside onAdClosed, ahead of the onAdClosed call itself.
     */
    public static AdEventListener2 adListenerForExposed(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * Null test for the load-success relay; when it is null the ad is still stored but no
     * onAdLoaded is sent.
     */
    public static AdEventListener2 adListenerBeforeLoaded(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * Re-reads adListener for the cast to AdCallback in handleError, after adListenerForTypeCheck
     * has passed the instanceof test.
     */
    public static AdEventListener2 adListenerAsCallbackForHandleError(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * sourceId for the video-complete handler.
     */
    public static String sourceIdForVideoComplete(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * Listener that receives onAdClosed, called after onAdExposed on the same close event.
     */
    public static AdEventListener2 adListenerForClosed(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * sourceId for handleError, read before the error is reported and the listener is chosen by
     * type.
     */
    public static String sourceIdForHandleError(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * sourceId for the onAdClicked handler.
     */
    public static String sourceIdForClicked(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * Forwards the joined code-and-message string from onError to the inherited reportShowError;
     * reportShowErrorOnHandleError does the same for handleError.
     */
    public static void reportShowErrorOnError(AdSplashLoader adSplashLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adSplashLoader.reportShowError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * positionId for the onAdShow handler.
     */
    public static String positionIdForShow(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * positionId for the onError handler.
     */
    public static String positionIdForError(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * logTag for doLoad's failure handler.
     */
    public static String logTagForLoadFail(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }

    /**
     * Listener that receives onVideoFinish when the ad reports its video complete.
     */
    public static AdEventListener2 adListenerForVideoComplete(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * logTag for the onVideoStart handler, which forwards nothing to the listener.
     */
    public static String logTagForVideoStart(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }

    /**
     * Null test for the close relay; when it is null neither onAdExposed nor onAdClosed is sent.
     */
    public static AdEventListener2 adListenerBeforeClosed(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * Listener that receives onSkippedVideo after the null test in adListenerBeforeSkipped.
     */
    public static AdEventListener2 adListenerForSkipped(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * positionId for handleError.
     */
    public static String positionIdForHandleError(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * Null test for the show relay in onAdShow.
     */
    public static AdEventListener2 adListenerBeforeShow(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * sourceId for the onVideoStart handler.
     */
    public static String sourceIdForVideoStart(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * positionId for the onVideoStart handler.
     */
    public static String positionIdForVideoStart(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * sourceId for the onAdClosed handler.
     */
    public static String sourceIdForClosed(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * logTag for the onAdClosed handler.
     */
    public static String logTagForClosed(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }

    /**
     * Listener that receives onAdFallback when handleError finds it is not an AdCallback.
     */
    public static AdEventListener2 adListenerForFallback(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * logTag for the onSkippedVideo handler.
     */
    public static String logTagForSkipped(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }

    /**
     * sourceId for the onAdShow handler.
     */
    public static String sourceIdForShow(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * Listener that receives onAdClicked after the null test in adListenerBeforeClicked.
     */
    public static AdEventListener2 adListenerForClicked(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * sourceId for the load-success handler in doLoad.
     */
    public static String sourceIdForLoaded(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * Read only for the instanceof AdCallback test in handleError; the cast afterwards uses a
     * separate read.
     */
    public static AdEventListener2 adListenerForTypeCheck(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * Listener that receives onAdLoaded, which runs only after setAdData has stored the ad.
     */
    public static AdEventListener2 adListenerForLoaded(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * positionId for the video-complete handler.
     */
    public static String positionIdForVideoComplete(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adSplashLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionId;
    }

    /**
     * Calls the inherited destroy; doLoad's failure handler runs it before
     * reportFailureOnLoadFail, so the loader is torn down by the time the failure is reported.
     */
    public static void destroyOnLoadFail(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adSplashLoader.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * logTag for handleError.
     */
    public static String logTagForHandleError(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }

    /**
     * sourceId for the onSkippedVideo handler.
     */
    public static String sourceIdForSkipped(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = adSplashLoader.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceId;
    }

    /**
     * Null test for the skip relay; with no listener the skip goes unreported.
     */
    public static AdEventListener2 adListenerBeforeSkipped(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * Passes the joined failure string to the inherited reportFailure; it is reached from doLoad's
     * failure handler only, not from processResponse.
     */
    public static void reportFailureOnLoadFail(AdSplashLoader adSplashLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adSplashLoader.reportFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * logTag for the onError handler.
     */
    public static String logTagForError(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }

    /**
     * logTag for the video-complete handler.
     */
    public static String logTagForVideoComplete(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }

    /**
     * Null test in handleError: with no listener the show error is still reported, but neither
     * onError nor onAdFallback is sent.
     */
    public static AdEventListener2 adListenerBeforeHandleError(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * Null test for the video-complete relay before onVideoFinish is sent.
     */
    public static AdEventListener2 adListenerBeforeVideoComplete(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = adSplashLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adEventListener;
    }

    /**
     * Same forwarding to reportShowError as reportShowErrorOnError, but reached from handleError,
     * which then also notifies the listener.
     */
    public static void reportShowErrorOnHandleError(AdSplashLoader adSplashLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adSplashLoader.reportShowError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * logTag for the onAdClicked handler, read when the click arrives.
     */
    public static String logTagForClicked(AdSplashLoader adSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adSplashLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1732262845781L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return logTag;
    }
}
