/*
 * Wraps a TTAdSdk rewarded video ad as a BidAdController so it can take part in bidding, loading
 * and showing. doLoad requests the ad asynchronously; on success the ad and a freshly built
 * interaction listener are stored in fields and adListener hears onAdLoaded. showAd then
 * re-attaches that listener, registers cacheKey with AdManager and presents the ad. The
 * interaction callbacks forward events to adListener and update statisticsAdBean and
 * AdTrackHelper, while rewardGranted lets onRewarded fire at most once per wrapper. showAd does
 * nothing until a load has succeeded, because it checks rewardVideoAd for null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdWrapper extends BidAdController {

    /**
     * Null until onRewardVideoAdLoad stores the loaded ad; showAd and the expiry check in
     * onVideoError both test it for null first.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Flipped from false to true by compareAndSet on the first granted reward and never reset
     * here, so adListener.onRewarded runs at most once for this wrapper.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Sent to AdManager.cacheAd together with cacheKey each time showAd presents the ad; the
     * constructor leaves one entry in it.
     */
    public ArrayList<String> pendingKeys;
    /**
     * Looked up through AdManager.isCached when the ad shows, after showAd has registered it with
     * cacheAd.
     */
    public String cacheKey;
    /**
     * Kept after load so showAd can attach the same listener again just before showing.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    public RewardVideoAdWrapper(Context context, AdRequestParams adSourceInfo, PositionConfigBean.PositionConfigItem adShowBean, AdEventListener2 adCallback, AdContainer2 adContainer, String s) {
        super(context, adSourceInfo, adShowBean, adCallback, adContainer, s);
        // Appending hashCode() of this instance keeps wrappers of the same position type apart
        // under their own keys.
        cacheKey = StringDecoder.decode("") + adShowBean.getAdPositionType() + hashCode();
        pendingKeys = new ArrayList<>();
        pendingKeys.add(StringDecoder.decode(""));
    }

    /**
     * Reports ready without checking load state; a show before a successful load is absorbed by
     * the null check in showAd.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848053L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot from createAdSlot is the same one getPosId uses for its bidding token; results
        // arrive later through the listener below.
        createTTAdNative().loadRewardVideoAd(createAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String tag = RewardVideoAdWrapper.this.getClass().getSimpleName() + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + positionId + StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                // Load failure is reported to the base class first, then logged as the error code
                // joined to the message.
                onLoadFailed();
                logError(i + StringDecoder.decode("") + s);
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1732262848052L) {
                    System.out.println(currentTimeMillis1 + "");
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                String tag = RewardVideoAdWrapper.this.getClass().getSimpleName() + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + positionId;
                // Stored before anything else so the interaction callbacks, showAd and
                // buildExtraJson all see this ad.
                rewardVideoAd = ttRewardVideoAd;
                applyMapParams(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdWrapper.this));
                // A new interaction listener is built for each successful load, so its callbacks
                // close over this wrapper's current state.
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        String tag = StringDecoder.decode("") + sourceName + StringDecoder.decode("") + positionId;
                        // Whether cacheKey and the ad id are known to AdManager is written onto
                        // statisticsAdBean before adListener is told, so the listener sees the
                        // updated stats.
                        boolean cached = AdManager.getInstance().isCached(cacheKey);
                        statisticsAdBean.setEnabled2(cached);
                        boolean inList = AdManager.getInstance().isInList(StringDecoder.decode(""), statisticsAdBean.getAdId());
                        statisticsAdBean.setSticky(inList);
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        // Tracking runs whether or not a listener is set; with no container an
                        // empty tag is sent.
                        AdTrackHelper.getInstance((Application) context.getApplicationContext()).trackShow(adContainer != null ? adContainer.getTag() : "");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262848052L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        String tag = StringDecoder.decode("");
                        // The session id is refreshed only when there is a listener to report the
                        // click to.
                        if (adListener != null) {
                            statisticsAdBean.setSessionId(AdManager.getInstance().getSessionId());
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262848052L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        String tag = RewardVideoAdWrapper.this.getClass().getSimpleName() + StringDecoder.decode("");
                        // Dismissal is reported before the session id refresh and the close event,
                        // and nothing is reported when adListener is null.
                        if (adListener != null) {
                            adListener.onAdDismissed();
                            statisticsAdBean.setSessionId(AdManager.getInstance().getSessionId());
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262848052L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        String tag = RewardVideoAdWrapper.this.getClass().getSimpleName() + StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        // The completion event is tracked even when no listener is set.
                        AdTrackHelper.getInstance((Application) context.getApplicationContext()).trackEvent();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262848052L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdManager.getInstance().isCached(cacheKey);
                        String tag = RewardVideoAdWrapper.this.getClass().getSimpleName() + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + positionId;
                        AdTrackHelper.getInstance((Application) context.getApplicationContext()).trackEvent();
                        // True only when an ad is held and the current time in milliseconds is
                        // past its expiration timestamp, e.g. expiry 1000 and now 1500 gives true,
                        // which adds a second part to the error report.
                        boolean expired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        reportShowError(new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(expired ? StringDecoder.decode("") : "").toString());
                        // After the report, the listener is sent code -500 through
                        // dispatchCallback, as onError or as onAdFallback depending on its type.
                        dispatchCallback(-500, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262848052L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean success, int i, String s, int i1, String s1) {
                        // This deprecated callback grants nothing; rewards are handled only in
                        // onRewardArrived.
                        long currentTimeMillis = System.currentTimeMillis();
                        String tag = StringDecoder.decode("") + success;
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262848052L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Reward name, amount, trade id and error details are all read from
                        // extraInfo through this wrapper.
                        RewardArrivedData data = new RewardArrivedData(extraInfo);
                        String summary = StringDecoder.decode("") + isRewardValid + StringDecoder.decode("") + rewardType + StringDecoder.decode("") + data.getRewardName() + StringDecoder.decode("") + data.getRewardAmount() + StringDecoder.decode("") + data.getTradeId();
                        String tag;
                        // The reward trigger fires at most once per loaded ad
                        if (!isRewardValid) {
                            // An invalid reward reaches only listeners that are AdCallback, as a
                            // show error; rewardGranted stays false, so a later valid arrival can
                            // still grant.
                            tag = StringDecoder.decode("") + data.getErrorCode() + StringDecoder.decode("") + data.getErrorMessage();
                            if (adListener instanceof AdCallback) {
                                ((AdCallback) adListener).onAdShowError(new AdLoadError(data.getErrorCode(), data.getErrorMessage()));
                            }
                        } else if (rewardType == 0) {
                            // Type 0 and every other type both grant the same onRewarded; they
                            // differ only in the text built for the tag.
                            tag = StringDecoder.decode("") + data.getRewardName() + StringDecoder.decode("") + data.getRewardAmount();
                            // Because && short-circuits, the flag is not consumed when adListener
                            // is null, so a reward with no listener leaves the grant open.
                            if (adListener != null && rewardGranted.compareAndSet(false, true)) {
                                adListener.onRewarded();
                            }
                        } else if (adListener != null && rewardGranted.compareAndSet(false, true)) {
                            adListener.onRewarded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262848052L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1732262848052L) {
                            System.out.println(elapsed + "");
                        }
                    }
                };
                // Attached before onAdLoaded so a caller that shows right away already has events
                // wired.
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262848052L) {
                    System.out.println(elapsed + "");
                }
            }

            // Neither cache notification changes state; readiness rests on onRewardVideoAdLoad
            // alone.
            @Override
            public void onRewardVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262848052L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1732262848052L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848053L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a bidding token from the TTAdSdk ad manager for the same slot doLoad requests,
        // in place of a plain position id.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848053L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to buildExtraJson so the timing wrapper here covers only the call.
        JSONObject extra = buildExtraJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848053L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    public JSONObject buildExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes whatever ad is held, which is still null if no load has succeeded.
        JSONObject extra = reportResponse(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848053L) {
            System.out.println(elapsed + "");
        }
        return extra;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded ad or no activity the call returns silently and no callback is sent.
        if (rewardVideoAd != null && activity != null) {
            // Re-attaching ensures the listener built at load time receives this show's events.
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            // Registered before the ad is shown, so the isCached lookup in onAdShow runs after
            // this key is recorded.
            AdManager.getInstance().cacheAd(cacheKey, pendingKeys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848053L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * With no listener nothing happens; an AdCallback listener gets onError carrying the code and
     * message, and any other listener gets onAdFallback without them.
     */
    public final void dispatchCallback(int tip, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onError(new AdLoadError(tip, msg));
            } else {
                adListener.onAdFallback();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1732262848053L) {
            System.out.println(elapsed + "");
        }
    }
}
