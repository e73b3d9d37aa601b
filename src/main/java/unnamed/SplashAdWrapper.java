/*
 * Loads a splash ad through the CSJ SDK, keeps the rendered ad, and forwards its lifecycle events
 * to the base controller's adListener. doLoad builds a slot with buildAdSlot and requests it. Only
 * a successful render stores the ad, fires onAdLoaded and installs the show, click and close
 * listener. showAd later attaches the stored ad to the container. When useIcon is set, showAd also
 * hands the ad to the AdManager singleton, and SplashClickEyeHandler moves the splash view into a
 * small view once the SDK reports it ready. The static accessors let the anonymous listeners reach
 * the wrapper's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class SplashAdWrapper extends BidAdController {
    
    /**
     * Read once from the position config. It picks the slot-building path in buildAdSlot, enables
     * showClickEye in showAd, and gates the AdManager reset on close and the toast in
     * showTipIfNeeded.
     */
    public final boolean useIcon;
    
    /**
     * Null until onSplashRenderSuccess stores it. While it is null, showAd does nothing, and
     * getAdObject and buildExtraInfo pass null on.
     */
    public CSJSplashAd splashAd;
    /**
     * Set only by showClickEye. If adManager stays null, showTipIfNeeded shows nothing even when
     * useIcon is true.
     */
    public SplashClickEyeHandler clickEyeListener;
    public AdManager adManager;

    public SplashAdWrapper(Context context, AdRequestParams slotConfig,
                           PositionConfigBean.PositionConfigItem item, AdEventListener2 listener,
                           AdContainer2 container, String positionId) {
        super(context, slotConfig, item, listener, container, positionId);
        this.useIcon = item.isUseIcon();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void showAd(Activity activity) {
        // All three must be non-null, so calling showAd before a render succeeds, or without a
        // container view, silently does nothing.
        if (splashAd != null && adContainer != null && adContainer.getViewGroup() != null) {
            splashAd.showSplashView(adContainer.getViewGroup());
            if (useIcon) {
                StringDecoder.decode("");
                // Runs after showSplashView and passes the ad's own splash view; showClickEye
                // returns early if that view is null.
                showClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                StringDecoder.decode("");
            }
        }
    }

    @Override
    public Object getExtraJson() throws Throwable {
        return buildExtraInfo();
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public void doLoad() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = createTTAdNative();
        // The third argument, 5000, is the SDK's load timeout in milliseconds; on timeout or error
        // the SDK calls onSplashLoadFail.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Left empty on purpose: a loaded ad is not stored or reported here, so an ad that
            // never renders never reaches splashAd or onAdLoaded.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }
            
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Marks the load as failed through the base controller, then logs the SDK error
                // code joined to its message.
                destroyAdOnFail(SplashAdWrapper.this);
                showLoadErrorToast(SplashAdWrapper.this, error.getCode() + StringDecoder.decode("") + error.getMsg());
                clearCloseState(SplashAdWrapper.this);
                StringDecoder.decode("");
            }
            
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                getRenderText(SplashAdWrapper.this);
                StringDecoder.decode("");
                // Stored before onAdLoaded fires, so a caller that reacts to onAdLoaded by calling
                // showAd finds splashAd set.
                setSplashAd(SplashAdWrapper.this, ad);
                applyMapParams(ad.getMediaExtraInfo());
                
                if (getLoadedCallback(SplashAdWrapper.this) != null) {
                    getLoadCallback(SplashAdWrapper.this).onAdLoaded();
                }
                
                // Only ads whose interaction type equals 4 get an AdDownloadListener bound to this
                // wrapper; other types get none.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(SplashAdWrapper.this));
                }
                
                // Installed again on each successful render. Each null check below tests the same
                // adListener field that the following call uses.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        getShowText(SplashAdWrapper.this);
                        StringDecoder.decode("");
                        if (getShowCallback(SplashAdWrapper.this) != null) {
                            getShowCallbackB(SplashAdWrapper.this).onAdShow();
                        }
                    }
                    
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        getClickText(SplashAdWrapper.this);
                        StringDecoder.decode("");
                        if (getClickEyeCallback(SplashAdWrapper.this) != null) {
                            getClickCallback(SplashAdWrapper.this).onAdClicked();
                        }
                    }
                    
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        getMessageText(SplashAdWrapper.this);
                        String prefix = StringDecoder.decode("") + closeType;
                        
                        // Runs showTipIfNeeded before any close callback, so the debug toast logic
                        // runs for every close type.
                        hideSplashAd(SplashAdWrapper.this);
                        
                        // Close types 2 and 4 also report the finished video before closing
                        if (closeType == 1) {
                            // Close type 1 reports only onAdClosed.
                            getSkipText(SplashAdWrapper.this);
                            StringDecoder.decode("");
                            if (getSkipCallback(SplashAdWrapper.this) != null) {
                                getSkipCallbackB(SplashAdWrapper.this).onAdClosed();
                            }
                        } else if (closeType == 2 
                                    || closeType == 4) {
                            getSkipText2(SplashAdWrapper.this);
                            StringDecoder.decode("");
                            // Both calls run only when adListener is non-null, video finish first
                            // and close second. For example, closeType 4 gives onVideoFinish then
                            // onAdClosed.
                            if (getSecondCloseCheck(SplashAdWrapper.this) != null) {
                                getSecondCloseCallback(SplashAdWrapper.this).onVideoFinish();
                                getCloseCallbackD(SplashAdWrapper.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            // Close type 3 reports only onAdClosed.
                            getTimeoutText(SplashAdWrapper.this);
                            StringDecoder.decode("");
                            if (getCloseCallback(SplashAdWrapper.this) != null) {
                                getThirdCloseCallback(SplashAdWrapper.this).onAdClosed();
                            }
                        } else {
                            // Any other value, such as 0 or 5, still reports onAdClosed, so every
                            // close type ends in a close event when a listener is set.
                            if (getOtherCloseCallback(SplashAdWrapper.this) != null) {
                                getAltCloseCallback(SplashAdWrapper.this).onAdClosed();
                            }
                        }
                        
                        AdManager manager = AdManager.getInstance();
                        boolean hasAd = manager.isAdReady();
                        // The manager is reset only in click-eye mode and only when it reports no
                        // ad ready; with useIcon false it is left untouched.
                        if (isUseIcon(SplashAdWrapper.this) && !hasAd) {
                            AdManager.getInstance().resetState();
                        }
                    }
                });
            }
            
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure is handled like a load failure. splashAd is not set, so showAd
                // stays a no-op.
                destroyAdOnRenderFail(SplashAdWrapper.this);
                showErrorToast(SplashAdWrapper.this, error.getCode() + StringDecoder.decode("") + error.getMsg());
                getCodeText(SplashAdWrapper.this);
                StringDecoder.decode("");
            }
        }, 5000);
    }

    // Accessors used by the ad listeners
    public static AdEventListener2 getAltCloseCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    /**
     * Every one of these returns the same adListener field. A null check through one accessor and
     * a call through another test and use the same object.
     */
    public static AdEventListener2 getCloseCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getCloseCallbackD(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getClickCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getClickEyeCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getLoadCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getLoadedCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getOtherCloseCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getShowCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getShowCallbackB(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getSkipCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getSkipCallbackB(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getSecondCloseCheck(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getSecondCloseCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    public static AdEventListener2 getThirdCloseCallback(SplashAdWrapper wrapper) { return wrapper.adListener; }
    
    /**
     * Each of these, clearCloseState included, returns logTag and changes no state.
     */
    public static String getClickText(SplashAdWrapper wrapper) { return wrapper.logTag; }
    public static String getCodeText(SplashAdWrapper wrapper) { return wrapper.logTag; }
    public static String getMessageText(SplashAdWrapper wrapper) { return wrapper.logTag; }
    public static String getRenderText(SplashAdWrapper wrapper) { return wrapper.logTag; }
    public static String getShowText(SplashAdWrapper wrapper) { return wrapper.logTag; }
    public static String getSkipText(SplashAdWrapper wrapper) { return wrapper.logTag; }
    public static String getSkipText2(SplashAdWrapper wrapper) { return wrapper.logTag; }
    public static String getTimeoutText(SplashAdWrapper wrapper) { return wrapper.logTag; }
    public static String clearCloseState(SplashAdWrapper wrapper) { return wrapper.logTag; }

    public static boolean isUseIcon(SplashAdWrapper wrapper) { return wrapper.useIcon; }

    /**
     * Returns the ad it stored, so a caller can store and use it in one expression.
     */
    public static CSJSplashAd setSplashAd(SplashAdWrapper wrapper, CSJSplashAd ad) {
        wrapper.splashAd = ad;
        return ad;
    }

    /**
     * Both failure paths delegate to the base controller's onLoadFailed.
     */
    public static void destroyAdOnFail(SplashAdWrapper wrapper) { wrapper.onLoadFailed(); }
    public static void destroyAdOnRenderFail(SplashAdWrapper wrapper) { wrapper.onLoadFailed(); }
    
    /**
     * Both forward the message to logError; no Toast is created here.
     */
    public static void showErrorToast(SplashAdWrapper wrapper, String msg) { wrapper.logError(msg); }
    public static void showLoadErrorToast(SplashAdWrapper wrapper, String msg) { wrapper.logError(msg); }

    public static void hideSplashAd(SplashAdWrapper wrapper) { wrapper.showTipIfNeeded(); }

    /**
     * In click-eye mode the slot starts at 1080x1920. The container's measured size replaces this
     * when both sides are positive; for example, a 0x0 container before layout gets the app screen
     * size instead. If the container or its view is null, 1080x1920 stays. A non-empty bidAdm is
     * attached with withBid. Without useIcon, the base createAdSlot builds the slot.
     */
    public final AdSlot buildAdSlot() {
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(unitId).setImageAcceptedSize(1080, 1920);
            AdContainer2 container = adContainer;
            if (container != null) {
                ViewGroup containerView = container.getViewGroup();
                if (containerView != null) {
                    int width = containerView.getWidth();
                    int height = containerView.getHeight();
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            configureSlotRit(builder);
            adSlot = builder.build();
        } else {
            adSlot = createAdSlot();
        }
        return adSlot;
    }

    public final void showClickEye(Activity activity, CSJSplashAd ad, View view) {
        if (ad == null || view == null) {
            return;
        }
        
        // Assumes adContainer is non-null, which showAd checks before calling here.
        ViewGroup container = adContainer.getViewGroup();
        boolean clickEyeEnabled = adContainer.isClickEyeEnabled();
        // Keeps the handler in clickEyeListener and registers it with the SDK, which then calls it
        // when the small view is ready, clicked or closed.
        ad.setSplashClickEyeListener(clickEyeListener = new SplashClickEyeHandler(activity, ad, container, view, clickEyeEnabled));
        
        adManager = AdManager.getInstance();
        // Gives the manager the ad, its splash view and the activity's decor view, so later
        // isAdReady and resetState calls refer to this ad.
        adManager.bindSplashAd(ad, view, activity.getWindow().getDecorView());
    }

    public final void showTipIfNeeded() {
        if (useIcon && adManager != null) {
            boolean hasAd = adManager.isAdReady();
            String message = StringDecoder.decode("") + hasAd;
            
            // The toast shows only in debug builds, only in click-eye mode after showClickEye has
            // set adManager, and only when no ad is ready.
            if (AppBootstrap2.isDebugBuild() && !hasAd) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            StringDecoder.decode("");
        }
    }

    @Override
    public String getPosId() {
        // Builds a fresh slot on each call, so the image size reflects the container's size at
        // that moment.
        AdSlot adSlot = buildAdSlot();
        // Returns the SDK bidding token for this slot, not the unit id.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
        return biddingToken;
    }

    public JSONObject buildExtraInfo() throws Throwable {
        // Reports on splashAd as it stands, which is null before a render succeeds.
        return reportResponse(splashAd);
    }

    // Inner class
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        public static final String TAG = StringDecoder.decode("");
        
        /**
         * A soft reference, so the handler does not keep the activity alive; showClickEyeView
         * returns if the reference has been cleared.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        /**
         * The false default is always overwritten by the constructor.
         */
        public boolean clickEyeEnabled = false;
        public View clickEyeView;

        public SplashClickEyeHandler(Activity activity, CSJSplashAd splashAd, 
                                   ViewGroup container, View clickEyeView, 
                                   boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.clickEyeView = clickEyeView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        /**
         * Static so the anonymous ClickEyeCallback can read the container.
         */
        public static ViewGroup getContainer(SplashClickEyeHandler handler) { return handler.container; }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            StringDecoder.decode("");
            // Marks the manager as showing before showClickEyeView runs, even when that method
            // then returns early.
            AdManager.getInstance().setShowing(true);
            showClickEyeView(ad);
        }

        @Override
        public void onSplashClickEyeClose() {
            StringDecoder.decode("");
            AdManager manager = AdManager.getInstance();
            boolean hasAd = manager.isAdReady();
            // Resets the manager state whatever isAdReady returned.
            manager.resetState();
        }

        @Override
        public void onSplashClickEyeClick() {
            StringDecoder.decode("");
        }

        public final void showClickEyeView(CSJSplashAd ad) {
            Activity activity = activityRef.get();
            // The check uses the stored splashAd field, but the view is shown through the ad
            // parameter passed in by the SDK.
            if (activity == null || splashAd == null || container == null) {
                return;
            }

            if (!clickEyeEnabled) {
                return;
            }

            // The manager shows the click-eye view in the stored container. On onReady the ad
            // draws its small view there and the manager state is reset. onError ignores the code
            // it receives.
            AdManager.getInstance().showSplashClickEye(clickEyeView, container, new AdManager.ClickEyeCallback() {
                @Override
                public void onReady() {
                    ad.showSplashClickEyeView(getContainer(SplashClickEyeHandler.this));
                    AdManager.getInstance().resetState();
                }

                @Override
                public void onError(int i) {
                }
            });
        }
    }
}
