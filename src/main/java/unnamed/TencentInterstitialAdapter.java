/*
 * Adapts an interstitial ad from the SDK's UnifiedInterstitialAD to the inherited adapter
 * contract. doLoad needs an Activity; it builds a listener, creates the ad object, applies the
 * video option and starts loading. The listener records price and token, sets the loaded flag and
 * forwards load, exposure, click and close events to adListener, while a no-ad result resets state
 * and reports failure. Showing, win and loss notifications and destroy all act on the
 * interstitialAD field and do nothing until doLoad has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.ads.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 优量汇插屏适配器
 */
public class TencentInterstitialAdapter extends GdtRewardVideoAdapter {

    /**
     * Null until doLoad gets past the Activity check; each later doLoad replaces it with a new ad
     * object.
     */
    public UnifiedInterstitialAD interstitialAD;

    public TencentInterstitialAdapter(Context context, AdRequestParams adRequestParams,
                                      PositionConfigBean.PositionConfigItem positionConfigItem,
                                      AdEventListener2 adEventListener,
                                      AdContainer2 adContainer, String AdRequestId) {
        super(context, adRequestParams, positionConfigItem, adEventListener, adContainer, AdRequestId);
    }

    @Override
    public Object getExtraJson() throws Throwable {
        return buildJsonData();
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAD != null) {
            // The video option is set again before show, so the current videoMode applies at
            // display time; calling showAd before a load does nothing.
            applyVideoOption();
            interstitialAD.show(activity);
        }
    }

    @Override
    public void doLoad() {
        // With no Activity the load fails at once: state is reset before the failure is reported,
        // and the toast appears only in debug builds.
        if (getActivity() == null) {
            String reason = StringDecoder.decode("");
            resetState();
            reportFailure(reason);

            if (AppBootstrap2.isDebugBuild()) {
                Toast.makeText(context, StringDecoder.decode("") + logTag + " " + reason, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener mIListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringDecoder.decode("");
                // Price and token are stored before the loaded flag and onAdLoaded, so the
                // listener already sees them when it is called.
                setPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                setTokenFromMap(interstitialAD.getExtraInfo());
                TencentInterstitialAdapter.this.loaded = true;
                if (TencentInterstitialAdapter.this.adListener != null) {
                    TencentInterstitialAdapter.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = StringDecoder.decode("") + adError.getErrorMsg();

                // 无广告时发送上报
                TencentInterstitialAdapter.this.sendReport("", 0, 3);
                resetState();
                // The failure reason joins the SDK error code and message with a decoded
                // separator.
                reportFailure(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
            }

        };

        Activity activity = getActivity();
        // A null or empty requestId uses the three-argument constructor; otherwise requestId goes
        // to the five-argument one.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, mIListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, mIListener, null, requestId);
        }

        // Applied before loadAD so the mute setting is in place for the loaded ad.
        applyVideoOption();
        interstitialAD.loadAD();
    }

    @Override
    public void sendLoadStart() {
        if (interstitialAD != null) {
            // Sends the win notification with bidPrice to the current ad, if one exists.
            interstitialAD.sendWinNotification(bidPrice);
        }
    }

    @Override
    public boolean canShow() {
        // Reports the ad as showable whether or not it has loaded.
        return true;
    }

    @Override
    public void sendLoadComplete(String sourceType, int lossPrice) {
        if (interstitialAD != null) {
            String message = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + unitId + StringDecoder.decode("") + sourceType + StringDecoder.decode("") + lossPrice;
            // Passes lossPrice, the constant 1 and the given sourceType to the SDK's loss
            // notification.
            interstitialAD.sendLossNotification(lossPrice, 1, sourceType);
        }
    }

    public final void applyVideoOption() {
        // videoMode 0 keeps the SDK defaults; 1 mutes both autoplay and the detail page; any other
        // value, for example 2, sets mute to false for both.
        if (interstitialAD != null && videoMode != 0) {
            boolean mute = videoMode == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(mute)
                    .setDetailPageMuted(mute)
                    .build();
            interstitialAD.setVideoOption(option);
        }
    }

    @Override
    public void destroy() {
        // The parent's cleanup runs first, then the SDK ad is destroyed.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    public JSONObject buildJsonData() throws Throwable {
        // Passes the current ad object, which is null before any successful load, to the inherited
        // parseJson.
        JSONObject jsonObject = parseJson(interstitialAD);
        return jsonObject;
    }
}
