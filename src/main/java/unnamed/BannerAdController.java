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

    public UnifiedBannerView bannerView;

    public final AtomicInteger receiveCount = new AtomicInteger(0);

    public final AtomicInteger exposureCount = new AtomicInteger(0);

    public boolean failed;

    public BannerAdController(Context context,
                              AdRequestParams adRequestParams,
                              PositionConfigBean.PositionConfigItem configItem,
                              AdEventListener2 eventListener,
                              AdContainer2 container,
                              String token) {
        super(context, adRequestParams, configItem, eventListener, container, token);
    }

    @Override
    public Object getExtraJson() throws Throwable {
        return buildExtraJson();
    }

    @Override
    public void attachToContainer(Activity activity) {
        if (bannerView != null && null != ActivityProvider && null != ActivityProvider.getContainerView()
                && bannerView.getParent() == null) {
            ActivityProvider.getContainerView().addView(bannerView);
            ExpressViewHelper.register(ActivityProvider.getContainerView(), bannerView, this::destroy);
        }
    }

    @Override
    public void doLoad() {
        if (getActivity() == null) {
            String error = StringDecoder.decode("");
            dismissAd();
            sendError(error);
            if (AppBootstrap2.getConfig().isShowToast()) {
                Toast.makeText(context, StringDecoder.decode("") + posId + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener listener = new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                String errorMsg = StringDecoder.decode("") + adError.getErrorCode();
                if (!failed) {
                    sendReport("", 0, 3);
                    dismissAd();
                    String error = adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg();
                    sendError(error);
                    failed = true;
                }
            }

            @Override
            public void onADReceive() {
                int count = receiveCount.incrementAndGet();
                String errorMsg = StringDecoder.decode("") + count + StringDecoder.decode("") + bannerView.getECPM() + StringDecoder.decode("") + bannerView.getECPMLevel();
                if (count > 1) {
                    return;
                }
                setPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                setTokenFromMap(bannerView.getExtraInfo());
                if (eventListener != null) {
                    eventListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                int count = exposureCount.incrementAndGet();
                String errorMsg = StringDecoder.decode("") + count;
                if (count > 1) {
                    return;
                }
                if (eventListener != null) {
                    eventListener.onAdExposure();
                }
            }

            @Override
            public void onADClosed() {
                StringDecoder.decode("");
                if (eventListener != null) {
                    eventListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {
                // do nothing
            }

            @Override
            public void onADClicked() {
                StringDecoder.decode("");
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
            }
        };
        Activity mActivity = getActivity();
        if (!TextUtils.isEmpty(loginToken)) {
            bannerView = new UnifiedBannerView(mActivity, pendingToken, listener, null, loginToken);
        } else {
            bannerView = new UnifiedBannerView(mActivity, pendingToken, listener);
        }
        if (AppBootstrap2.getConfig() != null) {
            int refreshInterval = AppBootstrap2.getConfig().getRefreshInterval();
            String msg = StringDecoder.decode("") + refreshInterval;
            bannerView.setRefresh(Math.max(refreshInterval, 0));
        } else {
            bannerView.setRefresh(0);
        }
        bannerView.loadAD();
    }

    @Override
    public void sendLoadStart() {
        if (bannerView != null) {
            bannerView.sendWinNotification(bidPrice);
        }
    }

    @Override
    public boolean canShow() {
        return true;
    }

    @Override
    public void sendLoadComplete(String source, int errCode) {
        if (bannerView != null) {
            String errorMsg = StringDecoder.decode("") + activityRef().getSourceType() + StringDecoder.decode("") + pendingToken + StringDecoder.decode("") + source + StringDecoder.decode("") + errCode;
            bannerView.sendLossNotification(errCode, 1, source);
        }
    }

    public JSONObject buildExtraJson() throws Throwable {
        return parseJson(bannerView);
    }

    @Override
    public void destroy() {
        super.destroy();
        String msg = StringDecoder.decode("");
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

}
