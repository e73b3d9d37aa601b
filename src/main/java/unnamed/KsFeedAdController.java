/*
 * Loads one feed ad through KsAdSDK's load manager and shows its view inside the controller's ad
 * container. doLoad builds a scene that asks for one ad, sized to the container width when it is
 * known, and passes the load to runWithSdk. The load callback keeps the first ad in feedAd, mutes
 * its video, and builds an interaction listener that forwards clicks, shows and dislikes to
 * adListener. It then reports either loaded or failed. showAd attaches the stored view later, so
 * it does nothing until a load has succeeded. The static helpers read or write the controller's
 * fields and call base-class hooks for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdController extends BaseAdController {
    /**
     * Null until onFeedAdLoad stores the first returned ad through setFeedAd; showAd checks it for
     * null, and getExtraJson reads it directly.
     */
    public KsFeedAd feedAd;
    /**
     * Built anew on each successful load and attached to feedAd twice: once right after the load
     * and again in showAd before the view is added.
     */
    public KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdController(Context context, AdRequestParams params, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener, AdContainer2 container, String tag) {
        super(context, params, item, listener, container, tag);
    }

    /**
     * Requests exactly one ad, which matches onFeedAdLoad using only index 0 of the returned list.
     */
    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder builder = this.buildSceneBuilder();
        builder.adNum(1);
        AdContainer2 container = this.adContainer;
        // A view that has not been laid out yet reports a width of 0, so the width is set only
        // when it is non-zero. Otherwise the scene keeps whatever width buildSceneBuilder gave it.
        if (container != null && container.getContainer() != null) {
            int width = this.adContainer.getContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }

        // builder.build() runs inside loadFeedAd, so the count and width set above are part of the
        // scene that is sent.
        this.runWithSdk(() -> this.loadFeedAd(builder));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Sends the built scene to loadConfigFeedAd. Results arrive through the FeedAdListener below
     * rather than as a return value.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            // On failure the controller is reset through release first and then reportFailure is
            // called with the code and message joined. By the time the failure is reported, the
            // state is already cleared.
            @Override
            public void onError(int code, String message) {
                long errorStart = System.currentTimeMillis();
                KsFeedAdController.getAdKey(KsFeedAdController.this);
                String errorText = StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                KsFeedAdController.release(KsFeedAdController.this);
                KsFeedAdController.reportLoadError(KsFeedAdController.this, code + StringDecoder.decode("") + message);
                long elapsed = System.currentTimeMillis() - errorStart;
                if (elapsed > 1732262847138L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> ads) {
                long loadStart = System.currentTimeMillis();
                KsFeedAdController.getPositionId(KsFeedAdController.this);
                StringDecoder.decode("");
                // A null list, an empty list, or a null first element all take the else branch.
                // Only index 0 is checked, so a list of [null, ad] is treated as empty and the
                // second ad is ignored.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    KsFeedAdController.setFeedAd(KsFeedAdController.this, ads.get(0));
                    // The media extra info from the stored ad goes to the base-class
                    // handleRewardExtra before the video is muted and the listener is set.
                    KsFeedAdController.this.handleRewardExtra(KsFeedAdController.getFeedAd(KsFeedAdController.this).getMediaExtraInfo());
                    KsFeedAdController.getFeedAd(KsFeedAdController.this).setVideoSoundEnable(false);
                    // Each callback in this listener forwards to adListener only after a null
                    // check. The check and the call read the same adListener field through
                    // different helpers, so they see the same object.
                    KsFeedAdController.setInteractionListener(KsFeedAdController.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long clickStart = System.currentTimeMillis();
                            KsFeedAdController.getCodeId(KsFeedAdController.this);
                            StringDecoder.decode("");
                            // A click becomes adListener.onAdClicked().
                            if (KsFeedAdController.getClickListener(KsFeedAdController.this) != null) {
                                KsFeedAdController.getClickListenerHolder(KsFeedAdController.this).onAdClicked();
                            }

                            long elapsed = System.currentTimeMillis() - clickStart;
                            if (elapsed > 1732262847138L) {
                                System.out.println(elapsed + "");
                            }

                        }

                        @Override
                        public void onAdShow() {
                            long showStart = System.currentTimeMillis();
                            KsFeedAdController.getSceneId(KsFeedAdController.this);
                            StringDecoder.decode("");
                            // An impression from the ad becomes adListener.onAdShow().
                            if (KsFeedAdController.getShowCheckListener(KsFeedAdController.this) != null) {
                                KsFeedAdController.getShowListener(KsFeedAdController.this).onAdShow();
                            }

                            long elapsed = System.currentTimeMillis() - showStart;
                            if (elapsed > 1732262847138L) {
                                System.out.println(elapsed + "");
                            }

                        }

                        @Override
                        public void onDislikeClicked() {
                            long dislikeStart = System.currentTimeMillis();
                            KsFeedAdController.getDislikeKey(KsFeedAdController.this);
                            StringDecoder.decode("");
                            // A dislike is reported as adListener.onAdClosed(), so listeners see
                            // it as the ad being closed.
                            if (KsFeedAdController.getDislikeListener(KsFeedAdController.this) != null) {
                                KsFeedAdController.getCloseListener(KsFeedAdController.this).onAdClosed();
                            }

                            long elapsed = System.currentTimeMillis() - dislikeStart;
                            if (elapsed > 1732262847138L) {
                                System.out.println(elapsed + "");
                            }

                        }

                        // Download tips dialog events are accepted, but neither this one nor
                        // onDownloadTipsDialogShow is forwarded to adListener.
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long dismissStart = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - dismissStart;
                            if (elapsed > 1732262847138L) {
                                System.out.println(elapsed + "");
                            }

                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long dialogStart = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - dialogStart;
                            if (elapsed > 1732262847138L) {
                                System.out.println(elapsed + "");
                            }

                        }
                    });
                    // Attaching the listener here, before showAd runs, means ad events that come
                    // before display still reach adListener.
                    KsFeedAdController.getFeedAd(KsFeedAdController.this).setAdInteractionListener(KsFeedAdController.getInteractionListener(KsFeedAdController.this));
                    // onAdLoaded fires only after the ad is stored, muted and wired to its
                    // listener. A listener that reacts by calling showAd therefore finds feedAd
                    // ready.
                    if (KsFeedAdController.getLoadedListener(KsFeedAdController.this) != null) {
                        KsFeedAdController.getLoadListener(KsFeedAdController.this).onAdLoaded();
                    }
                } else {
                    // An empty result resets state and then goes to logError. This differs from
                    // onError, which goes to reportFailure.
                    KsFeedAdController.handleEmptyFeed(KsFeedAdController.this);
                    KsFeedAdController.notifyError(KsFeedAdController.this, StringDecoder.decode(""));
                }

                long elapsed = System.currentTimeMillis() - loadStart;
                if (elapsed > 1732262847138L) {
                    System.out.println(elapsed + "");
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Always returns true, whether or not an ad has loaded. showAd makes its own checks before it
     * adds anything.
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return true;
    }

    /**
     * The && chain short-circuits, so getFeedView is never called on a null ad or with a null
     * activity. Android's addView throws IllegalStateException for a child that already has a
     * parent, so a view that already has a parent is skipped instead of being added again.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.feedAd != null && activity != null && this.feedAd.getFeedView(activity).getParent() == null && this.adContainer != null && this.adContainer.getContainer() != null) {
            String priceText = StringDecoder.decode("") + this.bidPrice;
            // The stored listener is re-attached before the view goes into the container, so a
            // show event raised on attach reaches adListener.
            this.feedAd.setAdInteractionListener(this.interactionListener);
            this.adContainer.getContainer().addView(this.feedAd.getFeedView(activity));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

    }

    // Reads the ad's private AdInfo field by reflection.
    @Override
    public Object getExtraJson() throws Throwable {
        // Call only after a successful load, because feedAd is dereferenced without a check.
        // getDeclaredField looks only at fields declared on the ad's runtime class, not inherited
        // ones. A missing field throws NoSuchFieldException, which passes out through the throws
        // Throwable clause.
        long startTime = System.currentTimeMillis();
        Field infoField = this.feedAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // setAccessible lets the private field be read even though the ad class does not expose
        // it.
        infoField.setAccessible(true);
        AdInfo info = (AdInfo)infoField.get(this.feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return info;
    }

    /**
     * Lets the anonymous onError callback reach the base-class reportFailure with the joined code
     * and message.
     */
    public static void reportLoadError(KsFeedAdController controller, String message) {
        long startTime = System.currentTimeMillis();
        controller.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns adListener. getShowListener, getLoadedListener, getShowCheckListener,
     * getLoadListener, getClickListener, getCloseListener and getClickListenerHolder read the same
     * field, so any of them can stand in for another.
     */
    public static AdEventListener2 getDislikeListener(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdEventListener2 getShowListener(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Called when a load returns no usable ad. It resets state the same way release does before
     * the error is logged.
     */
    public static void handleEmptyFeed(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        controller.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns unitId. getPositionId, getSceneId, getAdKey and getDislikeKey return the same field.
     * The callbacks call them and discard the result.
     */
    public static String getCodeId(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        String codeId = controller.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return codeId;
    }

    public static String getPositionId(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        String codeId = controller.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return codeId;
    }

    public static String getSceneId(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        String codeId = controller.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return codeId;
    }

    public static AdEventListener2 getLoadedListener(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdEventListener2 getShowCheckListener(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getAdKey(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        String codeId = controller.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return codeId;
    }

    /**
     * Used by onFeedAdLoad to reach the ad it has just stored. It returns null if called before
     * setFeedAd.
     */
    public static KsFeedAd getFeedAd(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        KsFeedAd ad = controller.feedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return ad;
    }

    public static AdEventListener2 getLoadListener(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Called from onError, so the controller is reset before reportLoadError sends the failure on.
     */
    public static void release(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        controller.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

    }

    public static AdEventListener2 getClickListener(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static AdEventListener2 getCloseListener(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Stores the listener and returns it unchanged. onFeedAdLoad ignores the return value and
     * reads the field back through getInteractionListener.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdController controller, KsFeedAd.AdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        controller.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    public static String getDislikeKey(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        String codeId = controller.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return codeId;
    }

    /**
     * Routes the empty-result message to the base-class logError, not to reportFailure.
     */
    public static void notifyError(KsFeedAdController controller, String message) {
        long startTime = System.currentTimeMillis();
        controller.logError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Read just once, right after setInteractionListener, to attach the new listener to the ad.
     * showAd reads the field directly.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener listener = controller.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Replaces any earlier ad with the first one from the latest load and returns that ad.
     */
    public static KsFeedAd setFeedAd(KsFeedAdController controller, KsFeedAd ad) {
        long startTime = System.currentTimeMillis();
        controller.feedAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return ad;
    }

    /**
     * Returns the same adListener that getClickListener checked for null just before, so the
     * onAdClicked call that follows cannot hit null.
     */
    public static AdEventListener2 getClickListenerHolder(KsFeedAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = controller.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262847138L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }
}
