/*
 * Loads one native express ad through the com.qq.e SDK and shows it inside the host's container.
 * doLoad sizes the request to the container's width in dp and asks for one ad. The listener keeps
 * the first returned view, records its price and token, and marks the loader as loaded. Bidding
 * results go back to that view through sendLoadStart and sendLoadComplete. showAd renders the view
 * into a centred wrapper. Each of these steps relies on expressView, so nothing happens until a
 * load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.ads.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdLoader extends GdtRewardVideoAdapter {
    /**
     * Set only in onADLoaded, so it stays null until an ad arrives; every user checks for null
     * except buildJson, which hands it to parseJson as is.
     */
    public NativeExpressADView expressView;

    public NativeExpressAdLoader(Context context, AdRequestParams adInfoWrap,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdEventListener2 eventListener, AdContainer2 ctr, String posId) {
        super(context, adInfoWrap, positionConfigItem, eventListener, ctr, posId);
    }

    @Override
    public Object getExtraJson() throws Throwable {
        return buildJson();
    }

    @Override
    public void doLoad() {
        // Besides loading and failure, the callbacks forward exposure, click and close to
        // adListener when one is set; render results and leaving the app trigger nothing further.
        NativeExpressAD.NativeExpressADListener expressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {

                StringDecoder.decode("");
                // A null or empty result counts as a failure: state is reset and adListener is
                // never told the ad loaded.
                if (list == null || list.isEmpty()) {
                    resetState();
                    return;
                }

                // Only the first view is kept, which matches the count of 1 passed to loadAD
                // below.
                expressView = list.get(0);

                AdData adData = expressView.getBoundData();
                // The price is recorded only when the view carries bound data; otherwise the
                // previous price stays.
                if (adData != null) {
                    setPrice(adData.getECPM(), adData.getECPMLevel());
                }

                setTokenFromMap(expressView.getExtraInfo());

                // loaded is set before the callback, so a listener that checks readiness right
                // away sees the ad as ready.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");

                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

                StringDecoder.decode("");

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                StringDecoder.decode("");
            }

            @Override
            public void onNoAD(AdError adError) {
                StringDecoder.decode("");
                // A load failure sends a report, resets state, then passes the SDK error code and
                // message to reportFailure.
                sendReport("", 0, 3);
                resetState();
                reportFailure(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        };

        final ContextWrapper activity = getActivity();
        // An activity context is preferred; the application context is used when none is
        // available.
        final ContextWrapper adRequestContext = activity != null ? activity : AppBootstrap2.getApp();
        // fall back to 320dp when the container has no measured width
        int width = 320;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            // Example: a 1080px container with 24px padding on each side gives 1032px, which px2dp
            // turns into 344dp at density 3. A container not yet laid out gives 0 or less and
            // keeps the 320dp default.
            int realWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (realWidth > 0) width = SizeUtils.px2dp(realWidth);
        }
        // The constructor that takes requestId is used only when requestId is non-empty.
        final NativeExpressAD nativeExpressAD = TextUtils.isEmpty(requestId)
                ? new NativeExpressAD(adRequestContext, new ADSize(width, ADSize.AUTO_HEIGHT), unitId, expressADListener)
                : new NativeExpressAD(adRequestContext, new ADSize(width, ADSize.AUTO_HEIGHT), unitId, expressADListener, requestId);

        // Videos use autoplay policy 0 and start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void sendLoadStart() {
        if (expressView != null) {
            // Reports bidPrice as the winning price to the loaded view; it does nothing before an
            // ad has loaded.
            expressView.sendWinNotification(bidPrice);
        }
    }

    @Override
    public boolean canShow() {
        // Returns true whatever the load state; showAd makes its own checks.
        return true;
    }

    @Override
    public void sendLoadComplete(String error, int winPrice) {
        if (expressView != null) {
            String lossMessage = StringDecoder.decode("")
                    + getSourceInfo().getSourceType()
                    + StringDecoder.decode("")
                    + unitId
                    + StringDecoder.decode("")
                    + error + StringDecoder.decode("")
                    + winPrice;
            // Reports the loss to the SDK with the winning price, the fixed reason code 1 and the
            // error text.
            expressView.sendLossNotification(winPrice, 1, error);
        }
    }

    public JSONObject buildJson() throws Throwable {
        return parseJson(expressView);
    }

    private void destroyExpressView() {
        if (expressView != null) {
            expressView.destroy();
        }
    }

    @Override
    public void showAd(final Activity activity) {

        // Nothing is shown if no ad has loaded or the view already has a parent, so repeated calls
        // never attach it twice.
        if (expressView == null || expressView.getParent() != null) return;

        if (adContainer == null) {
            return;
        }

        ViewGroup container = adContainer.getContainer();

        if (container == null) {
            return;
        }

        expressView.render();

        // This local wrapper hides the adContainer field for the rest of the method. It spans the
        // container's width with wrapped height, and the ad is centred within it.
        final FrameLayout adContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        container.addView(adContainer, layoutParams);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.CENTER;
        adContainer.addView(expressView, adParams);

        // The helper receives the wrapper, the view and destroyExpressView as its callback for
        // releasing the view.
        ExpressViewHelper.attach(adContainer, expressView, this::destroyExpressView);
    }
}
