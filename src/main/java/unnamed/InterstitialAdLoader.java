/*
 * Loads and shows a full-screen interstitial ad through the SDK's UnifiedInterstitialAD, acting as
 * one ad source on top of GdtRewardVideoAdapter. doLoad needs a host Activity; it builds an
 * anonymous UnifiedInterstitialADListener, creates the SDK object and starts the load. The SDK
 * callbacks then write price, token and the loaded flag into inherited state and forward load,
 * click, exposure, close and video-complete events to the shared adListener. showAd, the bid
 * notifications, buildExtra and destroy all act on the interstitialAD field, so before a
 * successful doLoad they either do nothing or pass null along. The static accessors at the end
 * give the anonymous listeners access to instance fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.ads.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Fields used here without a declaration (requestId, unitId, videoMode, bidPrice, adListener,
 * isLoaded, context) and helpers such as resetState, reportFailure, setPrice and setTokenFromMap
 * come from the base adapter. This class adds only the SDK ad object and the wiring around it.
 */
public class InterstitialAdLoader extends GdtRewardVideoAdapter {

    /**
     * Null until doLoad gets past its Activity check. Every such call assigns a fresh instance,
     * and every other method reads whichever instance is current.
     */
    public UnifiedInterstitialAD interstitialAD;

    /**
     * All arguments, including the price string, are handed unchanged to the base adapter; no
     * state of this class is set here.
     */
    public InterstitialAdLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener2 adLoadListener, AdContainer2 container, String price) {
        super(context, sourceInfo, positionConfig, adLoadListener, container, price);
    }

    @Override
    public Object getExtraJson() throws Throwable {
        // Returns exactly what buildExtra returns and shares its throws Throwable contract. The
        // timing around it does not affect the result.
        long start = System.currentTimeMillis();
        JSONObject object = buildExtra();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return object;
    }

    @Override
    public void doLoad() {
        long start = System.currentTimeMillis();
        // Without a host Activity no SDK object can be created. State is reset, the failure is
        // reported, and a toast naming requestId appears only in debug builds. The method then
        // returns, leaving interstitialAD as it was and never registering a listener.
        if (getActivity() == null) {
            String exception = StringCipher.decrypt("");
            resetState();
            reportFailure(exception);
            if (AppBootstrap2.isDebugBuild()) {
                Toast.makeText(context, StringCipher.decrypt("") + requestId + " " + exception, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1732262848517L){
                System.out.println(elapsed + "");
            }
            return;
        }

        // One listener instance is bound to the SDK object created below. Its callbacks reach back
        // into this loader only through InterstitialAdLoader.this and the static accessors.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                StringCipher.decrypt("");
                InterstitialAdLoader loader = InterstitialAdLoader.this;
                // Price is taken from the loaded ad's eCPM and eCPM level before anyone is told
                // the ad loaded, so the bidding state is in place when onAdLoaded runs.
                loader.setPrice(InterstitialAdLoader.getInterstitialAD(loader).getECPM(), InterstitialAdLoader.getInterstitialAD(InterstitialAdLoader.this).getECPMLevel());
                InterstitialAdLoader current = InterstitialAdLoader.this;
                // The bidding token comes from the SDK's extra-info map of the same ad, again
                // before the load is announced.
                current.setTokenFromMap(InterstitialAdLoader.getInterstitialAD(current).getExtraInfo());
                // Marks the loader as loaded through the static setter, which writes the inherited
                // isLoaded field.
                InterstitialAdLoader.setLoaded(InterstitialAdLoader.this, true);
                // The guard and the call both read the same adListener field, so a null listener
                // simply skips the load notification.
                if (InterstitialAdLoader.getAdLoadCallback(InterstitialAdLoader.this) != null)
                    InterstitialAdLoader.getLoadCallback(InterstitialAdLoader.this).onAdLoaded();
                // Video callbacks are attached only after a successful receive. Among them, only
                // onVideoComplete forwards to adListener; the others build strings and discard
                // them.
                InterstitialAdLoader.getInterstitialAD(InterstitialAdLoader.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long start = System.currentTimeMillis();
                        StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262848516L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();
                        StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262848516L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long start = System.currentTimeMillis();
                        String str = StringCipher.decrypt("") + videoDuration;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262848516L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();
                        StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262848516L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();
                        StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262848516L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        StringCipher.decrypt("");
                        // Forwards completion to adListener only when one is set; the null check
                        // and the call read the same field.
                        if (InterstitialAdLoader.getVideoListener(InterstitialAdLoader.this) != null)
                            InterstitialAdLoader.getVideoCompleteCallback(InterstitialAdLoader.this).onVideoComplete();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262848516L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();
                        StringBuilder exception = new StringBuilder();
                        // A null adError adds nothing after the first decrypted string. Otherwise
                        // the error message and then the error code are appended, each preceded by
                        // a decrypted string.
                        exception.append(StringCipher.decrypt("")).append(adError != null ? StringCipher.decrypt("") + adError.getErrorMsg() + StringCipher.decrypt("") + adError.getErrorCode() : "");
                        String message = exception.toString();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262848516L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();
                        StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262848516L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();
                        StringCipher.decrypt("");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1732262848516L){
                            System.out.println(elapsed + "");
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                StringCipher.decrypt("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // Failure handling runs in a fixed order: a report via sendReport, then resetState
                // through releaseAdQuietly, then reportFailure through notifyLoadFailed.
                InterstitialAdLoader.this.sendReport("", 0, 3);
                String exception = StringCipher.decrypt("") + adError.getErrorMsg();
                InterstitialAdLoader.releaseAdQuietly(InterstitialAdLoader.this);
                // The failure text is the error code, a decrypted string, then the error message.
                // For example, code 5004 with message "x" gives "5004", then that string, then
                // "x".
                InterstitialAdLoader.notifyLoadFailed(InterstitialAdLoader.this, adError.getErrorCode() + StringCipher.decrypt("") + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                StringCipher.decrypt("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                StringCipher.decrypt("");
                // Click events reach adListener only when it is non-null; both static accessors
                // return that same field.
                if (InterstitialAdLoader.getClickGuard(InterstitialAdLoader.this) != null)
                    InterstitialAdLoader.getClickCallback(InterstitialAdLoader.this).onAdClicked();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

            // Leaving the application, render success and render failure are received but change
            // no state and notify no one.
            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                StringCipher.decrypt("");
                // On close, the same listener is told onAdDismissed and then onAdClosed, in that
                // order and only when it is non-null.
                if (InterstitialAdLoader.getCloseGuard(InterstitialAdLoader.this) != null) {
                    InterstitialAdLoader.getCloseListener(InterstitialAdLoader.this).onAdDismissed();
                    InterstitialAdLoader.getCloseCallback(InterstitialAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                StringCipher.decrypt("");
                // Exposure is forwarded as onAdExposed under the same null check on adListener.
                if (InterstitialAdLoader.getExposureGuard(InterstitialAdLoader.this) != null)
                    InterstitialAdLoader.getExposureCallback(InterstitialAdLoader.this).onAdExposed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1732262848516L){
                    System.out.println(elapsed + "");
                }
            }

        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty. In that case the three-argument
        // constructor is used; otherwise requestId is passed with a null fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener, null, requestId);
        }
        // Must run after interstitialAD is assigned, because applyVideoOption does nothing while
        // the field is null, and before loadFullScreenAD is called.
        applyVideoOption();
        // The outcome arrives later through the listener: onADReceive on success, onNoAD on
        // failure.
        interstitialAD.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // This source reports REWARD_VIDEO as its type; callers that branch on AdSourceType will
        // treat it that way.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        // Returns true whatever the load state, including before doLoad or after a failure.
        return true;
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        // Also unconditionally true; the only guard against showing an ad that is not ready is the
        // null check in showAd.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Reads the field once into a local so the null check and the call use the same object.
        // Before any doLoad the call is skipped silently.
        UnifiedInterstitialAD ad = interstitialAD;
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
    }

    // A mute mode of 0 keeps the SDK's default video option; 1 means muted.
    public final void applyVideoOption() {
        long start = System.currentTimeMillis();
        // Any nonzero mode other than 1 turns muting off. For example, videoMode 2 gives muted
        // false, so both auto-play and the detail page play with sound.
        if (interstitialAD != null && videoMode != 0) {
            boolean muted = (videoMode == 1);
            interstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void sendLoadStart() {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD ad = interstitialAD;
        if (ad != null) {
            // Despite the method name, this sends the SDK's win notification with the inherited
            // bidPrice, and only once an ad object exists.
            ad.sendWinNotification(bidPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void sendLoadComplete(String lossReason, int bidPrice) {
        long start = System.currentTimeMillis();
        // The parameter bidPrice shadows the inherited field, so the loss notification carries the
        // caller's value with reason code 1 and the given lossReason.
        if (interstitialAD != null) {
            String exception = StringCipher.decrypt("") + getSourceInfo().getSourceType() + StringCipher.decrypt("") + unitId + StringCipher.decrypt("") + lossReason + StringCipher.decrypt("") + bidPrice;
            interstitialAD.sendLossNotification(bidPrice, 1, lossReason);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
    }

    public JSONObject buildExtra() throws Throwable {
        long start = System.currentTimeMillis();
        // Passes the current ad object to parseJson. Before doLoad, or after a failed Activity
        // check, that argument is null.
        JSONObject adapterParam = parseJson(interstitialAD);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return adapterParam;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK object is destroyed. The field keeps its reference
        // afterwards, so later null checks still pass.
        super.destroy();
        UnifiedInterstitialAD ad = interstitialAD;
        if (ad != null) {
            ad.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static accessor through which the anonymous listeners in doLoad read the ad field.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAdLoader.interstitialAD;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return unifiedInterstitialAD;
    }

    public static void releaseAdQuietly(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        interstitialAdLoader.resetState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
    }

    public static void notifyLoadFailed(InterstitialAdLoader interstitialAdLoader, String message) {
        long start = System.currentTimeMillis();
        interstitialAdLoader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
    }

    /**
     * This and every accessor down to getVideoListener return the same adListener field; they
     * differ only in name, so any guard and call pair used above read one value.
     */
    public static AdEventListener2 getClickGuard(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getClickCallback(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getAdLoadCallback(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getLoadCallback(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getCloseListener(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getCloseGuard(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getCloseCallback(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getExposureGuard(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getExposureCallback(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getVideoCompleteCallback(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdEventListener2 getVideoListener(InterstitialAdLoader interstitialAdLoader) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = interstitialAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Writes isLoaded and returns the value it was given, so with true the caller gets back true.
     */
    public static boolean setLoaded(InterstitialAdLoader interstitialAdLoader, boolean loaded) {
        long start = System.currentTimeMillis();
        interstitialAdLoader.isLoaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1732262848517L){
            System.out.println(elapsed + "");
        }
        return loaded;
    }
}
