/*
 * Loads a splash-screen ad through KsAdSDK's load manager, then renders it into the controller's
 * container and passes SDK lifecycle events on to adListener. doLoad hands loadAd to runWithSdk,
 * and the load callback stores the result in splashAd. showAd, showSplashView and getExtraJson all
 * read splashAd, so they depend on a load having succeeded first. A failed load resets state and
 * reports a failure. A failed show reports a show error and then tells the listener, either as an
 * AdCallback error or as a fallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAdLoader extends BaseAdController {
    /**
     * Stays null until onSplashScreenAdLoad receives a non-null ad. showAd checks it for null, but
     * getExtraJson and showSplashView dereference it directly, so callers must only reach those
     * after a successful load.
     */
    public KsSplashScreenAd splashAd;
    public KsSplashAdLoader(Context context,
                            AdRequestParams requestInfo,
                            PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adListener,
                            AdContainer2 container, String extra) {
        // Every argument goes to BaseAdController unchanged; this subclass keeps no state of its
        // own apart from splashAd.
        super(context, requestInfo,
                positionConfigItem, adListener,
                container, extra);
    }



    /**
     * The request is built from the inherited buildSceneBuilder. Loading is asynchronous: this
     * method returns before any callback below runs, and the outcome arrives only through the
     * listener.
     */
    private void loadAd() {
        long time_start=System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {
                long time_start=System.currentTimeMillis();
                String message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                // State is reset before the failure is reported, so anything the report triggers
                // sees a cleared controller. The report text is the code, a decoded separator and
                // the SDK message.
                resetState();
                reportFailure(code + StringDecoder.decode("") + msg);
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long time_start=System.currentTimeMillis();
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                long time_start=System.currentTimeMillis();
                String message = StringDecoder.decode("") + ad;
                // A null ad takes the same reset-then-report path as onError, so onAdLoaded is
                // never signalled without a stored ad.
                if (ad == null) {
                    resetState();
                    reportFailure(StringDecoder.decode(""));
                    long time_end=System.currentTimeMillis()-time_start;
                    if (time_end>1732262847140L){
                        System.out.println(time_end+"");
                    }
                    return;
                }
                // The ad is stored before onAdLoaded fires, so a listener that calls showAd from
                // inside that callback finds splashAd set.
                splashAd = ad;
                // The SDK's media extra info goes to the inherited handleRewardExtra before
                // listeners learn that the load succeeded.
                handleRewardExtra(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }
        });
        long time_end=System.currentTimeMillis()-time_start;
        if (time_end>1732262847140L){
            System.out.println(time_end+"");
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long time_start=System.currentTimeMillis();
        // Reads the ad template held by the SDK object and returns its first AdInfo
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Lifting the access check lets a non-public field of the SDK object be read.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        AdInfo adInfo = null;
        // A null template or an empty list makes this method return null. Otherwise only index 0
        // is used: a list of three entries yields its first entry.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long time_end=System.currentTimeMillis()-time_start;
        if (time_end>1732262847140L){
            System.out.println(time_end+"");
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long time_start=System.currentTimeMillis();
        // If the ad, the container wrapper or its view group is missing, nothing is shown and no
        // error or callback is raised.
        if (splashAd != null && adContainer!= null && adContainer.getContainer() != null) {
            String message = StringDecoder.decode("") + unitId;
            showSplashView(activity, adContainer.getContainer());
        }
        long time_end=System.currentTimeMillis()-time_start;
        if (time_end>1732262847140L){
            System.out.println(time_end+"");
        }
    }

    @Override
    public void doLoad() {
        long time_start=System.currentTimeMillis();
        // loadAd is passed as a method reference, so it runs only when runWithSdk invokes it.
        runWithSdk(this::loadAd);
        long time_end=System.currentTimeMillis()-time_start;
        if (time_end>1732262847140L){
            System.out.println(time_end+"");
        }
    }

    @Override
    public boolean canShow() {
        long time_start=System.currentTimeMillis();
        long time_end=System.currentTimeMillis()-time_start;
        if (time_end>1732262847140L){
            System.out.println(time_end+"");
        }
        return true;
    }

    /**
     * Asks the SDK for a view wired to the interaction listener below and appends it to the given
     * container. Existing children of the container are not removed.
     */
    public final void showSplashView(Activity activity, ViewGroup container) {
        long time_start=System.currentTimeMillis();
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long time_start=System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }

            @Override
            public void onAdShowEnd() {
                long time_start=System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                long time_start=System.currentTimeMillis();
                String message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                reportShowError(code + StringDecoder.decode("") + msg);
                if (adListener != null) {
                    if (adListener instanceof AdCallback) {
                        ((AdCallback) adListener).onError(new AdLoadError(code, msg));
                    } else {
                        adListener.onAdFallback();
                    }
                }
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }

            @Override
            public void onAdShowStart() {
                long time_start=System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShow();
                }
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long time_start=System.currentTimeMillis();
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long time_start=System.currentTimeMillis();
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long time_start=System.currentTimeMillis();
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }

            @Override
            public void onSkippedAd() {
                long time_start=System.currentTimeMillis();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long time_end=System.currentTimeMillis()-time_start;
                if (time_end>1732262847140L){
                    System.out.println(time_end+"");
                }
            }
        });
        // If the SDK returns no view, nothing is added to the container and no error is reported
        // to the listener.
        if (view != null) {
            container.addView(view);
        }
        long time_end=System.currentTimeMillis()-time_start;
        if (time_end>1732262847140L){
            System.out.println(time_end+"");
        }
    }
}
