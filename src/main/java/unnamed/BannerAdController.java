/*
 * Loads and shows one banner ad through the SDK's UnifiedBannerView and passes its callbacks on to
 * adListener. doLoad must run first: it needs an activity, builds the view with a callback
 * listener, sets the refresh interval from app config and starts the load. showAd later adds the
 * view to the container. Two counters and a flag make sure load, exposure and no-ad results are
 * reported once. Bidding results go back to the view as win or loss notifications, and destroy
 * releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.ads.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 广点通横幅广告controller
 */
public class BannerAdController extends GdtRewardVideoAdapter {

    /**
     * Created anew by each doLoad and null before that, which is why every other method checks it
     * first.
     */
    public UnifiedBannerView bannerView;

    /**
     * Counts onADReceive calls. Only the first one (count 1) sets the price and tells the
     * listener. It is never reset here, so later receives, for example from a refresh, are
     * ignored.
     */
    public final AtomicInteger receiveCount = new AtomicInteger(0);

    /**
     * Counts onADExposure calls the same way, so onAdExposed is sent at most once.
     */
    public final AtomicInteger exposureCount = new AtomicInteger(0);

    /**
     * Set after the first onNoAD has been reported, so repeated no-ad callbacks report nothing
     * more.
     */
    public boolean failed;

    public BannerAdController(Context context,
                              AdRequestParams adRequestParams,
                              PositionConfigBean.PositionConfigItem configItem,
                              AdEventListener2 adListener,
                              AdContainer2 container,
                              String token) {
        super(context, adRequestParams, configItem, adListener, container, token);
    }

    @Override
    public Object getExtraJson() throws Throwable {
        return buildExtraJson();
    }

    @Override
    public void showAd(Activity activity) {
        // The parent check keeps the view from being added twice: Android's addView throws if a
        // child already has a parent.
        if (bannerView != null && null != adContainer && null != adContainer.getContainerView()
                && bannerView.getParent() == null) {
            adContainer.getContainerView().addView(bannerView);
            ExpressViewHelper.register(adContainer.getContainerView(), bannerView, this::destroy);
        }
    }

    @Override
    public void doLoad() {
        // The banner view is built from an Activity. Without one the load fails at once: state is
        // reset, the failure is reported, and debug builds also show a toast.
        if (getActivity() == null) {
            String error = StringDecoder.decode("");
            resetState();
            reportFailure(error);
            if (AppBootstrap2.isDebugBuild()) {
                Toast.makeText(context, StringDecoder.decode("") + unitId + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener listener = new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                String errorMsg = StringDecoder.decode("") + adError.getErrorCode();
                if (!failed) {
                    sendReport("", 0, 3);
                    resetState();
                    String error = adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg();
                    reportFailure(error);
                    failed = true;
                }
            }

            @Override
            public void onADReceive() {
                // The first receive gets 1 and goes on. A second one gets 2 and returns before
                // touching the price or the listener.
                int count = receiveCount.incrementAndGet();
                String errorMsg = StringDecoder.decode("") + count + StringDecoder.decode("") + bannerView.getECPM() + StringDecoder.decode("") + bannerView.getECPMLevel();
                if (count > 1) {
                    return;
                }
                // Price and token are stored before adListener.onAdLoaded is called.
                setPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                setTokenFromMap(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                int count = exposureCount.incrementAndGet();
                String errorMsg = StringDecoder.decode("") + count;
                if (count > 1) {
                    return;
                }
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {
                // do nothing
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };
        Activity mActivity = getActivity();
        // A non-empty requestId selects the constructor that also takes it. The fourth argument is
        // passed as null.
        if (!TextUtils.isEmpty(requestId)) {
            bannerView = new UnifiedBannerView(mActivity, unitId, listener, null, requestId);
        } else {
            bannerView = new UnifiedBannerView(mActivity, unitId, listener);
        }
        if (AppBootstrap2.getConfig() != null) {
            int refreshInterval = AppBootstrap2.getConfig().getRefreshInterval();
            String msg = StringDecoder.decode("") + refreshInterval;
            // Math.max clamps a negative config value to 0, so -5 becomes 0. A missing config also
            // gives 0.
            bannerView.setRefresh(Math.max(refreshInterval, 0));
        } else {
            bannerView.setRefresh(0);
        }
        bannerView.loadAD();
    }

    @Override
    public void sendLoadStart() {
        if (bannerView != null) {
            // Reports the bid as won, sending the stored bidPrice to the view.
            bannerView.sendWinNotification(bidPrice);
        }
    }

    @Override
    public boolean canShow() {
        // Returns true whether or not a load has finished.
        return true;
    }

    @Override
    public void sendLoadComplete(String source, int errCode) {
        if (bannerView != null) {
            String errorMsg = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + unitId + StringDecoder.decode("") + source + StringDecoder.decode("") + errCode;
            // Reports the bid as lost, with the caller's errCode, a fixed 1 and the winning
            // source.
            bannerView.sendLossNotification(errCode, 1, source);
        }
    }

    public JSONObject buildExtraJson() throws Throwable {
        return parseJson(bannerView);
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the banner view is destroyed if one was created.
        super.destroy();
        String msg = StringDecoder.decode("");
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

}
