/*
 * Adapts a Baidu NativeResponse to the BaseNativeAd contract by answering title, description,
 * icon, brand, image and button-text queries from the response and by building a video view on
 * demand. registerClickViews hands the container and click views to the response, then forwards
 * its exposure, click and exposure-failure callbacks to the base class's onExposed, onClicked and
 * notifyError. getVideoView needs the context given to the constructor or to setContext, and it
 * reuses one cached XNativeView across calls. bindView reaches registerClickViews only when a
 * reflective method lookup on BaseNativeAd fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.cyridor.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度的信息流广告
 *
 */
public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {

    /**
     * Used only to build the video view; while it is null, getVideoView returns null.
     */
    public Context context;
    public XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse response, AdEventListener2 listener) {
        super(response, listener);
        setContext(context);
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and cached. A single image URL takes priority over
        // the multi-picture list. If both are absent, the list stays empty, and later calls return
        // that same empty list without asking the response again.
        if(null == imageUrls){
            imageUrls = new ArrayList<>();
            if(!TextUtils.isEmpty(response.getImageUrl())){
                imageUrls.add(response.getImageUrl());
            }else if(response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0){
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    @Override
    public void release() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getDescription() {
        return response.getDesc();
    }

    @Override
    public boolean isDownloadAd() {
        // An action type of 2 counts as a download ad and any other value does not; getButtonText
        // picks its label from this.
        return response.getAdActionType() == 2;
    }

    @Override
    public String getButtonText() {
        // The label is read from the application's resources, not from the context field, so it
        // does not depend on setContext.
        return AppBootstrap2.getApp().getResources().getString(isDownloadAd()
                ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public View getVideoView() {
        View videoView = null;
        // A video needs both a non-empty URL and a positive duration. For example, a URL with
        // duration 0 takes the else branch and yields null.
        if (!TextUtils.isEmpty(response.getVideoUrl()) && response.getDuration() > 0) {
            if (null == context) {
                StringDecoder.decode("");
                return null;
            }
            // The view is created and rendered only once; later calls return the same instance.
            if(null == nativeView){
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                nativeView.setNativeItem(response);
                nativeView.render();
            }
            videoView = nativeView;
        } else {
            StringDecoder.decode("");
        }
        return videoView;
    }

    @Override
    public int getAdLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean hadRegisterApi = false;
        // The outcome of this lookup alone decides whether this method registers anything.
        try {
            BaseNativeAd.class.getDeclaredMethod(
                    StringDecoder.decode(""), ViewGroup.class, List.class);
            hadRegisterApi = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // The click view is registered here only when the base class lacks the looked-up method
        if (!hadRegisterApi) {
            String tip = StringDecoder.decode("");

            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerClickViews(container, clickViews);
        }
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // With a null response or a null or empty list, nothing is registered and none of the
        // callbacks below can fire.
        if (null != response && null != clickViews && clickViews.size() > 0) {
            View clickView = container;
            // Without a container, the first click view stands in: it is used itself if it is a
            // ViewGroup, or else its parent is used. If neither applies, the container stays null.
            if (null == container) {
                View targetClickView = clickViews.get(0);
                if (targetClickView instanceof ViewGroup) {
                    container = (ViewGroup) targetClickView;
                    clickView = container;
                } else if (null != targetClickView.getParent()) {
                    container = (ViewGroup) targetClickView.getParent();
                    clickView = container;
                }
            }

            // The same view is later passed to recordImpression on exposure.
            final View finalClickView = clickView;
            // The same list is passed for both view-list parameters.
            response.registerViewForInteraction(container, clickViews, clickViews,
                    new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    StringDecoder.decode("");
                    response.recordImpression(finalClickView);
                    onExposed();
                }

                @Override
                public void onADStatusChanged() {
                    StringDecoder.decode("");
                }

                @Override
                public void onAdClick() {
                    StringDecoder.decode("");
                    onClicked();
                }

                @Override
                public void onAdUnionClick() {
                    StringDecoder.decode("");
                }

                @Override
                public void onADExposureFailed(int reason) {
                    String msg = StringDecoder.decode("");
                    // Codes 2 and any unlisted code keep the initial message. The error always
                    // carries the raw reason code.
                    switch (reason) {
                        case 1:
                            msg = StringDecoder.decode("");
                            break;
                        case 2:
                            break;
                        case 3:
                            msg = StringDecoder.decode("");
                            break;
                        case 4:
                            msg = StringDecoder.decode("");
                            break;
                        case 5:
                            msg = StringDecoder.decode("");
                            break;
                        default:
                            break;
                    }
                    AdLoadError loadError = new AdLoadError(reason, msg);
                    notifyError(loadError);
                }
            });
        }
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public String getBrandName() {
        return response.getBrandName();
    }

    @Override
    public String getBaiduLogoUrl() {
        String tip = StringDecoder.decode("");
        tip += response.getBaiduLogoUrl();
        // The URL comes straight from the response; tip is not returned.
        return response.getBaiduLogoUrl();
    }
}
