/*
 * Wraps the Baidu native manager as a feed ad loader for the bidding framework in BiddingAdLoader.
 * The constructor binds a BaiduNativeManager to the inherited unitId, and loadAd then requests
 * feed ads. The anonymous FeedAdListener routes each SDK callback back into this loader through
 * the static helpers at the end of the class. A successful load stores the first response, reports
 * its eCPM when the loader is ready, builds a renderer into the inherited nativeAd field and
 * notifies adListener. Failure callbacks log a message and call onLoadFailed, and
 * onActivityDestroyed tears the renderer down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd extends BiddingAdLoader {

    /**
     * Holds the first entry of the last non-empty list delivered to onNativeLoad, so it stays null
     * until a load succeeds.
     */
    public NativeResponse response;
    /**
     * Created once in the constructor and reused by every loadAd call.
     */
    public BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context,
                       AdRequestParams adRequestParams,
                       PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdEventListener2 adEventListener,
                       AdContainer2 adContainer,
                       String sdkId) {
        super(context,
                adRequestParams,
                positionConfigItem,
                adEventListener,
                adContainer,
                sdkId);
        // unitId is inherited and read here, so the base constructor must have set it before this
        // line runs.
        nativeManager = new BaiduNativeManager(context, unitId);
    }

    // Reads an internal field of the loaded native response by reflection.
    @Override
    public Object getAdObject() throws Throwable {
        ReflectUtils nativeField = ReflectUtils.reflect(this.response).field(StringDecoder.decode(""));
        Object nativeObject = nativeField.get();
        return nativeObject;
    }

    @Override
    public Object getAdInstance() {
        // Returns the raw SDK response, or null before onNativeLoad has stored one.
        return this.response;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always FEED, whether the loaded response gets the BaiduNativeAd or the BaiduNativeAd2
        // renderer.
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        // buildRequestParams is inherited, and the parameters it builds are passed unchanged to
        // the SDK.
        RequestParameters requestParameters = buildRequestParams().build();
        // The listener runs later, on SDK callbacks, and reaches this loader only through the
        // static helpers rather than through its fields directly.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                getLpClosedTitle(BaiduFeedAd.this);
                StringDecoder.decode("");
            }

            @Override
            public void onNativeFail(int code, String message) {
                // The message joins the numeric code, a decoded piece and the SDK text, and this
                // joined string is what goes to logError before onLoadFailed.
                String msg = code + StringDecoder.decode("") + message;
                getAdTitle(BaiduFeedAd.this);
                String logMessage = StringDecoder.decode("") + msg;
                reportNativeError(BaiduFeedAd.this,  msg);
                onNativeFailed(BaiduFeedAd.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> adList) {
                getLoadedTitle(BaiduFeedAd.this);
                StringDecoder.decode("");
                // A null or empty list is handled like a failure: it is logged and routed to
                // onLoadFailed, and response keeps its earlier value.
                if (adList != null && adList.size() != 0) {
                    // Only the first response is kept, and any later entries in the list are
                    // dropped.
                    setNativeResponse(BaiduFeedAd.this, adList.get(0));
                    if (BaiduFeedAd.this.isReady()) {
                        // The SDK's ECPM level is converted by setPrice and stored through
                        // setEcpm, which happens only when isReady returns true.
                        double realTimePrice = setPrice(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd.this, realTimePrice);
                    }

                    // Style type 37 wraps the response in BaiduNativeAd with the context and
                    // adListener, then casts it to XAdNativeResponse to preload its video
                    // material. Any other style gets BaiduNativeAd2, which is built without a
                    // context.
                    if (getNativeResponse(BaiduFeedAd.this).getStyleType() == 37) {
                        getFeedTitle(BaiduFeedAd.this);
                        StringDecoder.decode("");
                        setVideoRenderer(BaiduFeedAd.this, new BaiduNativeAd(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getViewHolder(BaiduFeedAd.this)));
                        ((XAdNativeResponse)getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                    } else {
                        getImageTitle(BaiduFeedAd.this);
                        StringDecoder.decode("");
                        setImageRenderer(BaiduFeedAd.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAd.this), getAdViewHolder(BaiduFeedAd.this)));
                    }

                    // adListener may be null, so onAdLoaded fires only when a listener is
                    // attached, and only after the renderer has been set.
                    if (getListenerRef(BaiduFeedAd.this) != null) {
                        getAdListener(BaiduFeedAd.this).onAdLoaded();
                    }

                } else {
                    String errorMsg = StringDecoder.decode("");
                    reportFailure(BaiduFeedAd.this, errorMsg);
                    onEmptyLoad(BaiduFeedAd.this);
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                String msg = code + StringDecoder.decode("") + message;
                getNoAdTitle(BaiduFeedAd.this);
                String logMessage = StringDecoder.decode("") + msg;
                // Uses the same reporting pattern as onNativeFail: log the joined code and
                // message, then mark the load failed.
                reportLoadError(BaiduFeedAd.this, msg);
                onNoAdFailed(BaiduFeedAd.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                // The video download outcomes only read logTag. They neither change state nor
                // notify adListener.
                getDownloadFailTitle(BaiduFeedAd.this);
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                getVideoSuccessTitle(BaiduFeedAd.this);
                StringDecoder.decode("");
            }
        });
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // nativeAd is the renderer set by the last successful load, and it is null if no load has
        // completed.
        BaseNativeAd currentRenderer = this.nativeAd;
        if (currentRenderer != null) {
            // Only a BaiduNativeAd renderer has release called, while other renderers go straight
            // to posting the task.
            if (currentRenderer instanceof BaiduNativeAd) {
                ((BaiduNativeAd)currentRenderer).release();
            }

            // The task carries adListener and null, and its run only defers to AdDelayTask.run, so
            // whatever it does comes from the base class.
            this.nativeAd.postTask(new AdDelayTask(this.adListener, null) {
                @Override
                public void run() {
                    super.run();
                }
            });
        }

        // state is set to 2 and destroy is called whether or not a renderer existed.
        this.state = 2;
        this.destroy();
    }

    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }

    /**
     * Static accessors like this one let the anonymous listener read and write this loader's
     * fields, and each takes the loader explicitly.
     */
    public static Context getContext(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.context;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.response;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse response) {
        return baiduFeedAd.response = response;
    }

    /**
     * Each title getter, such as this one, returns the same logTag.
     */
    public static String getImageTitle(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    /**
     * reportNativeError, reportFailure and reportLoadError each forward to logError and do nothing
     * else.
     */
    public static void reportNativeError(BaiduFeedAd baiduFeedAd, String errorMsg) {
        baiduFeedAd.logError(errorMsg);
    }

    public static AdEventListener2 getViewHolder(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.adListener;
    }

    /**
     * setVideoRenderer and setImageRenderer both assign nativeAd, so the renderer from the latest
     * load replaces any earlier one.
     */
    public static BaseNativeAd setVideoRenderer(BaiduFeedAd baiduFeedAd, BaseNativeAd baseNativeAd) {
        return baiduFeedAd.nativeAd = baseNativeAd;
    }

    public static String getVideoSuccessTitle(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static String getDownloadFailTitle(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    /**
     * onEmptyLoad, onNoAdFailed and onNativeFailed all call onLoadFailed, so every failure path
     * ends the same way.
     */
    public static void onEmptyLoad(BaiduFeedAd baiduFeedAd) {
        baiduFeedAd.onLoadFailed();
    }

    public static void reportFailure(BaiduFeedAd baiduFeedAd, String errorMsg) {
        baiduFeedAd.logError(errorMsg);
    }

    public static String getLoadedTitle(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static String getLpClosedTitle(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static AdEventListener2 getAdViewHolder(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.adListener;
    }

    public static BaseNativeAd setImageRenderer(BaiduFeedAd baiduFeedAd, BaseNativeAd baseNativeAd) {
        return baiduFeedAd.nativeAd = baseNativeAd;
    }

    public static String getFeedTitle(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    /**
     * Takes a boxed Double, and the double returned by setPrice is autoboxed at the call site.
     */
    public static void reportEcpm(BaiduFeedAd baiduFeedAd, Double realTimePrice) {
        baiduFeedAd.setEcpm(realTimePrice);
    }

    public static String getNoAdTitle(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static void reportLoadError(BaiduFeedAd baiduFeedAd, String errorMsg) {
        baiduFeedAd.logError(errorMsg);
    }

    public static void onNoAdFailed(BaiduFeedAd baiduFeedAd) {
        baiduFeedAd.onLoadFailed();
    }

    public static String getAdTitle(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.logTag;
    }

    public static AdEventListener2 getAdListener(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.adListener;
    }

    public static void onNativeFailed(BaiduFeedAd baiduFeedAd) {
        baiduFeedAd.onLoadFailed();
    }

    /**
     * getListenerRef, getAdListener, getViewHolder and getAdViewHolder each return the same
     * adListener.
     */
    public static AdEventListener2 getListenerRef(BaiduFeedAd baiduFeedAd) {
        return baiduFeedAd.adListener;
    }

}
