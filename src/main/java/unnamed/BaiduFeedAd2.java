/*
 * Requests one feed ad through the Baidu SDK and adapts it to the bidding loader contract. loadAd
 * sends the request, and FeedAdListenerImpl receives the result asynchronously: on success it
 * stores the first response in nativeResponse, sets the eCPM when the loader is ready, wraps the
 * response in a native ad chosen by style type, and then calls onAdLoaded. showAd depends on that
 * wrapper, so it only posts its task after a successful load. Every method times its own body and
 * prints the elapsed milliseconds to standard output only when they exceed j.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * Feed-ad loader for the Baidu SDK; the fields are null until the listener fills them.
 */
public class BaiduFeedAd2 extends BiddingAdLoader {
    /**
     * Created once in the constructor and reused by every loadAd call.
     */
    public BaiduNativeManager nativeManager;
    /**
     * First response from the latest successful load; still null before that load or after a
     * failed one.
     */
    public NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdRequestParams mAdRequestParams,
                         PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener, AdContainer2 ActivityProvider, String keyInfo) {
        super(context, mAdRequestParams, positionConfigItem, adListener, ActivityProvider, keyInfo);
        // Runs after super, so it can use the inherited unitId and context.
        nativeManager = new BaiduNativeManager(context, unitId);
    }

    @Override
    public boolean isBiddingEnabled() {
        long j = 1732262851276L;
        long start = System.currentTimeMillis();
        boolean result = super.isBiddingEnabled();
        long cost = System.currentTimeMillis() - start;
        String msg = cost + "";
        if (cost > j) {
            System.out.println(msg);
        }
        return result;
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Returns whatever the named field of the response holds; any reflection failure
        // propagates as a Throwable to the caller.
        long j = 1732262851276L;
        long start = System.currentTimeMillis();
        // Reads an internal field of the SDK response by reflection
        Object TAGForData = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode("")).get();
        long cost = System.currentTimeMillis() - start;
        String msg = cost + "";
        if (cost > j) {
            System.out.println(msg);
        }
        return TAGForData;
    }

    @Override
    public Object getAdInstance() {
        // Returns the raw SDK response, which is null until onNativeLoad has stored one.
        long j = 1732262851276L;
        long start = System.currentTimeMillis();
        NativeResponse response = nativeResponse;
        long cost = System.currentTimeMillis() - start;
        String msg = cost + "";
        if (cost > j) {
            System.out.println(msg);
        }
        return response;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports FEED, whatever style the loaded response has.
        long j = 1732262851276L;
        long start = System.currentTimeMillis();
        AdSourceType trimmed = AdSourceType.FEED;
        long cost = System.currentTimeMillis() - start;
        String msg = cost + "";
        if (cost > j) {
            System.out.println(msg);
        }
        return trimmed;
    }

    @Override
    public void loadAd() {
        long j = 1732262851276L;
        long start = System.currentTimeMillis();
        // Stays 0 when there is no container, no view group, or the group has not been laid out
        // yet; in those cases no width is sent.
        int webDownloadId = 0;
        RequestParameters.Builder builder = buildRequestParams();
        AdContainer2 container = adContainer;
        ViewGroup parentContainer;
        if (container != null && (parentContainer = container.getViewGroup()) != null) {
            webDownloadId = parentContainer.getWidth();
        }
        // For a parent that is 1080 px wide, the request asks for a width of 1080; a width of 0
        // leaves the SDK default in place.
        if (webDownloadId > 0) {
            builder.setWidth(webDownloadId);
        }
        // Returns before the ad arrives, and the result comes later through FeedAdListenerImpl.
        nativeManager.loadFeedAd(builder.build(), new FeedAdListenerImpl());
        long cost = System.currentTimeMillis() - start;
        String msg = cost + "";
        if (cost > j) {
            System.out.println(msg);
        }
    }

    @Override
    public void showAd(Activity gainMoaActivity) {
        long j = 1732262851276L;
        long start = System.currentTimeMillis();
        // Nothing is posted when no ad has loaded, yet the loader is still marked as shown below.
        if (nativeAd != null) {
            // Only the view-based wrapper is given the showing activity as its context.
            if (nativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAd).setContext(gainMoaActivity);
            }
            nativeAd.postTask(new AdDelayTask(adListener, null) {

                @Override
                public void execute() {
                    long j = 1732262851276L;
                    long start = System.currentTimeMillis();
                    super.execute();
                    long cost = System.currentTimeMillis() - start;
                    String msg = cost + "";
                    if (cost > j) {
                        System.out.println(msg);
                    }
                }
            });
        }
        // Set whether or not an ad was available to post.
        setShown(true);
        long cost = System.currentTimeMillis() - start;
        String msg = cost + "";
        if (cost > j) {
            System.out.println(msg);
        }
    }

    /**
     * Translates SDK callbacks into this loader's state and into calls to its listener.
     */
    private class FeedAdListenerImpl implements BaiduNativeManager.FeedAdListener {
        private FeedAdListenerImpl() {
        }

        @Override
        public void onLpClosed() {
            // The landing-page close event is only traced and changes no state.
            long j = 1732262851276L;
            long start = System.currentTimeMillis();
            String unused = logTag;
            StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            String msg = cost + "";
            if (cost > j) {
                System.out.println(msg);
            }
        }

        @Override
        public void onNativeFail(int errorCode, String errorMessage) {
            long j = 1732262851276L;
            long start = System.currentTimeMillis();
            // Builds the error code and the SDK message into one string for logError.
            String message = errorCode + StringDecoder.decode("") + errorMessage;
            String unused = logTag;
            String logMessage = StringDecoder.decode("") + message;
            logError(message);
            // Reports the failure the same way as onNoAd.
            onLoadFailed();
            long cost = System.currentTimeMillis() - start;
            String msg = cost + "";
            if (cost > j) {
                System.out.println(msg);
            }
        }

        @Override
        public void onNativeLoad(List<NativeResponse> nativeResponses) {
            long j = 1732262851276L;
            long start = System.currentTimeMillis();
            String unused = logTag;
            StringDecoder.decode("");
            // A null or empty list is handled as a failed load, and onAdLoaded is never called.
            if (nativeResponses == null || nativeResponses.size() == 0) {
                logError(StringDecoder.decode(""));
                onLoadFailed();
                long cost = System.currentTimeMillis() - start;
                String msg = cost + "";
                if (cost > j) {
                    System.out.println(msg);
                    return;
                }
                return;
            }
            // Only the first response is kept; any further responses are ignored.
            nativeResponse = nativeResponses.get(0);
            // The price is set only when isReady() is true; otherwise the eCPM stays unset.
            if (isReady()) {
                double ecpm = setPrice(nativeResponse.getECPMLevel());
                setEcpm(Double.valueOf(ecpm));
            }
            // Style type 37 is shown through the view-based ad
            if (nativeResponse.getStyleType() == 37) {
                String unused3 = logTag;
                StringDecoder.decode("");
                nativeAd = new BaiduNativeAd(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
            } else {
                String unused4 = logTag;
                StringDecoder.decode("");
                // Every other style uses the wrapper that takes no context.
                nativeAd = new BaiduNativeAd2(nativeResponse, adListener);
            }
            // Called after nativeAd is assigned, so a listener that calls showAd right away finds
            // the wrapper.
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            long cost2 = System.currentTimeMillis() - start;
            String msg2 = cost2 + "";
            if (cost2 > j) {
                System.out.println(msg2);
            }
        }

        @Override
        public void onNoAd(int statusCode, String errorMessage) {
            // Same handling as onNativeFail: the status code and message are logged, then the load
            // is reported as failed.
            long j = 1732262851276L;
            long start = System.currentTimeMillis();
            String message = statusCode + StringDecoder.decode("") + errorMessage;
            String unused = logTag;
            String logMessage = StringDecoder.decode("") + message;
            logError(message);
            onLoadFailed();
            long cost = System.currentTimeMillis() - start;
            String msg = cost + "";
            if (cost > j) {
                System.out.println(msg);
            }
        }

        @Override
        public void onVideoDownloadFailed() {
            // The video download outcome is only traced; loading and showing go on as before.
            long j = 1732262851276L;
            long start = System.currentTimeMillis();
            String unused = logTag;
            StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            String msg = cost + "";
            if (cost > j) {
                System.out.println(msg);
            }
        }

        @Override
        public void onVideoDownloadSuccess() {
            // A successful video download also changes no loader state.
            long j = 1732262851276L;
            long start = System.currentTimeMillis();
            String unused = logTag;
            StringDecoder.decode("");
            long cost = System.currentTimeMillis() - start;
            String msg = cost + "";
            if (cost > j) {
                System.out.println(msg);
            }
        }
    }
}
