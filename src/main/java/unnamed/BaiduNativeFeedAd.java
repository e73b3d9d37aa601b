/*
 * Loads a Baidu feed ad through BaiduNativeManager at the app screen width and a 16:9 height, then
 * keeps the first response it returns. loadAd must run first, because its callback fills
 * nativeResponse and nativeAd, which showAd, getAdInstance and getAdObject read later. Load and
 * failure results go to adListener and onLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度 信息流广告
 */
public class BaiduNativeFeedAd extends BiddingAdLoader {
    public final BaiduNativeManager nativeManager;

    /**
     * Stays null until onNativeLoad gets a non-empty list, and then holds only its first element.
     */
    public NativeResponse nativeResponse;

    public BaiduNativeFeedAd(Context context, AdRequestParams adSourceInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adCallback2, AdContainer2 containerView, String multiAdKey) {
        super(context, adSourceInfo, positionConfigItem, adCallback2, containerView, multiAdKey);

        nativeManager = new BaiduNativeManager(context, unitId, true);

    }

    @Override
    public void loadAd() {
        final int materialWidth = ScreenUtils.getAppScreenWidth();
        // 16:9 material height
        final int materialHeight = (int) (materialWidth / 1.7777778f);
        RequestParameters requestParameters = buildRequestParams()
                .setWidth(materialWidth)
                .setHeight(materialHeight)
                .build();
        // The callbacks arrive asynchronously, and nativeAd is created only on the success path.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringTable.decode("");
                // A null or empty list is treated like an SDK failure, so adListener.onAdLoaded is
                // never called.
                if (list == null || list.size() == 0) {
                    logError(StringTable.decode(""));
                    onLoadFailed();
                    return;
                }
                nativeResponse = list.get(0);
                // The price is set only when isReady is true, after setPrice converts the ECPM
                // level string.
                if (isReady()) {
                    double ecpm = setPrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                // The wrapper and the video preload both use the same first response, and the cast
                // below requires it to be an XAdNativeResponse.
                nativeAd = new BaiduNativeAd(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int i, String message) {
                // Joins the numeric error code and the SDK message into one log line.
                String failText = i + StringTable.decode("") + message;
                StringTable.decode("");
                logError(failText);
                onLoadFailed();
            }

            @Override
            public void onNoAd(int i, String message) {
                String failText = i + StringTable.decode("") + message;
                StringTable.decode("");
                logError(failText);
                onLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringTable.decode("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringTable.decode("");
            }

            @Override
            public void onLpClosed() {
                StringTable.decode("");
            }
        });
    }


    @Override
    public void showAd(Activity activity) {
        // A missing container or container view is reported as a load failure, and the ad is not
        // marked as shown.
        if (adContainer == null || adContainer.getView() == null) {
            logError(StringTable.decode(""));
            onLoadFailed();
            return;
        }

        if (nativeAd != null) {
            if (nativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAd).setContext(activity);
            }

            // The anonymous AdDelayTask subclass overrides nothing and only carries adListener.
            nativeAd.postTask(new AdDelayTask(adListener, null) {

            });
        }

        // This runs even when nativeAd is null.
        setShown(true);
    }

    @Override
    public Object getAdInstance() {
        return nativeResponse;
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Reads a field of the response by reflection, and throws if nativeResponse is null or the
        // field is absent.
        return ReflectUtils.reflect(nativeResponse).field(StringTable.decode("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isFeedAd() {
        return true;
    }

    @Override
    public boolean isBiddingEnabled() {
        return super.isBiddingEnabled();
    }
}
