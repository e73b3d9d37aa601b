/*
 * Loads, renders and shows one bytedance openadsdk native express feed ad inside a host container,
 * and forwards SDK callbacks to the shared ad listener. doLoad builds an AdSlot, requests ads,
 * keeps the first one and renders it. Only a successful render stores the view and its pixel size
 * and reports the ad as loaded. showAd must come after that render: it reattaches the listeners,
 * sets a dislike callback and adds the stored view to the container. getPosId reuses the same slot
 * builder to fetch a bidding token, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

public class
ExpressFeedAd extends BidAdController{
        /**
         * Holds the first ad from the last successful load; destroy sets it back to null.
         */
        public TTNativeExpressAd expressAd;
        /**
         * Stays null until onRenderSuccess, so showAd adds nothing before a render succeeds.
         */
        public View expressView;
        /**
         * Size in pixels, converted from the dp values passed to onRenderSuccess; while either is
         * zero, showAd adds the view with the container's default layout params.
         */
        public int width;
        public int height;
        /**
         * Created on each load and attached right away; showAd attaches it again before display.
         */
        public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

        public
        ExpressFeedAd(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, AdContainer2 adContainer, String positionId) {
          super(context, adRequestParams, positionConfigItem, adEventListener, adContainer, positionId);
        }

        @Override
    public Object getExtraJson() throws Throwable {
           return getReflectedJson();
        }

        // Reads the ad's JSON data through nested private SDK state
        public JSONObject
        getReflectedJson() throws Throwable {
          if (expressAd == null) { return null; }
          // Follows a field, then a field of that object, then calls a no-arg method and casts the
          // result to JSONObject; a missing member or a non-JSON result throws, and getExtraJson
          // passes that on.
          return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get()).method(StringDecoder.decode("")).get();
        }

        @Override
        public void
        showAd(Activity activity) {
          // The dislike callback needs an activity, so with none nothing is shown.
          if (activity == null) {
            String message = ExpressFeedAd.class.getSimpleName() + StringDecoder.decode("");
            return;
          }

          if (expressAd!= null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(
                    activity,
                    new TTAdDislike.DislikeInteractionCallback() {
                      @Override
                      public void onCancel() {

                      }

                      // Choosing a dislike reason removes the ad view from its parent and reports
                      // the ad as closed; cancel and show do nothing.
                      @Override
                      public void onSelected(int position, String s, boolean b) {
                        if(expressAd!=null){
                          ViewUtils2.removeView(expressAd.getExpressAdView());
                        }
                        if(adListener!=null){
                          adListener.onAdClosed();
                        }
                      }

                      @Override
                      public void onShow() {

                      }
                    });
          }
          if (expressView != null) {
            // ViewGroup.addView throws IllegalStateException for a child that already has a
            // parent, so a repeated showAd leaves an attached view alone.
            if (expressView.getParent() == null) {
              if (adContainer != null && adContainer.getViewGroup() != null) {
                ViewGroup view = adContainer.getViewGroup();
                if (width > 0 && height > 0) {
                  view.addView(expressView, new ViewGroup.LayoutParams(width, height));
                }else{
                  view.addView(expressView);
                }
              }
            }
          }
        }

        @Override
        public void
        doLoad() {
          AdSlot adSlot = buildAdSlot();
          // The request is asynchronous; its result arrives in one of the two callbacks below.
          createTTAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void
            onError(int errCode, String errMsg) {
              logError(errCode + StringDecoder.decode("") + errMsg);
              String logMessage = StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg;
              // Load errors and render failures both end in onLoadFailed, so the caller sees one
              // failure path.
              onLoadFailed();
            }

            @Override
            public void
            onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
              // An empty result counts as a failed load.
              if (ads == null || ads.isEmpty()) {
                onLoadFailed();
                return;
              }
              StringDecoder.decode("");
              // The slot asks for one ad, so only the first element is used.
              ExpressFeedAd.this.expressAd = ads.get(0);
              applyMapParams(expressAd.getMediaExtraInfo());
              expressAd.setDownloadListener(new AdDownloadListener(ExpressFeedAd.this));
              interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void
                onAdClicked(View view, int type) {
                  if(adListener!=null){
                    adListener.onAdClicked();
                  }
                }

                @Override
                public void
                onAdShow(View view, int type) {
                  if(adListener!=null){
                    adListener.onAdShow();
                  }
                }

                @Override
                public void
                onRenderFail(View view, String msg, int errCode) {
                  String logMessage = StringDecoder.decode("")+msg;
                  logError(errCode + StringDecoder.decode("") + msg);
                  onLoadFailed();
                }

                @Override
                public
                void onRenderSuccess(View view, float width, float height) {
                  ExpressFeedAd.this.expressView = view;
                  ExpressFeedAd.this.width = DensityUtils.dp2px(width);
                  ExpressFeedAd.this.height = DensityUtils.dp2px(height);
                  String logMessage = StringDecoder.decode("") + width + StringDecoder.decode("") + height;
                  if(adListener!=null){
                    adListener.onAdLoaded();
                  }
                }
              };
              expressAd.setExpressInteractionListener(interactionListener);
              // render reports back through onRenderSuccess or onRenderFail on
              // interactionListener, so the loaded event waits for the render to finish.
              expressAd.render();
            }
          });
        }

        @Override
        public AdSourceType
        getAdSourceType() { return AdSourceType.FEED; }
        public final AdSlot
        buildAdSlot() {
          // Width in dp defaults to 100 when there is no container or its content width is not yet
          // measured; when px2dp returns 360, min picks 100, and a value of 60 stays 60.
          int expressViewAcceptedWidth = 100;
          if (adContainer!= null && adContainer.getViewGroup()!= null) {
            ViewGroup viewGroup = adContainer.getViewGroup();
            int acceptedWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (acceptedWidth > 0) {
              expressViewAcceptedWidth = Math.min(DensityUtils.px2dp(acceptedWidth), 100);
            }
          }
          AdSlot.Builder builder = new AdSlot.Builder()
                  .setCodeId(unitId)
                  .setSupportDeepLink(true)
                  .setAdCount(1)
                  .supportIconStyle()
                  .setExpressViewAcceptedSize(expressViewAcceptedWidth, 0);

          // A bid response is attached only when one exists, so the slot loads the winning bid's
          // creative instead of a plain request.
          if (!TextUtils.isEmpty(bidAdm)) builder.withBid(bidAdm);
          configureSlotRit(builder);
          return builder.build();
        }

        @Override
        public String
        getPosId() {
          // Returns a bidding token, not a position ID, built from a fresh slot that reads the
          // container width at call time.
          String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
          return biddingToken;
        }

        @Override
        public void
        destroy() {
          super.destroy();
          // Setting the field to null makes getReflectedJson return null and showAd skip listener
          // setup after destroy.
          if (expressAd!= null) {
            expressAd.destroy();
            expressAd = null;
          }
        }
}
