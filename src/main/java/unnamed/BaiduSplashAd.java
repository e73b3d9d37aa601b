/*
 * Wraps the Baidu SDK splash ad as a bidding ad loader of the splash source type. loadAd builds
 * request parameters sized to the screen, creates the SplashAd with a listener and starts loading;
 * the listener turns SDK callbacks into calls on adListener, price updates and failure handling.
 * showAd dereferences splashAd, so it needs loadAd to have run first, and destroy releases both
 * the base loader and the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

public class BaiduSplashAd extends BiddingAdLoader {

    /**
     * Stays null until loadAd runs; showAd, getAdObject, destroy and getAdInstance all read it.
     */
    public SplashAd splashAd;

    public BaiduSplashAd(Context context, AdRequestParams adRequestParams, com.cyridor.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, AdContainer2 adContainer, String s) {
        super(context, adRequestParams, positionConfigItem, adEventListener, adContainer, s);
    }

    @Override
    public void showAd(Activity activity) {
        // With no parent view group the SDK has nowhere to draw, so a show error is reported
        // instead.
        if (adContainer.getViewGroup() == null) {
            reportShowError(StringDecoder.decode(""));
            return;
        } else {
            splashAd.show(adContainer.getViewGroup());
            return;
        }
    }

    // Reads the SDK's inner ad object through two reflected fields
    @Override
    public Object getAdObject() throws Throwable {
        // Any failure in either field lookup reaches the caller through the declared Throwable.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before loadAd has created the SDK ad.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void loadAd() {
        // Sizes are in dp, not pixels: a screen 1080 px wide at density 3 gives a width of 360.
        RequestParameters.Builder builder = buildRequestParams()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // The listener reads splashAd, so it relies on this assignment happening before any
        // callback fires.
        splashAd = new SplashAd(context.getApplicationContext(), unitId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdCacheSuccess() {
                StringDecoder.decode("");
                // The price comes from the SDK's ECPM level through setPrice and is stored as the
                // ecpm only when isReady holds, but adListener is told of the load either way.
                if (isReady()) {
                    double d1 = setPrice(splashAd.getECPMLevel());
                    setEcpm(d1);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                    return;
                }
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                    return;
                }
            }

            @Override
            public void onAdDismissed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                    return;
                }
            }

            @Override
            public void onAdExposed() {
                StringDecoder.decode("");
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode("");
                // A load failure goes to onLoadFailed, not straight to adListener.
                logError(error);
                onLoadFailed();
            }

            @Override
            public void onAdPresent() {
                StringDecoder.decode("");
                if (adListener != null) {
                    // The present callback, not the exposed one, is what signals a show to
                    // adListener.
                    adListener.onAdShow();
                    return;
                }
            }

            @Override
            public void onAdSkip() {
                StringDecoder.decode("");
                if (adListener != null) {
                    // A user skipping the splash is reported as a skipped video.
                    adListener.onSkippedVideo();
                    return;
                }
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
            }


        });
        // Loading starts only after splashAd is assigned, so the callbacks above can read it.
        splashAd.load();
    }

    @Override
    public Object getAdInstance() {
        // Returns null if loadAd has not run yet.
        return splashAd;
    }
}
