/*
 * Wraps the SDK's full-screen video ad in the bidding loader's contract. loadAd creates the ad
 * with a callback listener, attaches request parameters built by the base class, and starts the
 * load. SDK callbacks are relayed to the shared adListener, and both failure callbacks go to
 * logError and onLoadFailed. showAd, getAdInstance and getAdObject all read videoAd, so loadAd
 * must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

public class FullScreenVideoAdapter2 extends BiddingAdLoader {
    /**
     * Null until loadAd runs; each loadAd call replaces it with a new SDK instance, dropping any
     * earlier one.
     */
    public FullScreenVideoAd videoAd;

    public FullScreenVideoAdapter2(Context context, AdRequestParams adSlotConfig, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 listener, AdContainer2 container, String slotId) {
        super(context, adSlotConfig, configItem, listener,container, slotId);
    }

    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }

    @Override
    public void loadAd() {
        videoAd = new FullScreenVideoAd(context, unitId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String arg) {
                String stringBuilder = StringDecoder.decode("") +
                        arg;
                logError(arg);
                // Both load failure paths, the request failure here and the video download failure
                // below, end in onLoadFailed, so the base loader gets one failure signal either
                // way.
                onLoadFailed();
            }

            @Override
            public void onAdLoaded() {
                // The listener is not told of the load here; onAdLoaded is sent only from
                // onVideoDownloadSuccess, after the video file has downloaded.
                StringDecoder.decode("");
            }

            @Override
            public void onAdShow() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdSkip(float v) {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                logError(StringDecoder.decode(""));
                onLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
                // The SDK's eCPM level is converted by setPrice and stored with setEcpm only when
                // isReady is true, while onAdLoaded below is sent either way.
                if (isReady()) {
                    double ecpm = setPrice(videoAd.getECPMLevel());
                    setEcpm(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            }
        }, false);
        // The parameters are attached before load() is called so that the request carries them.
        RequestParameters requestParameters = buildRequestParams()
                .build();
        videoAd.setRequestParameters(requestParameters);
        videoAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // Throws NullPointerException if loadAd has not been called, because videoAd is still
        // null.
        videoAd.show();
    }

    @Override
    public Object getAdInstance() {
        return videoAd;
    }

    /**
     * Either reflection step can throw if a field is absent, which is why the method declares
     * Throwable.
     */
    @Override
    public Object getAdObject() throws Throwable {
        // The SDK's inner ad object sits two private fields deep
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
