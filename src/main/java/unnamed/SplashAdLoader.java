/*
 * Loads a splash ad through the SDK's SplashAD, forwards its callbacks to the inherited listener
 * and reporting methods, and later displays it in the container's view. doLoad must run first: it
 * builds splashAd, starts a fetch, and on success the onADLoaded callback records price and token
 * and sets loaded2. showAd (or show) then displays the fetched ad only when the activity and
 * container view are usable. loaded2 decides whether a later onNoAD counts as a show error or a
 * load failure. sendLoadStart and sendLoadComplete pass bidding outcomes to splashAd once it
 * exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.ads.comm.util.AdError;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Splash variant of the adapter; context, unitId, requestId, logTag, adListener, adContainer,
 * positionId, bidPrice and started all come from the superclass and are shared with the callbacks
 * below.
 */
public class SplashAdLoader extends GdtRewardVideoAdapter {
    /**
     * Stays null until doLoad runs. sendLoadStart and sendLoadComplete check for null, but showAd
     * and buildJson use it directly, so they must follow doLoad.
     */
    public SplashAD splashAd;

    /**
     * Set to true only in onADLoaded and never cleared here, so after one successful load every
     * later onNoAD takes the show-error branch instead of the load-failure branch.
     */
    public boolean loaded2;
    /**
     * Makes onTick fire at most once per instance; it is never reset, so reusing an instance for a
     * second ad will not tick again.
     */
    public boolean tickHandled;


    /**
     * Hands every argument to the superclass unchanged; no SDK object exists until doLoad.
     */
    public SplashAdLoader(Context context, AdRequestParams adBean, PositionConfigBean.PositionConfigItem item, AdEventListener2 adListener, AdContainer2 container, String requestId) {
        super(context, adBean, item, adListener, container, requestId);
    }


    /**
     * Reports true unconditionally; this adapter does not check for an activity here.
     */
    @Override
    public boolean hasActivity() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
        return true;
    }

    /**
     * Final, so the display checks cannot be overridden. A failed check does not throw; it reports
     * code -500 through notifyResult and reportShowError.
     */
    public final void showAd(Activity activity) {
        long startTime=System.currentTimeMillis();
        // All four conditions must hold. For example, a finishing activity or a container view
        // that is not attached to a window sends control to the -500 branch instead of calling
        // splashAd.showAd.
        boolean canShow =
         adContainer != null && adContainer.getView() != null
        && (activity != null && !activity.isFinishing())
        &&adContainer.getView().isAttachedToWindow();
        String msg = SplashStringDecoder.decode("") + canShow;
        if (canShow) {
            splashAd.showAd(adContainer.getView());
        } else {
            SplashStringDecoder.decode("");
            notifyResult(-500, SplashStringDecoder.decode(""));
            reportShowError(SplashStringDecoder.decode(""));
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
    }

    @Override
    public void doLoad() {

        long startTime=System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty; in that case the constructor without
        // requestId is used, otherwise requestId is passed as an extra argument. The two listeners
        // are identical, so the request id is the only difference.
        splashAd = TextUtils.isEmpty(requestId) ? new SplashAD(context, unitId, new SplashADListener() {

            @Override
            public void onADDismissed() {
                long startTime=System.currentTimeMillis();
                String msg = logTag + SplashStringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime=System.currentTimeMillis();
                // A null adError is turned into code 500 with an empty message, so the reports
                // below never dereference null.
                int errorCode = (adError != null) ? adError.getErrorCode() : 500;
                String errorMsg = (adError != null) ? adError.getErrorMsg() : "";
                String msg = logTag + SplashStringDecoder.decode("")
                        + errorCode
                        + SplashStringDecoder.decode("")
                        + errorMsg;
                // Clears the inherited started flag on every failure, whether it happens before or
                // after loading.
                started = false;
                // After a successful load, the failure belongs to displaying, so it is reported as
                // a show result. Before a load, it is reported as a load failure and the adapter
                // is destroyed.
                if (loaded2) {
                    notifyResult(errorCode, errorMsg);
                    reportShowError(errorCode + SplashStringDecoder.decode("") + errorMsg);
                } else {
                    sendReport("", 0, 3);
                    reportFailure(errorCode + SplashStringDecoder.decode("") + errorMsg);
                    destroy();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onADPresent() {
                long startTime=System.currentTimeMillis();
                String msg = logTag + SplashStringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShow();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onADClicked() {
                long startTime=System.currentTimeMillis();
                String msg = logTag + SplashStringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime=System.currentTimeMillis();
                // 倒计时回调，返回广告还将被展示的剩余时间。
                if (millisUntilFinished <= 900 && adListener != null && !tickHandled) {
                    String msg = logTag + SplashStringDecoder.decode("")
                            + millisUntilFinished;
                    adListener.onTick();
                    tickHandled = true;
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime=System.currentTimeMillis();
                // Price and token are stored before loaded2 and onAdLoaded, so a listener reacting
                // to onAdLoaded already sees the ECPM values and the extra-info token.
                setPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                setTokenFromMap(splashAd.getExtraInfo());
                loaded2 = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            // Exposure is not forwarded to the listener; the show event reaches it only through
            // onADPresent.
            @Override
            public void onADExposure() {
                long startTime=System.currentTimeMillis();
                String msg = logTag + SplashStringDecoder.decode("");
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }
        }, 5000) : new SplashAD(context, unitId, new SplashADListener() {

            @Override
            public void onADDismissed() {
                long startTime=System.currentTimeMillis();
                String msg = logTag + SplashStringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            // Same failure handling as the first listener: the code falls back to 500, and loaded2
            // picks between a show error and a load failure followed by destroy.
            @Override
            public void onNoAD(AdError adError) {
                long startTime=System.currentTimeMillis();
                int errorCode = (adError != null) ? adError.getErrorCode() : 500;
                String errorMsg = (adError != null) ? adError.getErrorMsg() : "";
                String msg = logTag + SplashStringDecoder.decode("")
                        + errorCode
                        + SplashStringDecoder.decode("")
                        + errorMsg;
                started = false;
                if (loaded2) {
                    notifyResult(errorCode, errorMsg);
                    reportShowError(errorCode + SplashStringDecoder.decode("") + errorMsg);
                } else {
                    sendReport("", 0, 3);
                    reportFailure(errorCode + SplashStringDecoder.decode("") + errorMsg);
                    destroy();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onADPresent() {
                long startTime=System.currentTimeMillis();
                String msg = logTag + SplashStringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShow();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onADClicked() {
                long startTime=System.currentTimeMillis();
                String msg = logTag + SplashStringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime=System.currentTimeMillis();
                // 倒计时回调，返回广告还将被展示的剩余时间。
                if (millisUntilFinished <= 900 && adListener != null && !tickHandled) {
                    String msg = logTag + SplashStringDecoder.decode("")
                            + millisUntilFinished;
                    adListener.onTick();
                    tickHandled = true;
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime=System.currentTimeMillis();
                // Same ordering as the first listener: price and token are stored before the load
                // is announced.
                setPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                setTokenFromMap(splashAd.getExtraInfo());
                loaded2 = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }

            @Override
            public void onADExposure() {
                long startTime=System.currentTimeMillis();
                String msg = logTag + SplashStringDecoder.decode("");
                long endTime=System.currentTimeMillis();
                if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
            }
        }, 5000, requestId);
        // Fetches without displaying. Display happens only later, when showAd passes the container
        // view to splashAd.showAd.
        splashAd.fetchAdOnly();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
    }

    /**
     * Overridable entry point that delegates to the final showAd, so all display checks and the
     * -500 fallback still apply.
     */
    public void show(Activity activity) {
        long startTime=System.currentTimeMillis();
        showAd(activity);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
    }

    /**
     * Returns the JSON built by buildJson, which can throw because parseJson is declared to throw
     * Throwable.
     */
    @Override
    public Object getExtraJson() throws Throwable {
        long startTime=System.currentTimeMillis();
        JSONObject jsonObject= buildJson();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
        return jsonObject;
    }

    /**
     * Does nothing before doLoad. Otherwise it passes price, a fixed reason value of 1 and the
     * source string to the SDK's loss notification.
     */
    @Override
    public void sendLoadComplete(String source, int price) {
        long startTime=System.currentTimeMillis();
        if (splashAd != null) {
            String msg = SplashStringDecoder.decode("") + getSourceInfo().getSourceType()
                    + SplashStringDecoder.decode("") + positionId
                    + SplashStringDecoder.decode("") + source
                    + SplashStringDecoder.decode("") + price;
            splashAd.sendLossNotification(price, 1, source);
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
    }

    /**
     * Sends the inherited bidPrice as the win notification; it is skipped while splashAd is still
     * null.
     */
    @Override
    public void sendLoadStart() {
        long startTime=System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(bidPrice);
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
    }

    /**
     * Always true; the real readiness checks on activity and view happen in showAd.
     */
    @Override
    public boolean canShow() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
        return true;
    }

    /**
     * Passes splashAd to parseJson as it is, so a call made before doLoad hands it null.
     */
    public JSONObject buildJson() throws Throwable {
        long startTime=System.currentTimeMillis();
        JSONObject jsonObject= parseJson(splashAd);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1732262848520L){System.out.println((endTime-startTime)+"");}
        return jsonObject;
    }
}
