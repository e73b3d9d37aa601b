/*
 * Wraps a reward-video ad so it fits the bidding loader's load-then-show lifecycle. Loading runs
 * through AdManager4, either from doLoad with the slot key or from processResponse with a bidding
 * response. Each success stores the RewardVideoAd2 in rewardAd, which showAd, getListener and
 * getExtraInfo read later. showAd attaches a ResultListener2 that turns the ad's show, click,
 * close, skip, completion, reward and error events into calls on adListener. The callbacks share
 * the rewardShown flag so that a verified reward reaches the listener once, and showAd does
 * nothing until a load has stored an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdapter extends BiddingAdLoader2 {
   /**
    * Starts false and is flipped to true by the first verified onResult. Nothing in this class
    * sets it back, so it stays true for the rest of this adapter's life.
    */
   public final AtomicBoolean rewardShown = new AtomicBoolean(false);
   /**
    * Null until a load callback from doLoad or processResponse stores the ad. showAd, getListener
    * and getExtraInfo all read it, and each checks for null or passes the null on.
    */
   public RewardVideoAd2 rewardAd;

   /**
    * Every argument goes straight to the superclass, which owns the context, request parameters,
    * position item, listener, container and source name.
    */
   public RewardVideoAdapter(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem item, AdEventListener2 eventListener, AdContainer2 adContainer, String sourceName) {
      super(context, requestParams, item, eventListener, adContainer, sourceName);
   }

   @Override
   public void showAd(Activity activity) {
      long time = System.currentTimeMillis();
      // Both the loaded ad and the activity must be non-null. If either is missing, no listener is
      // attached, nothing is shown and the caller receives no callback at all.
      if (this.rewardAd != null && activity != null) {
         // The listener is installed before show(activity) so that events the ad raises while
         // showing already reach these forwarding methods.
         this.rewardAd.setListener(new ResultListener2() {
            @Override
            public void onAdShow() {
               long time = System.currentTimeMillis();
               String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

               if (RewardVideoAdapter.this.adListener != null) {
                  RewardVideoAdapter.this.adListener.onAdShow();
               }

               // Elapsed milliseconds are printed only when they exceed the fixed constant. The
               // same measure-and-compare tail closes every method and callback in this class.
               time = System.currentTimeMillis() - time;
               if (time > 1732262845783L) {
                  System.out.println(time + "");
               }

            }

            @Override
            public void onAdClicked() {
               long time = System.currentTimeMillis();
               String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

               if (RewardVideoAdapter.this.adListener != null) {
                  RewardVideoAdapter.this.adListener.onAdClicked();
               }

               time = System.currentTimeMillis() - time;
               if (time > 1732262845783L) {
                  System.out.println(time + "");
               }

            }

            @Override
            public void onAdClosed() {
               long time = System.currentTimeMillis();
               String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

               if (RewardVideoAdapter.this.adListener != null) {
                  // A close is reported as two events, onAdDismissed first and then onAdClosed, so
                  // listeners that handle either one see it.
                  RewardVideoAdapter.this.adListener.onAdDismissed();
                  RewardVideoAdapter.this.adListener.onAdClosed();
               }

               time = System.currentTimeMillis() - time;
               if (time > 1732262845783L) {
                  System.out.println(time + "");
               }

            }

            @Override
            public void onSkippedVideo() {
               long time = System.currentTimeMillis();
               String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

               if (RewardVideoAdapter.this.adListener != null) {
                  RewardVideoAdapter.this.adListener.onSkippedVideo();
               }

               time = System.currentTimeMillis() - time;
               if (time > 1732262845783L) {
                  System.out.println(time + "");
               }

            }

            @Override
            public void onVideoStart() {
               long time = System.currentTimeMillis();
               // A video start is only timed here and is not forwarded to adListener.
               String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

               time = System.currentTimeMillis() - time;
               if (time > 1732262845783L) {
                  System.out.println(time + "");
               }

            }

            @Override
            public void onVideoComplete() {
               long time = System.currentTimeMillis();
               String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

               if (RewardVideoAdapter.this.adListener != null) {
                  RewardVideoAdapter.this.adListener.onVideoComplete();
               }

               time = System.currentTimeMillis() - time;
               if (time > 1732262845783L) {
                  System.out.println(time + "");
               }

            }

            // compareAndSet makes the check-and-set a single atomic step, so repeated onResult
            // calls, even from different threads, pass at most one verified reward. An unverified
            // result, or one that arrives while adListener is null, leaves the flag false, so a
            // later verified result can still grant the reward.
            @Override
            public void onResult(boolean verified, Bundle extras) {
               long time = System.currentTimeMillis();
               String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

               // The reward is delivered at most once per ad.
               if (verified && RewardVideoAdapter.this.adListener != null && RewardVideoAdapter.this.rewardShown.compareAndSet(false, true)) {
                  RewardVideoAdapter.this.adListener.onRewarded();
               }

               time = System.currentTimeMillis() - time;
               if (time > 1732262845783L) {
                  System.out.println(time + "");
               }

            }

            @Override
            public void onShowError(int code, String errorMessage) {
               long time = System.currentTimeMillis();
               String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

               // A show error is only handed to reportShowError as the code followed by the
               // message. Unlike onPlayError, it does not notify adListener.
               RewardVideoAdapter.this.reportShowError(code + StringDecoder.decode("") + errorMessage);
               time = System.currentTimeMillis() - time;
               if (time > 1732262845783L) {
                  System.out.println(time + "");
               }

            }

            @Override
            public void onPlayError(int code, String errorMessage) {
               long time = System.currentTimeMillis();
               String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

               // A play error is reported and also forwarded. A listener that is an AdCallback
               // receives an AdError2 carrying the code and message, while any other listener gets
               // only onAdFailed, with no details.
               RewardVideoAdapter.this.reportShowError(code + StringDecoder.decode("") + errorMessage);
               if (RewardVideoAdapter.this.adListener != null) {
                  if (RewardVideoAdapter.this.adListener instanceof AdCallback) {
                     ((AdCallback)RewardVideoAdapter.this.adListener).onError(new AdError2(code, errorMessage));
                  } else {
                     RewardVideoAdapter.this.adListener.onAdFailed();
                  }
               }

               time = System.currentTimeMillis() - time;
               if (time > 1732262845783L) {
                  System.out.println(time + "");
               }

            }
         });
         this.rewardAd.show(activity);
      }

      time = System.currentTimeMillis() - time;
      if (time > 1732262845784L) {
         System.out.println(time + "");
      }

   }

   @Override
   public void doLoad() {
      long time = System.currentTimeMillis();
      // The request is keyed by slotKey and the result of buildResult(). The outcome arrives later
      // through this LoadCallback, so rewardAd is still unset when doLoad returns.
      AdManager4.getInstance().loadAd(this.slotKey, this.buildResult(), new LoadCallback() {
         @Override
         public void onSuccess(AdDataHolder ad) {
            long time = System.currentTimeMillis();
            // The holder is cast to RewardVideoAd2. A holder of any other type would throw
            // ClassCastException here, before rewardAd is touched.
            this.onLoadSuccess((RewardVideoAd2)ad);
            time = System.currentTimeMillis() - time;
            if (time > 1732262845783L) {
               System.out.println(time + "");
            }

         }

         public void onLoadSuccess(RewardVideoAd2 ad) {
            long time = System.currentTimeMillis();
            String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId;

            // The ad is stored before onAdLoaded fires, so a listener that calls showAd from
            // inside onAdLoaded finds rewardAd already set.
            RewardVideoAdapter.this.rewardAd = ad;
            if (RewardVideoAdapter.this.adListener != null) {
               RewardVideoAdapter.this.adListener.onAdLoaded();
            }

            time = System.currentTimeMillis() - time;
            if (time > 1732262845783L) {
               System.out.println(time + "");
            }

         }

         @Override
         public void onFail(int code, String errorMessage) {
            long time = System.currentTimeMillis();
            String message = StringDecoder.decode("") + RewardVideoAdapter.this.sourceId + StringDecoder.decode("") + RewardVideoAdapter.this.positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + errorMessage;

            // On a failed load, destroy() runs first, and then the failure is reported as the code
            // followed by the message.
            RewardVideoAdapter.this.destroy();
            RewardVideoAdapter.this.reportFailure(code + StringDecoder.decode("") + errorMessage);
            time = System.currentTimeMillis() - time;
            if (time > 1732262845783L) {
               System.out.println(time + "");
            }

         }
      });
      time = System.currentTimeMillis() - time;
      if (time > 1732262845784L) {
         System.out.println(time + "");
      }

   }

   @Override
   public AdSourceType getAdSourceType() {
      long time = System.currentTimeMillis();
      // The type is fixed, whatever has been loaded.
      AdSourceType type = AdSourceType.REWARD_VIDEO;
      time = System.currentTimeMillis() - time;
      if (time > 1732262845784L) {
         System.out.println(time + "");
      }

      return type;
   }

   @Override
   public boolean processResponse(JSONObject response, AdRequest request) {
      long time = System.currentTimeMillis();
      // The bidding response is handed to handleResponse under adSourceKey instead of slotKey. The
      // boolean it returns is passed back unchanged, whatever the callback later does.
      boolean handled = AdManager4.getInstance().handleResponse(this.adSourceKey, response, request, new LoadCallback() {
         @Override
         public void onSuccess(AdDataHolder ad) {
            long time = System.currentTimeMillis();
            this.onLoadSuccess((RewardVideoAd2)ad);
            time = System.currentTimeMillis() - time;
            if (time > 1732262845784L) {
               System.out.println(time + "");
            }

         }

         public void onLoadSuccess(RewardVideoAd2 ad) {
            long time = System.currentTimeMillis();
            // Unlike the doLoad path, this success only stores the ad and does not call onAdLoaded
            // on the listener.
            RewardVideoAdapter.this.rewardAd = ad;
            time = System.currentTimeMillis() - time;
            if (time > 1732262845784L) {
               System.out.println(time + "");
            }

         }

         @Override
         public void onFail(int code, String errorMessage) {
            // A failure on the response path is only timed here. Nothing is reported and rewardAd
            // keeps its previous value.
            long time = System.currentTimeMillis();
            time = System.currentTimeMillis() - time;
            if (time > 1732262845784L) {
               System.out.println(time + "");
            }

         }
      });
      time = System.currentTimeMillis() - time;
      if (time > 1732262845784L) {
         System.out.println(time + "");
      }

      return handled;
   }

   @Override
   public boolean isReady() {
      long time = System.currentTimeMillis();
      time = System.currentTimeMillis() - time;
      if (time > 1732262845784L) {
         System.out.println(time + "");
      }

      // Returns true on every call, even before any ad has been stored in rewardAd.
      return true;
   }

   @Override
   public AdDataHolder<?> getListener() {
      long time = System.currentTimeMillis();
      // Returns the loaded ad itself as the data holder, or null if no load has succeeded yet.
      RewardVideoAd2 ad = this.rewardAd;
      time = System.currentTimeMillis() - time;
      if (time > 1732262845784L) {
         System.out.println(time + "");
      }

      return ad;
   }

   @Override
   public JSONObject getExtraInfo() {
      long time = System.currentTimeMillis();
      JSONObject extraInfo = null;
      // With no loaded ad the result is null. Otherwise the JSON comes straight from the ad's own
      // getExtraInfo.
      if (this.rewardAd != null) {
         extraInfo = this.rewardAd.getExtraInfo();
      }

      time = System.currentTimeMillis() - time;
      if (time > 1732262845784L) {
         System.out.println(time + "");
      }

      return extraInfo;
   }
}
