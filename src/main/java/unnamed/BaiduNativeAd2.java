/*
 * Wraps a Baidu NativeResponse so it can be used as a BaseNativeAd. The getters mostly pass values
 * straight from the wrapped response, which is held in the inherited response field. The image
 * list is built once and cached in the inherited imageUrls field. The button label is chosen by
 * whether the ad counts as a download. bindView uses reflection to look for a method declared on
 * BaseNativeAd; only when that lookup fails does it register the ad view for clicks itself.
 * Registration hands the views to the SDK with a listener that turns SDK clicks and exposures into
 * the base class's onClicked and onExposed calls.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.cyridor.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseNativeAd<NativeResponse> {

    public BaiduNativeAd2(NativeResponse response, AdEventListener2 listener) {
        super(response, listener);
    }

    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        boolean autoMatch = false;
        try {
            // getDeclaredMethod searches only methods declared directly on BaseNativeAd, not
            // inherited ones, and the parameter types must be exactly ViewGroup and List; if no
            // match exists it throws NoSuchMethodException instead of returning null.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            autoMatch = true;
        } catch (NoSuchMethodException e) {
            // On a failed lookup the exception is only printed and autoMatch stays false, so the
            // fallback registration below runs instead of the error reaching the caller.
            e.printStackTrace();
        }
        // Views are registered here only when the base class lacks the looked-up method
        if (!autoMatch) {
            StringDecoder.decode("");
            // The list holds only adView, so adView becomes the sole clickable view; because
            // container is passed as well, registerClickViews uses container as the parent rather
            // than deriving one from adView.
            List<View> views = new ArrayList<>();
            views.add(adView);

            registerClickViews(container, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = response.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        return title;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = response.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        return description;
    }

    @Override
    public boolean isDownloadAd() {
        long startTime = System.currentTimeMillis();
        // Only an action type of exactly 2 counts as a download ad; every other value returns
        // false, which also decides the button label in getButtonText.
        boolean downloadAd = response.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        return downloadAd;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        int textResId = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;

        // The text is read through the application object's resources, so AppBootstrap2.getApp()
        // must already return a live application when this runs.
        String text = AppBootstrap2.getApp().getResources().getString(textResId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        return text;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built on the first call only; later calls return the same cached list, even
        // when it came out empty.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // A single image URL takes priority; the multi-picture list is used only when that URL
            // is null or empty. For example, an image URL "a" with multi-pictures [b, c] gives
            // [a], while an empty image URL with [b, c] gives [b, c]; if both are missing the
            // result is an empty list, never null.
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        List<String> urls = imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        return urls;
    }

    @Override
    public View getVideoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        // This adapter never supplies a video view, so callers always receive null here.
        return null;
    }

    @Override
    public int getAdLogoResId() {
        long startTime = System.currentTimeMillis();
        // The logo is a fixed local resource that is the same for every response.
        int logoResId = R.mipmap.xysdk_module_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        return logoResId;
    }


    @Override
    public void onAttached() {
        // No work is done on attach; everything needed for interaction happens in
        // registerClickViews.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // With a null response or a null or empty view list nothing is registered and the method
        // returns silently, so no clicks or exposures will be reported.
        if (response != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup parent = container;
            // If no container is given, the first clickable view serves as the parent when it is a
            // ViewGroup, otherwise its parent does; if neither applies, parent stays null and is
            // passed on as null.
            if (parent == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    parent = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    parent = (ViewGroup) view.getParent();
                }
            }
            // parent may be reassigned above, so it is not effectively final and the anonymous
            // listener cannot capture it; this copy is what the exposure callback uses.
            View adView = parent;

            // The same list is passed for both view-list parameters of the SDK call, so every
            // clickable view is also registered in the second role.
            response.registerViewForInteraction(parent, clickableViews, clickableViews,
                    new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onAdClick() {
                            long clickStart = System.currentTimeMillis();
                            StringDecoder.decode("");
                            // SDK clicks are forwarded to the base class's click handling and
                            // nothing else happens here.
                            onClicked();
                            long clickElapsed = System.currentTimeMillis() - clickStart;
                            if (clickElapsed > 1732262851264L) {
                                System.out.println(clickElapsed + "");
                            }
                        }

                        @Override
                        public void onADExposed() {
                            long exposeStart = System.currentTimeMillis();
                            StringDecoder.decode("");
                            // The impression is recorded on the captured parent view before the
                            // base class is told of the exposure.
                            response.recordImpression(adView);
                            onExposed();
                            long exposeElapsed = System.currentTimeMillis() - exposeStart;
                            if (exposeElapsed > 1732262851264L) {
                                System.out.println(exposeElapsed + "");
                            }
                        }

                        @Override
                        public void onADExposureFailed(int i) {
                            long failStart = System.currentTimeMillis();
                            long failElapsed = System.currentTimeMillis() - failStart;
                            if (failElapsed > 1732262851264L) {
                                System.out.println(failElapsed + "");
                            }
                        }

                        @Override
                        public void onADStatusChanged() {
                            long statusStart = System.currentTimeMillis();
                            long statusElapsed = System.currentTimeMillis() - statusStart;
                            if (statusElapsed > 1732262851264L) {
                                System.out.println(statusElapsed + "");
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long unionStart = System.currentTimeMillis();
                            long unionElapsed = System.currentTimeMillis() - unionStart;
                            if (unionElapsed > 1732262851264L) {
                                System.out.println(unionElapsed + "");
                            }
                        }
                    });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        // The brand name, icon URL and logo URL are returned exactly as the response gives them,
        // with no null or empty handling.
        String brandName = response.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        return brandName;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = response.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        return iconUrl;
    }

    @Override
    public String getBaiduLogoUrl() {
        long startTime = System.currentTimeMillis();
        String baiduLogoUrl = response.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262851265L) {
            System.out.println(elapsed + "");
        }
        return baiduLogoUrl;
    }


}
