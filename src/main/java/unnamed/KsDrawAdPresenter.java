/*
 * Loads one KsDrawAd through KsAdSDK and fits it into the BaseAdController lifecycle. doLoad
 * passes requestDrawAd to runWithSdk. requestDrawAd asks the SDK load manager for draw ads, keeps
 * the first ad, builds an interaction listener that forwards clicks and shows to adListener, and
 * then reports onAdLoaded. showAd needs a successful load first, and it adds the ad's view to the
 * container's view. A null or empty result, or an SDK error, resets state and reports a failure
 * message. The static accessors let the nested callbacks reach this presenter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdPresenter extends BaseAdController {
    /**
     * Built in onDrawAdLoad, so it stays null until a load succeeds; showAd attaches it again
     * before adding the view.
     */
    public KsDrawAd.AdInteractionListener adInteractionListener;
    /**
     * Holds the first ad of the last successful load and is null before that, so showAd does
     * nothing until a load succeeds.
     */
    public KsDrawAd drawAd;

    public KsDrawAdPresenter(
         Context context,
         AdRequestParams sourceInfo,
         PositionConfigBean.PositionConfigItem itemConfig,
         AdEventListener2 callback,
         AdContainer2 container,
         String extra) {
        super(context, sourceInfo, itemConfig, callback, container, extra);
    }

    /**
     * Reads the SDK's AdTemplate from a declared field of the ad's runtime class by reflection and
     * returns its first AdInfo. It returns null when the template is null or its list is empty. It
     * throws if drawAd is null or the field is absent, so call it only after a successful load.
     */
    @Override
    public Object getExtraJson() throws Throwable {
        // 反射读取 SDK 内部的广告模板
        Field field = this.drawAd.getClass().getDeclaredField(StringTable.decode(""));
        field.setAccessible(true);
        AdTemplate template = (AdTemplate) field.get(this.drawAd);
        AdInfo info = template != null && template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
        return info;
    }

    @Override
    public void showAd(Activity activity) {
        KsDrawAd ad = this.drawAd;
        // A view that already has a parent is skipped, so a second showAd call cannot add the same
        // view to a container twice.
        if (ad != null && activity != null && ad.getDrawView(activity).getParent() == null) {
            AdContainer2 container = this.adContainer;
            if (container != null && container.getContainerView() != null) {
                StringBuilder message = new StringBuilder();
                message.append(StringTable.decode(""));
                message.append(this.bidPrice);
                // Sets the load-time listener again right before the view is added, so the events
                // of this display reach it.
                this.drawAd.setAdInteractionListener(this.adInteractionListener);
                this.adContainer.getContainerView().addView(this.drawAd.getDrawView(activity));
            }
        }

    }

    //  执行加载
    @Override
    public void doLoad() {
        // Hands the request to runWithSdk from the base class instead of calling it directly.
        this.runWithSdk(() -> KsDrawAdPresenter.this.requestDrawAd());
    }

    // 请求快手 Draw 广告
    private void requestDrawAd() {
        // The scene is built by buildSceneBuilder from the base class, and results come back
        // through the DrawAdListener below.
        KsAdSDK.getLoadManager().loadDrawAd(buildSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable final List<KsDrawAd> list) {
                KsDrawAdPresenter.getLoadTag(KsDrawAdPresenter.this);
                StringTable.decode("");
                // Only index 0 is used. A null list, an empty list or a null first entry all count
                // as no fill. For example, a list of three ads keeps the first and drops the other
                // two.
                if (null != list && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    KsDrawAdPresenter presenter = KsDrawAdPresenter.this;
                    // The ad's media extra info goes to handleRewardExtra before the load is
                    // reported.
                    presenter.handleRewardExtra(KsDrawAdPresenter.getDrawAd(presenter).getMediaExtraInfo());
                    // Clicks and shows are forwarded to adListener when it is set. The five video
                    // playback callbacks only read the log tag and forward nothing.
                    adInteractionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            KsDrawAdPresenter.getClickTag(KsDrawAdPresenter.this);
                            StringTable.decode("");
                            // Skipped when no callback listener is set.
                            if (KsDrawAdPresenter.getClickListenerRef(KsDrawAdPresenter.this) != null) {
                                KsDrawAdPresenter.getClickListener(KsDrawAdPresenter.this).onAdClicked();
                            }

                        }

                        @Override
                        public void onAdShow() {
                            KsDrawAdPresenter.getShowTag(KsDrawAdPresenter.this);
                            StringTable.decode("");
                            if (KsDrawAdPresenter.getShowListenerRef(KsDrawAdPresenter.this) != null) {
                                KsDrawAdPresenter.getShowListener(KsDrawAdPresenter.this).onAdShow();
                            }

                        }

                        @Override
                        public void onVideoPlayEnd() {
                            KsDrawAdPresenter.getPlayEndTag(KsDrawAdPresenter.this);
                            StringTable.decode("");
                        }

                        @Override
                        public void onVideoPlayError() {
                            KsDrawAdPresenter.getPlayErrorTag(KsDrawAdPresenter.this);
                            StringTable.decode("");
                        }

                        @Override
                        public void onVideoPlayPause() {
                            KsDrawAdPresenter.getPauseTag(KsDrawAdPresenter.this);
                            StringTable.decode("");
                        }

                        @Override
                        public void onVideoPlayResume() {
                            KsDrawAdPresenter.getResumeTag(KsDrawAdPresenter.this);
                            StringTable.decode("");
                        }

                        @Override
                        public void onVideoPlayStart() {
                            KsDrawAdPresenter.getPlayStartTag(KsDrawAdPresenter.this);
                            StringTable.decode("");
                        }
                    };
                    // The listener is attached here at load time and again in showAd.
                    drawAd.setAdInteractionListener(adInteractionListener);

                    // onAdLoaded fires only after drawAd and the listener are set, so a callback
                    // that calls showAd right away finds both in place.
                    if (KsDrawAdPresenter.getLoadListener(KsDrawAdPresenter.this) != null) {
                        KsDrawAdPresenter.requireLoadListener(KsDrawAdPresenter.this).onAdLoaded();
                    }

                } else {
                    // No-fill path: state is reset first, and then the failure is reported through
                    // reportFailure.
                    handleNoAd(KsDrawAdPresenter.this);
                    KsDrawAdPresenter.notifyLoadFailed(KsDrawAdPresenter.this, StringTable.decode(""));
                }
            }

            @Override
            public void onError(int code, String msg) {
                KsDrawAdPresenter.getErrorTag(KsDrawAdPresenter.this);
                StringBuilder message = new StringBuilder();
                message.append(StringTable.decode(""));
                message.append(code);
                message.append(StringTable.decode(""));
                message.append(msg);
                // Same order as the no-fill path: reset first, then report a message built from
                // the SDK error code and its message.
                KsDrawAdPresenter.handleLoadError(KsDrawAdPresenter.this);
                KsDrawAdPresenter.notifyErrorMessage(KsDrawAdPresenter.this, code + StringTable.decode("") + msg);
            }
        });

    }

     // 是否能展示
    @Override
    public boolean canShow() {

        // Always true. Readiness is checked in showAd instead, which skips a null ad, a null
        // activity or a missing container view.
        return true;
    }

    /**
     * These static tag getters return logTag, and the listeners discard the value.
     */
    public static String getResumeTag(KsDrawAdPresenter presenter) {
        return presenter.logTag;
    }

    /**
     * handleNoAd and handleLoadError both call resetState. notifyLoadFailed and notifyErrorMessage
     * both call reportFailure.
     */
    public static void handleNoAd(KsDrawAdPresenter presenter) {
        presenter.resetState();
    }

    public static AdEventListener2 getClickListener(KsDrawAdPresenter presenter) {
        return presenter.adListener;
    }

    public static String getClickTag(KsDrawAdPresenter presenter) {
        return presenter.logTag;
    }

    public static AdEventListener2 getLoadListener(KsDrawAdPresenter presenter) {
        return presenter.adListener;
    }

    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdPresenter presenter) {
        return presenter.adInteractionListener;
    }

    public static void notifyErrorMessage(KsDrawAdPresenter presenter, String message) {
        presenter.reportFailure(message);
    }

    public static String getPauseTag(KsDrawAdPresenter presenter) {
        return presenter.logTag;
    }

    public static AdEventListener2 getShowListenerRef(KsDrawAdPresenter presenter) {
        return presenter.adListener;
    }

    public static String getPlayErrorTag(KsDrawAdPresenter presenter) {
        return presenter.logTag;
    }

    public static String getErrorTag(KsDrawAdPresenter presenter) {
        return presenter.logTag;
    }

    public static void notifyLoadFailed(KsDrawAdPresenter presenter, String message) {
        presenter.reportFailure(message);
    }

    public static AdEventListener2 getShowListener(KsDrawAdPresenter presenter) {
        return presenter.adListener;
    }

    public static void handleLoadError(KsDrawAdPresenter presenter) {
        presenter.resetState();
    }

    /**
     * setInteractionListener and setDrawAd write the field and return the value written, so a call
     * can sit inside an expression.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdPresenter presenter,
            KsDrawAd.AdInteractionListener listener) {
        presenter.adInteractionListener = listener;
        return listener;
    }

    public static String getShowTag(KsDrawAdPresenter presenter) {
        return presenter.logTag;
    }

    public static KsDrawAd setDrawAd(KsDrawAdPresenter presenter, KsDrawAd ad) {
        presenter.drawAd = ad;
        return ad;
    }

    public static AdEventListener2 getClickListenerRef(KsDrawAdPresenter presenter) {
        return presenter.adListener;
    }

    public static String getPlayEndTag(KsDrawAdPresenter presenter) {
        return presenter.logTag;
    }

    public static AdEventListener2 requireLoadListener(KsDrawAdPresenter presenter) {
        return presenter.adListener;
    }

    public static KsDrawAd getDrawAd(KsDrawAdPresenter presenter) {
        return presenter.drawAd;
    }

    public static String getLoadTag(KsDrawAdPresenter presenter) {
        return presenter.logTag;
    }

    public static String getPlayStartTag(KsDrawAdPresenter presenter) {
        return presenter.logTag;
    }
}
