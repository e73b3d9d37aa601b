/*
 * Wraps one rewarded-video ad from the KsAdSDK library behind the BaseAdController contract.
 * doLoad runs requestRewardVideo through runWithSdk. The load callback keeps the first returned ad
 * in rewardVideoAd, or resets state and reports a failure. showAd then attaches an interaction
 * listener, builds the play config and shows that stored ad, translating each SDK event into calls
 * on adListener and updates to statisticsAdBean. showAd and getExtraJson both depend on a
 * successful load having set rewardVideoAd first, and cacheKey ties the load, show, start and
 * error reports for one instance together in AdManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手
 */
public class KsRewardVideoAdProvider extends BaseAdController {
    /**
     * Set only by a successful load callback and read by showAd and getExtraJson; it stays null
     * until then.
     */
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Key under which this instance reports to AdManager at show time, play start and play error.
     */
    public String cacheKey;
    public ArrayList<String> requestKeys;
    public KsRewardVideoAdProvider(Context context,
                                   AdRequestParams adSourceInfo,
                                   PositionConfigBean.PositionConfigItem positionItem,
                                   AdEventListener2 callback,
                                   AdContainer2 adContainer, String mode) {
        super(context, adSourceInfo,positionItem, callback,adContainer,mode);
        // Ends in this object's hashCode, so two providers for the same position type usually get
        // different keys.
        cacheKey = StringDecoder.decode("") + positionItem.getAdPositionType() + hashCode();
        requestKeys = new ArrayList<>();
        // Holds exactly one key, which showAd hands to AdManager.report along with cacheKey.
        requestKeys.add(StringDecoder.decode(""));
    }

    @Override
    public void doLoad() {
        // Passes the request as a lambda, so when and on which thread it runs is decided by
        // runWithSdk.
        runWithSdk(() -> requestRewardVideo());
    }

    private void requestRewardVideo() {
        long count = 0;
        long startTime = 0;
        startTime = System.currentTimeMillis();
        // The scene comes from the inherited buildSceneBuilder; the call returns at once and the
        // result arrives later through one of the listener methods below.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                String tag = logTag;
                String message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                // State is reset before the failure is reported, so anything reacting to the
                // report sees the provider already cleared.
                resetState();
                reportFailure(code + StringDecoder.decode("") + msg);
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                String tag = logTag;
                String message = StringDecoder.decode("");
                // Only the first ad is used; a null list, an empty list or a null first element
                // all take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // Reward extras are read from the new ad before listeners hear of the load, so
                    // that data is ready for them.
                    handleRewardExtra(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Same reset-then-report order as onError, but with a fixed message and no SDK
                    // code.
                    resetState();
                    reportFailure(StringDecoder.decode(""));
                }
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }
        });
        count = System.currentTimeMillis() - startTime;
        if (count > 1732262847134L) {
            System.out.println(count + "");
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long count = 0;
        long startTime = 0;
        startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the ad's own concrete class, not its superclasses. It
        // throws NoSuchFieldException if that class has no such field, and NullPointerException if
        // no ad has been loaded yet.
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed because the field is not public; without it, get would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo;
        // callers receive it through throws Throwable.
        AdInfo adInfo = (AdInfo) declaredField.get(rewardVideoAd);
        count = System.currentTimeMillis() - startTime;
        if (count > 1732262847134L) {
            System.out.println(count + "");
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long count = 0;
        long startTime = 0;
        startTime = System.currentTimeMillis();
        // Returns without any callback when there is no ad, the SDK reports it as not enabled, or
        // there is no activity, so a caller gets no signal that nothing was shown.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            count = System.currentTimeMillis() - startTime;
            if (count > 1732262847134L) {
                System.out.println(count + "");
            }
            return;
        }
        // The listener is attached before showRewardVideoAd so that no early event, such as play
        // start, is lost.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                final String tag = logTag;
                String message = StringDecoder.decode("");
                if (adListener != null) {
                    // Records AdManager's enabled flag on the statistics bean just before the
                    // click is forwarded, so listeners read the current value.
                    statisticsAdBean.setEnabled(AdManager.getInstance().isEnabled());
                    adListener.onAdClicked();
                }
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onPageDismiss() {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                final String tag = logTag;
                String message = StringDecoder.decode("");
                if (adListener != null) {
                    statisticsAdBean.setEnabled(AdManager.getInstance().isEnabled());
                    // Two callbacks in a fixed order: dismissed first, then closed.
                    adListener.onAdDismissed();
                    adListener.onAdClosed();
                }
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                // The key is reported before the error paths run, as in onVideoPlayStart, so
                // AdManager sees the attempt even when playback fails.
                AdManager.getInstance().reportAdKey(cacheKey);
                final String tag = logTag;
                final String source = StringDecoder.decode("") + i + StringDecoder.decode("") + i1;
                // Both SDK codes go into the report; notifyError keeps i as the numeric code and
                // puts i1 only into the message text.
                reportShowError(i + StringDecoder.decode("") + i1);
                notifyError(i, StringDecoder.decode("") + i1);
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                final String tag = logTag;
                String message = StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onVideoPlayStart() {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                final String tag = logTag;
                String message = StringDecoder.decode("");
                // The boolean AdManager returns for this key is kept on the statistics bean before
                // onAdShow fires.
                boolean loadStatus = AdManager.getInstance().reportAdKey(cacheKey);
                statisticsAdBean.setEnabled2(loadStatus);
                // Compares the bean's source against a fixed decoded value, and stores the result
                // as the sticky flag.
                boolean enabled = AdManager.getInstance().checkSource(StringDecoder.decode(""), statisticsAdBean.getSource());
                statisticsAdBean.setSticky(enabled);
                if (adListener != null) {
                    adListener.onAdShow();
                }
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onVideoPlayEnd() {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                final String tag = logTag;
                String message = StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                final String tag = logTag;
                String message = StringDecoder.decode("") +extraRewardType;
                // Only type 1 pays out, and only listeners that implement AdCallback receive it;
                // other types, or a plain listener, change nothing.
                if (extraRewardType == 1) {
                    if (adListener != null) {
                        if (adListener instanceof AdCallback) {
                            ((AdCallback) adListener).onExtraReward(new RewardPlayConfigAdapter());
                        }
                    }
                } else {
                    final String tag2 = logTag;
                    String message2 = StringDecoder.decode("") +extraRewardType+ StringDecoder.decode("");
                }
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onRewardVerify() {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                final String tag = logTag;
                String message = StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onRewarded();
                }
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }

            @Override
            public void onRewardStepVerify(int i, int i1) {
                long count = 0;
                long startTime = 0;
                startTime = System.currentTimeMillis();
                count = System.currentTimeMillis() - startTime;
                if (count > 1732262847134L) {
                    System.out.println(count + "");
                }
            }
        });
        String message = StringDecoder.decode("") + bidPrice;
        // Portrait playback is fixed by showLandscape(false).
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // videoMode 0 leaves the SDK's sound default alone; 1 turns sound off; any other value
        // turns it on.
        if (videoMode != 0) {
            config.setVideoSoundEnable(videoMode != 1);
        }
        // Reported before showRewardVideoAd, so AdManager has the key even if showing fails right
        // away.
        AdManager.getInstance().report(cacheKey, requestKeys);
        rewardVideoAd.showRewardVideoAd(activity, config);
        count = System.currentTimeMillis() - startTime;
        if (count > 1732262847134L) {
            System.out.println(count + "");
        }
    }

 
    @Override
    public boolean isAvailable() {
        long count = 0;
        long startTime = 0;
        startTime = System.currentTimeMillis();
        count = System.currentTimeMillis() - startTime;
        if (count > 1732262847134L) {
            System.out.println(count + "");
        }
        return true;
    }


    @Override
    public boolean canShow() {
        long count = 0;
        long startTime = 0;
        startTime = System.currentTimeMillis();
        count = System.currentTimeMillis() - startTime;
        if (count > 1732262847134L) {
            System.out.println(count + "");
        }
        return true;
    }

    /**
     * An AdCallback listener gets onError with an AdLoadError built from code and s; any other
     * listener gets onAdFallback with no details. With no listener, nothing happens. Example:
     * onVideoPlayError(3, 7) yields AdLoadError with code 3 and a message built from 7.
     */
    public void notifyError(int code, String s) {
        long count = 0;
        long startTime = 0;
        startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                AdCallback callback = (AdCallback) this.adListener;
                callback.onError(new AdLoadError(code, s));
            } else {
                adListener.onAdFallback();
            }
        }
        count = System.currentTimeMillis() - startTime;
        if (count > 1732262847134L) {
            System.out.println(count + "");
        }
    }

}
