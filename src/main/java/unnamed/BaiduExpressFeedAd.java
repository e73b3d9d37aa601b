/*
 * Loads one template feed ad through a BaiduNativeManager bound to the inherited unitId, keeps the
 * first ExpressResponse the SDK returns, renders it, and on showAd adds its view to the ad
 * container. loadAd registers an ExpressAdListener. A non-empty result is stored in
 * expressResponse, priced when isReady() holds, given an interaction listener and then rendered.
 * Render success is what reaches adListener.onAdLoaded. No-ad, native failure, an empty list and
 * render failure each log through logError and call onLoadFailed. The static helpers only read or
 * write logTag, adListener and expressResponse of the given instance, or forward to logError,
 * onLoadFailed and setEcpm, and the callbacks go through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流模板广告
 */

public class BaiduExpressFeedAd extends BiddingAdLoader {

    /**
     * Built once per instance in the constructor; every loadAd call reuses this manager and so the
     * same unit id.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad stores the first response of a successful load, and replaced by each
     * later successful load. showAd, getAdObject and getAdInstance all read it, so they depend on
     * a load having completed first.
     */
    public ExpressResponse expressResponse;

    /**
     * unitId is an inherited field read only after super(...) returns, so the manager is built
     * with whatever value the superclass constructor left in it.
     */
    public BaiduExpressFeedAd(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 adEventListener, AdContainer2 adContainer, String extra) {
        super(context, adRequestParams, configItem, adEventListener, adContainer, extra);
        nativeManager = new BaiduNativeManager(context, unitId);
    }

    /**
     * Returns the instance's logTag. getAdLabel and every other *Tag getter below read the same
     * field, and the callbacks in loadAd call them without using the returned value.
     */
    public static String getCodeId(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    public static String getAdLabel(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    public static String getRenderFailTag(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    /**
     * Plain read of expressResponse; returns null if no load has succeeded yet.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse response = ad.expressResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return response;
    }

    public static String getVideoFailTag(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    /**
     * Returns adListener. getAdListener, getExposeListener, getExposeCallback, getClickListener
     * and getRenderListener read the same field, so a callback's null check and the call made
     * after it always target the same listener object.
     */
    public static AdEventListener2 getLoadListener(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return listener;
    }

    public static AdEventListener2 getAdListener(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return listener;
    }

    /**
     * Forwards to onLoadFailed. notifyLoadFail, notifyNoAd and notifyListLoadEmpty do exactly the
     * same, so the superclass cannot tell a render failure from a failed request.
     */
    public static void notifyRenderFail(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}
    }

    public static void notifyLoadFail(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}
    }

    public static AdEventListener2 getExposeListener(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return listener;
    }

    public static AdEventListener2 getExposeCallback(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return listener;
    }

    /**
     * Forwards the message to logError unchanged. showError, reportNoAd and reportLoadFail share
     * this behaviour, differing only in which callback uses them.
     */
    public static void reportRenderFail(BaiduExpressFeedAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.logError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}
    }

    public static String getNativeFailTag(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    public static void showError(BaiduExpressFeedAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.logError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}
    }

    /**
     * Hands the Double straight to setEcpm; in loadAd the value comes from setPrice applied to the
     * response's ECPM level.
     */
    public static void reportEcpm(BaiduExpressFeedAd ad, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}
    }

    public static String getVideoSuccessTag(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    public static String getNoAdTag(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    public static void reportNoAd(BaiduExpressFeedAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.logError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}
    }

    public static String getClickTag(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    public static void notifyNoAd(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}
    }

    public static void reportLoadFail(BaiduExpressFeedAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.logError(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}
    }

    /**
     * Assigns the field and returns the same response, so a caller can store and use it in one
     * expression.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressFeedAd ad, ExpressResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.expressResponse = response;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return response;
    }

    public static String getLpClosedTag(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    public static String getUnionClickTag(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    /**
     * Used when the SDK reports success with a null or empty list; the outcome matches the other
     * failure paths.
     */
    public static void notifyListLoadEmpty(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}
    }

    public static AdEventListener2 getClickListener(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return listener;
    }

    public static AdEventListener2 getRenderListener(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return listener;
    }

    public static String getNativeLoadTag(BaiduExpressFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return tag;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        
        // The inherited buildRequestParams() builder supplies the request settings. Results arrive
        // only through the listener below, so loadAd itself returns nothing about success.
        RequestParameters requestParameters = buildRequestParams().build();
        // Each override routes through the static helpers above rather than touching fields
        // directly.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int i, String reason) {
                            // The numeric code and the reason are joined with a decoded separator,
                            // and that combined message is what reportNoAd passes to logError.
                            long currentTimeMillis = System.currentTimeMillis(); String message = i + StringDecoder.decode("") + reason;
                getNoAdTag(BaiduExpressFeedAd.this);
                String logMessage = StringDecoder.decode("") + message;
                reportNoAd(BaiduExpressFeedAd.this, message);
                // No fill is reported to the superclass as an ordinary load failure through
                // onLoadFailed.
                notifyNoAd(BaiduExpressFeedAd.this);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}

            @Override
            public void onNativeFail(int i, String reason) {
                            // Native failure follows the same log-then-fail sequence as onNoAd,
                            // through reportLoadFail and notifyLoadFail.
                            long currentTimeMillis = System.currentTimeMillis(); String message = i + StringDecoder.decode("") + reason;
                getNativeFailTag(BaiduExpressFeedAd.this);
                String logMessage = StringDecoder.decode("") + message;
                reportLoadFail(BaiduExpressFeedAd.this, message);
                notifyLoadFail(BaiduExpressFeedAd.this);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}

            @Override
            public void onVideoDownloadSuccess() {
                            long currentTimeMillis = System.currentTimeMillis(); 
                // Video download success only reads the log tag; it changes no state and notifies
                // no listener.
                getVideoSuccessTag(BaiduExpressFeedAd.this);
                StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}

            @Override
            public void onLpClosed() {
                            long currentTimeMillis = System.currentTimeMillis(); 
                // A landing page closing has no effect beyond reading the tag.
                getLpClosedTag(BaiduExpressFeedAd.this);
                StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}

            @Override
            public void onVideoDownloadFailed() {
                            long currentTimeMillis = System.currentTimeMillis(); 
                // A video download failure is not treated as a load failure; onLoadFailed is not
                // called here.
                getVideoFailTag(BaiduExpressFeedAd.this);
                StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                            long currentTimeMillis = System.currentTimeMillis(); 
                getNativeLoadTag(BaiduExpressFeedAd.this);
                StringDecoder.decode("");
                // A null or empty list counts as failure: it is logged, onLoadFailed is called,
                // and the method returns before expressResponse is written, so any response stored
                // by an earlier load stays in place.
                if (list == null || list.size() == 0) {
                    showError(BaiduExpressFeedAd.this, StringDecoder.decode(""));
                    notifyListLoadEmpty(BaiduExpressFeedAd.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}
                    return;
                }
                // Only index 0 is used. For a list of three responses, the first is stored and
                // rendered and the other two are ignored.
                ExpressResponse expressResponse = list.get(0);
                // The field must be set before the next lines, because getExpressResponse reads
                // the field rather than the local variable.
                BaiduExpressFeedAd.setExpressResponse(BaiduExpressFeedAd.this, expressResponse);
                // isReady() is inherited. When it is true, setPrice turns the SDK's ECPM level
                // into the Double that reportEcpm records through setEcpm, so the price is set
                // before rendering starts.
                if (isReady()) {
                    reportEcpm(BaiduExpressFeedAd.this, setPrice(getExpressResponse(BaiduExpressFeedAd.this).getECPMLevel()));
                }
                // The interaction listener is attached before render() on the last step, so the
                // render success or failure callbacks have a receiver when they fire.
                getExpressResponse(BaiduExpressFeedAd.this).setInteractionListener( new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                                    long currentTimeMillis = System.currentTimeMillis(); 
                        getClickTag(BaiduExpressFeedAd.this);
                        StringDecoder.decode("");
                        // The null check guards against a loader created without a listener;
                        // clicks are then silently dropped.
                        if (getAdListener(BaiduExpressFeedAd.this) != null) {
                            getClickListener(BaiduExpressFeedAd.this).onAdClicked();
                        }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}

                    @Override
                    public void onAdExposed() {
                                    long currentTimeMillis = System.currentTimeMillis(); 
                        getAdLabel(BaiduExpressFeedAd.this);
                        StringDecoder.decode("");
                        // Exposure is forwarded as onAdShow only when a listener is present.
                        if (getExposeListener(BaiduExpressFeedAd.this) != null) {
                            getExposeCallback(BaiduExpressFeedAd.this).onAdShow();
                        }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                                    long currentTimeMillis = System.currentTimeMillis(); 
                        // Load success is signalled from render success, not from onNativeLoad, so
                        // callers hear onAdLoaded only once the ad view has rendered.
                        getCodeId(BaiduExpressFeedAd.this);
                        String success = StringDecoder.decode("") +
                                v + StringDecoder.decode("") + v1;
                        // The check and the call read the same adListener field, so a non-null
                        // check guarantees the call below has a target.
                        if (getRenderListener(BaiduExpressFeedAd.this) != null) {
                            getLoadListener(BaiduExpressFeedAd.this).onAdLoaded();
                        }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}

                    @Override
                    public void onAdUnionClick() {
                                    long currentTimeMillis = System.currentTimeMillis(); 
                        // A union click only reads the tag; unlike onAdClick, it does not notify
                        // onAdClicked.
                        getUnionClickTag(BaiduExpressFeedAd.this);
                        StringDecoder.decode("");
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}

                    @Override
                    public void onAdRenderFail(View view, String reason, int i) {
                                    // Render failure builds the same code-plus-reason message as
                                    // the request failures and reports it through logError.
                                    long currentTimeMillis = System.currentTimeMillis(); String message = i + StringDecoder.decode("") + reason;
                        getRenderFailTag(BaiduExpressFeedAd.this);
                        String logMessage = StringDecoder.decode("") + message;
                        reportRenderFail(BaiduExpressFeedAd.this, message);
                        // Calls onLoadFailed, but expressResponse keeps the response that failed
                        // to render. showAd still checks isAdAvailable before using it.
                        notifyRenderFail(BaiduExpressFeedAd.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}
                });
                // Called on the local variable, which is the same object just stored in the field.
                // The outcome comes back through the interaction listener above.
                expressResponse.render();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851273L) {System.out.println(currentTimeMillis2 + "");}}
        });
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}}


    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing response, or one the SDK no longer reports as available, is rejected before
        // any view is requested.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyError(-100, StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return;
        }
        // The view comes from the response produced by render(); it can be null, which the next
        // guard catches together with a missing container.
        View view = expressResponse.getExpressAdView();
        // Both this guard and the one above report code -100, so a caller cannot tell them apart
        // by the code alone.
        if (adContainer.getContainer() == null || view == null) {
            notifyError(-100, StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return;
        }

        // style type 41 is shown at three quarters of the screen width
        int width = (expressResponse.getStyleType() == 41) ?
                ScreenUtils.getScreenWidth() * 3 / 4 : ViewGroup.LayoutParams.MATCH_PARENT;
        // Height always wraps content. For style 41 on a 1080-pixel-wide screen, the width is 1080
        // * 3 / 4 = 810 pixels using integer arithmetic; every other style fills the container's
        // width.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binds the given activity to the response before its view is attached to the container.
        expressResponse.bindInteractionActivity(activity);
        // Android forbids adding a view that already has a parent, so showAd should run at most
        // once per loaded response.
        adContainer.getContainer().addView(view, layoutParams);
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}}

    @Override
    public Object getAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        
        try {
            Object nativeResponse = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return nativeResponse;
        
        } catch (Throwable e) {
            // The catch rethrows the same Throwable, so the method's failure behaviour is the same
            // as calling the reflection without the try block.
            throw e;
        }
    }

    @Override
    public Object getAdInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse response = expressResponse;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return response;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return AdSourceType.FEED;
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        
        boolean bd = super.isBiddingEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis; if (currentTimeMillis2 > 1732262851274L) {System.out.println(currentTimeMillis2 + "");}return bd;
    }

}
