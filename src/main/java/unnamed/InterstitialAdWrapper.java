/*
 * Wraps a full-screen interstitial ad from the UnifiedInterstitialAD SDK class behind the adapter
 * contract of its superclass. doLoad needs a live activity; it builds one callback object, creates
 * the SDK ad with or without a request id, mutes video playback and starts the load. Results come
 * back through that callback, which stores price and token, sets the loaded flag and forwards
 * load, exposure, click, close and video-complete events to the single adListener field. showAd,
 * sendLoadStart, sendLoadComplete and destroy act on the same interstitialAD field, so doLoad must
 * run first; until then the null-guarded ones do nothing. The static helpers at the end give the
 * anonymous callbacks access to wrapper state.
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

import org.json.JSONObject;

/**
 * Adapter for one interstitial placement; each instance holds at most one SDK ad object at a time,
 * replaced on every doLoad call that passes the activity check.
 */
public class InterstitialAdWrapper extends GdtRewardVideoAdapter {
        /**
         * Null until doLoad passes its activity check; every method guarded by a null check does
         * nothing before then, and doLoad overwrites it on each successful call.
         */
        public UnifiedInterstitialAD interstitialAD;

        /**
         * Only stores configuration through the superclass; no SDK object is created and nothing
         * is loaded until doLoad.
         */
        public InterstitialAdWrapper(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, AdContainer2 adContainer, String appId) {
            super(context, adRequestParams, positionConfigItem, adEventListener, adContainer, appId);
        }

        @Override
        public Object getExtraJson() throws Throwable { long startTime = System.currentTimeMillis();
            // Bid info comes from buildBidInfo, which reads interstitialAD, so the result reflects
            // the last ad doLoad created. The timing around it prints the elapsed milliseconds
            // only when they exceed the fixed threshold, a pattern repeated in every method here.
            JSONObject jsonObject = buildBidInfo();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return jsonObject;
        }

        @Override
        public void showAd(Activity activity) {   long startTime = System.currentTimeMillis();
            // Shows only if an SDK ad object exists; the loaded flag set in onADReceive is not
            // checked here, so callers decide whether the load has finished.
            if (interstitialAD != null) {
                interstitialAD.showFullScreenAD(activity);
            }        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
        }

        /**
         * Starts an asynchronous load; success or failure is reported later through the listener
         * callbacks, not by a return value.
         */
        @Override
        public void doLoad() {  long startTime = System.currentTimeMillis();
            // Loading needs a live activity; without one, report failure right away
            if (getActivity() == null) {
                // On this path no SDK ad is created and interstitialAD keeps whatever value it had
                // before.
                String s = StringDecoder.decode("");
                // State is reset before the failure is reported, so listeners hearing the failure
                // see a wrapper already cleared.
                resetState();
                reportFailure(s);
                // The toast is shown only in debug builds and adds the request id to the failure
                // text, so a tester can tell which request failed.
                if (AppBootstrap2.isDebugBuild()) {
                    Toast.makeText(context, StringDecoder.decode("") + requestId + " " + s, Toast.LENGTH_SHORT).show();
                }
                long endTime = System.currentTimeMillis();                if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                return;
            }
            // Every callback reads interstitialAD from the wrapper; the field is assigned before
            // loadFullScreenAD runs, so it is set by the time any callback fires.
            UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {  long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // Price and price level are stored before the loaded flag and onAdLoaded, so a
                    // listener reacting to onAdLoaded already sees the bid price.
                    setPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                    // The token is taken from the SDK's extra-info map of this same ad.
                    setTokenFromMap(interstitialAD.getExtraInfo());
                    // The loaded flag becomes true only here; failure paths go through resetState
                    // instead.
                    setAdLoaded(InterstitialAdWrapper.this, true);
                    // The null check uses one accessor and the call another, but both return the
                    // same adListener field, so the check does guard the call.
                    if (getAdListener(InterstitialAdWrapper.this) != null) {
                        getLoadListener(InterstitialAdWrapper.this).onAdLoaded();
                    }
                    // The media listener is attached only after the ad is received, so video
                    // events are observed only from then on.
                    interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoInit() { long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                        }

                        @Override
                        public void onVideoLoading() { long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                        }

                        @Override
                        public void onVideoReady(long videoDuration) { long startTime = System.currentTimeMillis();
                            String s = StringDecoder.decode("") + videoDuration;        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                        }

                        @Override
                        public void onVideoStart() { long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                        }

                        @Override
                        public void onVideoPause() { long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                        }

                        @Override
                        public void onVideoComplete() { long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");
                            // Only video completion is forwarded to adListener; the other media
                            // callbacks here forward nothing.
                            if (getVideoListener(InterstitialAdWrapper.this) != null) {
                                getVideoCompleteListener(InterstitialAdWrapper.this).onVideoComplete();
                            }        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                        }

                        @Override
                        public void onVideoError(AdError adError) { long startTime = System.currentTimeMillis();
                            String msg = StringDecoder.decode("");
                            if (adError != null) {
                                msg += StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode();
                            }
                            long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                        }

                        @Override
                        public void onVideoPageOpen() { long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                        }

                        @Override
                        public void onVideoPageClose() { long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                        }
                    });        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }

                @Override
                public void onNoAD(AdError adError) {  long startTime = System.currentTimeMillis();
                    // A report is sent before the state is cleared and the failure is reported.
                    sendReport("", 0, 3);
                    String s = StringDecoder.decode("") + adError.getErrorMsg();
                    // State is cleared first so that the failure reaches listeners on a wrapper
                    // with no loaded ad.
                    clearAdState(InterstitialAdWrapper.this);
                    // The failure reason is the error code, a decoded separator, then the error
                    // message; for example code 5004 gives the text "5004", the separator, and the
                    // SDK message.
                    reportFailure(InterstitialAdWrapper.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }

                @Override
                public void onADOpened() { long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }

                @Override
                public void onADExposure() {  long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // Exposure is forwarded as onAdExposed on adListener only when that listener
                    // is set.
                    if (getImpressionListener(InterstitialAdWrapper.this) != null) {
                        getExposureListener(InterstitialAdWrapper.this).onAdExposed();
                    }        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }

                @Override
                public void onADClicked() {  long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // Clicks are forwarded as onAdClicked, guarded the same way as the other
                    // events.
                    if (getListener(InterstitialAdWrapper.this) != null) {
                        getClickListener(InterstitialAdWrapper.this).onAdClicked();
                    }        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }

                // Leaving the application is not forwarded to any listener.
                @Override
                public void onADLeftApplication() { long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }

                @Override
                public void onADClosed() {  long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    // A close yields two calls on the same listener, onAdDismissed then
                    // onAdClosed, so a listener handling both sees the close twice.
                    if (getDismissListener(InterstitialAdWrapper.this) != null) {
                        getDismissHandler(InterstitialAdWrapper.this).onAdDismissed();
                        getCloseListener(InterstitialAdWrapper.this).onAdClosed();
                    }        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }

                // Render success and failure are not forwarded; only the load and error callbacks
                // drive the listener.
                @Override
                public void onRenderSuccess() { long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }

                @Override
                public void onRenderFail() { long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }

                @Override
                public void onVideoCached() { long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
                }
            };
            // The activity is read again here after the null check above, and that activity is the
            // one handed to the SDK.
            Activity activity = getActivity();
            // TextUtils.isEmpty is true for both null and "", so either picks the three-argument
            // constructor; any other request id is passed with a null fourth argument.
            if (TextUtils.isEmpty(requestId)) {
                interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener);
            } else {
                interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener, null, requestId);
            }
            // Must run after the ad object exists, because applyVideoOption does nothing while
            // interstitialAD is null, and before the load so the option is in place.
            applyVideoOption();
            // Results of this call arrive through the listener built above.
            interstitialAD.loadFullScreenAD();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
        }

        /**
         * Always reports availability, whatever the load state.
         */
        @Override
        public boolean isAvailable() {   long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return true;
        }

        /**
         * Safe to call at any time; it does nothing until an SDK ad object exists.
         */
        public final void applyVideoOption() { long startTime = System.currentTimeMillis();
            if (interstitialAD != null) {
                // Both in-feed autoplay and the detail page start muted.
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
                interstitialAD.setVideoOption(option);
            }        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
        }

        /**
         * Sends the win notification with the stored bidPrice and reapplies the muted video option
         * first; nothing happens before doLoad.
         */
        @Override
        public void sendLoadStart() { long startTime = System.currentTimeMillis();
            if (interstitialAD != null) {
                applyVideoOption();
                interstitialAD.sendWinNotification(bidPrice);
            }        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
        }

        /**
         * Always true; the loaded flag is not consulted here either.
         */
        @Override
        public boolean canShow() {  long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return true;
        }

        /**
         * Called with the winning type and price when this ad lost the bid.
         */
        @Override
        public void sendLoadComplete(String winnerType, int winPrice) { long startTime = System.currentTimeMillis();
            if (interstitialAD != null) {
                // The info string joins source type, unit id, winner type and winning price with
                // decoded separators.
                String info = StringDecoder.decode("") + getSourceInfo().getSourceType() + StringDecoder.decode("") + unitId + StringDecoder.decode("") + winnerType + StringDecoder.decode("") + winPrice;
                // Loss notification passes the winner's price, reason 1 and the winner type; for
                // example winPrice 120 with winnerType "b" sends (120, 1, "b").
                interstitialAD.sendLossNotification(winPrice, 1, winnerType);
            }        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
        }

        public JSONObject buildBidInfo() throws Throwable { long startTime = System.currentTimeMillis();
            // The current interstitialAD is passed as it is, which is null if doLoad has not
            // created one.
            JSONObject jsonObject = parseJson(interstitialAD);        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return jsonObject;
        }

        @Override
        public void destroy() {  long startTime = System.currentTimeMillis();
            // The superclass is torn down first, then the SDK ad if one was created.
            super.destroy();
            if (interstitialAD != null) {
                interstitialAD.destroy();
            }        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
        }

        /**
         * All eleven listener accessors in this class return the same adListener field; their
         * names only mark the event each call site forwards.
         */
        public static AdEventListener2 getAdListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Used by onADReceive to deliver onAdLoaded.
         */
        public static AdEventListener2 getLoadListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Used by onVideoComplete to deliver onVideoComplete.
         */
        public static AdEventListener2 getVideoCompleteListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Lets the anonymous listener reset wrapper state; calls resetState on the given wrapper.
         */
        public static void clearAdState(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            wrapper.resetState();
        }

        /**
         * Lets the anonymous listener report a failure; passes the reason to the instance
         * reportFailure.
         */
        public static void reportFailure(InterstitialAdWrapper wrapper, String reason) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            wrapper.reportFailure(reason);
        }

        /**
         * Returns the SDK ad object, which is null before doLoad creates one.
         */
        public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.interstitialAD;
        }

        /**
         * Used by onADClosed for the onAdClosed call after onAdDismissed.
         */
        public static AdEventListener2 getCloseListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Sets the loaded flag and returns the value passed in, so the result is true exactly when
         * true was passed.
         */
        public static boolean setAdLoaded(InterstitialAdWrapper wrapper, boolean adLoaded) { long startTime = System.currentTimeMillis();
            wrapper.loaded = adLoaded;        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return adLoaded;
        }

        /**
         * Null check for video completion; same field as getVideoCompleteListener.
         */
        public static AdEventListener2 getVideoListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Used by onADExposure to deliver onAdExposed.
         */
        public static AdEventListener2 getExposureListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Used by onADClosed for the first close call, onAdDismissed.
         */
        public static AdEventListener2 getDismissHandler(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Null check in onADClosed that guards both close calls.
         */
        public static AdEventListener2 getDismissListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Null check in onADExposure.
         */
        public static AdEventListener2 getImpressionListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Null check in onADClicked.
         */
        public static AdEventListener2 getListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

        /**
         * Used by onADClicked to deliver onAdClicked.
         */
        public static AdEventListener2 getClickListener(InterstitialAdWrapper wrapper) { long startTime = System.currentTimeMillis();        long endTime = System.currentTimeMillis();        if ((endTime-startTime)>1732262848515L){System.out.println(((endTime-startTime))+"");}
            return wrapper.adListener;
        }

    }
