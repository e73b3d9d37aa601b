/*
 * Shows a splash ad: the layout is inflated once, and attaching it to a window loads the ad image,
 * wires the clicks and starts a countdown. The countdown re-schedules a ticker that takes 100 off
 * a 5000 budget per tick. When the budget runs out, the image fails, or a type-3 ad is tapped, a
 * landing panel is shown instead. Type 3 also gets a reward card, a timed animation, shake
 * handling and a looping sound. Detach, onDestroy or any close path funnels into closeAdView,
 * which frees the shake listener, the player and the ticker, and reports the close once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The holder keeps one root view and the countdown, stage and player state for one ad; adType 3
 * picks the second layout and enables the reward card, the animation, the shake listener and the
 * sound.
 */
public class MeteorSplashAd extends AbstractAdHolder {

    public View rootView;
    public SequencePlayer animController;
    /**
     * Read from the ad info in createView before inflating, because getLayoutRes depends on it.
     */
    public int adType = 1; // image
    // The close is told once, whether the user, the view's detach or onDestroy closes it first
    public boolean closed;
    /**
     * Guards startTicker so only one progressTicker run is pending at a time; each run clears it
     * before re-scheduling.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    // Counts the progress down by 100 every tick and opens the land page once it runs out
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // Once progress is negative the run stops here without clearing running, so later
            // startTicker calls do nothing until stopTicker resets the flag.
            if (progress < 0) {
                return;
            }
            progress -= 100;
            ProgressBar progressBar = rootView.findViewById(R.id.meteor_progress_ring);
            if (progressBar != null) {
                progressBar.setMax(5000);
                progressBar.setProgress(progress);
            }
            running.set(false);
            // Starting at 5000, fifty ticks reach 0 and still re-schedule; the fifty-first gives
            // -100, which shows the landing panel with stage 1 and reports completion.
            if (progress < 0) {
                showBigImage(rootView, 1);
                getAdCallback().onVideoComplete();
            } else {
                startTicker();
            }
        }
    };
    /**
     * Remaining countdown budget, on the same 0 to 5000 scale as the progress ring's max;
     * buildBundle derives the elapsed value from it.
     */
    public int progress = 5000;
    /**
     * Replaced in showSplash by the text of the random icon pair, and shown on the landing panel
     * by bindLandView.
     */
    public String amountText = StringDecoder.decode("");


    /**
     * Attached to the root (for non-reward cards), the reward card button, the landing panel and
     * its download text; each tap requests an ad with the tapped view's id.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onSkipClick(v);
        }
    };

    /**
     * Attached only to the skip text: type 3 opens the landing panel instead of closing, other
     * types close the ad.
     */
    public final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickRoot(v);
        }
    };

    public MeteorSplashAd(AdInfo3 adInfo3) {
        super(adInfo3);
    }

    @Override
    public View createView(Context context, @Nullable ViewGroup parent) {

        // The view is built once, so repeated calls return the same root and register the attach
        // listener only once.
        if (rootView == null) {

            if (getAdInfo() != null && getAdInfo().getAdType() != null) {
                adType = getAdInfo().getAdType();
            }

            rootView = LayoutInflater.from(context).inflate(getLayoutRes(getAdInfo()), parent, false);

            // Tying the ad to the window lets an attach start the display and any detach count as
            // a close.
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    showSplash(rootView);

                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    closeAdView(rootView);

                }
            });
        }

        return rootView;
    }


    @Override
    public void onResume() {

        StringDecoder.decode("");
        String log = StringDecoder.decode("") + (rootView != null && rootView.isAttachedToWindow());
        // The ticker resumes only while the root is on screen, so a resume before attach does not
        // run the countdown on a view that was never shown.
        if (rootView != null && rootView.isAttachedToWindow()) {
            startTicker();
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public MediaPlayer mediaPlayer;

    @Override
    public void onDestroy() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Stopping first keeps a pending tick from running after close; closeAdView also stops it,
        // and its closed flag keeps a second close from reporting again.
        stopTicker();
        closeAdView(rootView);
    }


    @Override
    public void onPause() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Pausing removes the pending tick but keeps progress, so onResume continues the countdown
        // where it stopped.
        stopTicker();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }


    /**
     * Fills the landing panel; every view is optional and skipped when the layout lacks it, so
     * both layouts can share this code.
     */
    public final void bindLandView(View view) {
        AdBean adInfo = getAdInfo();
        TextView appName = view.findViewById(R.id.meteor_land_app_name);
        if (appName != null) {
            appName.setText(JsonModelParser.getName(adInfo));
        }

        TextView appSum = view.findViewById(R.id.meteor_land_app_summary);
        if (appSum != null) {
            appSum.setText(JsonModelParser.getLabel(adInfo));
        }

        ImageView appImg = view.findViewById(R.id.meteor_land_app_img);
        if (appImg != null) {
            Glide.with(AppHelper.getContext())
                    .load(JsonModelParser.getKey(adInfo))
                    .into(appImg);
        }

        TextView download = view.findViewById(R.id.meteor_land_app_download);
        if (download != null) {
            download.setText(JsonModelParser.resolveTargetUrl(adInfo));
            download.setOnClickListener(clickListener);
        }

        TextView amount = view.findViewById(R.id.meteor_land_amount);
        if (amount != null) {
            amount.setText(amountText);
        }

        LottieAnimationView lottieView = view.findViewById(R.id.meteor_lottie_view);
        if (lottieView != null) {
            String[] arr = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.setRepeatMode(LottieDrawable.RESTART);
            // Math.random() times 4 lies in [0, 4), so the cast picks one of the four animation
            // names with equal chance.
            lottieView.setAnimation(arr[(int) (Math.random() * 4)]);
            lottieView.playAnimation();
        }
    }

    public final void closeAdView(@Nullable View parent) {

        // Every close path runs this, so the shake listener, the player and the ticker are freed
        // whichever of detach, onDestroy or a click comes first.
        ShakeDetector2.getInstance().removeListener(frameListener);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopTicker();
        if (!closed) {
            closed = true;
            getAdCallback().onAdClosed();
        }
    }

    public final int getLayoutRes(AdBean ext) {

        if (adType == 3) {
            return R.layout.meteor_splash_pic2;
        }

        return R.layout.meteor_splash_pic1;
    }

    /**
     * Binds the type-3 reward card; the image and title are set only when the ad has a material,
     * and the summary only when a subtitle exists.
     */
    public final void bindRewardCard(View view) {

        ImageView reward_card_img = view.findViewById(R.id.reward_card_img);
        TextView reward_card_submit = view.findViewById(R.id.reward_card_submit);
        TextView reward_card_title = view.findViewById(R.id.reward_card_title);
        ImageView reward_card_logo = view.findViewById(R.id.reward_card_logo);
        TextView reward_card_summary = view.findViewById(R.id.reward_card_summary);

        if (reward_card_submit != null) {
            reward_card_submit.setText(StringDecoder.decode(""));
            reward_card_submit.setOnClickListener(clickListener);
        }

        if (reward_card_logo != null) {
            reward_card_logo.setImageResource(R.mipmap.meteor_logo);
        }

        // getAdInfo() is dereferenced here without a null check.
        if (getAdInfo().getMaterial() != null) {

            if (reward_card_img != null) {
                Glide.with(AppHelper.getContext())
                        .load(getAdInfo().getMaterial().getImageUrl())
                        .into(reward_card_img);
            }

            if (reward_card_title != null) {
                reward_card_title.setText(getAdInfo().getMaterial().getTitle());
            }

        }

        if (reward_card_summary != null && getAdInfo().getSubtitle() != null) {
            reward_card_summary.setText(getAdInfo().getSubtitle());
        }
    }

    public final boolean isRewardCard() {
        return getAdInfo() != null && getAdInfo().getType() == 2;
    }

    /**
     * A null view reports error 2001. An invalid wrapped ad hides the view silently. An empty
     * image URL reports 2001 and jumps to the landing panel with stage 4. Otherwise the image
     * loads and the countdown starts.
     */
    public final void showSplash(View view) {
        if (view == null) {
            stopTicker();
            getAdCallback().onAdError(
                    2001,
                    StringDecoder.decode("")
            );
        } else {
            if (wrapped != null && wrapped.isValid() == false) {
                stopTicker();
                view.setVisibility(View.GONE);
                return;
            }
            String imgUrl = JsonModelParser.getBodyString(getAdInfo());
            StringDecoder.decode("");
            String log = StringDecoder.decode("") + imgUrl;

            if (TextUtils.isEmpty(imgUrl)) {
                stopTicker();
                getAdCallback().onAdError(
                        2001,
                        StringDecoder.decode("")
                );
                showBigImage(rootView, 4);
            } else {

                ImageView meteor_big_img_close = view.findViewById(R.id.meteor_big_img);
                if (meteor_big_img_close != null) {
                    Glide.with(AppHelper.getContext())
                            .load(imgUrl)
                            .listener(new RequestListener() {

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    StringDecoder.decode("");
                                    String errMsg = StringDecoder.decode("") + e;
                                    String errTxt = AppHelper.appendAndTruncate(StringDecoder.decode(""), (e != null ? e.getMessage() : null));
                                    // A failed load reports 2005 with a shortened message and
                                    // falls back to the landing panel with stage 4; returning
                                    // false lets Glide go on with its own failure handling.
                                    getAdCallback().onAdError(2005, errTxt);
                                    showBigImage(rootView, 4);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");
                                    // Show and event 1000 are reported only once the image is
                                    // ready, not when loading starts.
                                    getAdCallback().onAdShow();
                                    sendEvent(1000);
                                    return false;
                                }
                            })
                            .into(meteor_big_img_close);
                }

                // Reward cards (type 2) keep the root unclickable, so only their own button and
                // the skip text react.
                if (!isRewardCard()) {
                    view.setOnClickListener(clickListener);
                }

                TextView skip = view.findViewById(R.id.meteor_skip);
                if (skip != null) {
                    skip.setOnClickListener(closeClickListener);
                }

                // The pair gives the amount text kept for the landing panel and the icon shown
                // now.
                Pair<String, Integer> pair = JsonModelParser.randomIcon();
                amountText = pair.first;
                ImageView tipAmountImg = view.findViewById(R.id.meteor_tip_amount_img);
                if (tipAmountImg != null) {
                    tipAmountImg.setImageResource(pair.second);
                }

                if (adType == 3) {

                    bindRewardCard(view);

                    {
                        FrameLayout frameLayout = view.findViewById(R.id.meteor_anim_container);
                        // The animation callbacks are passed on to AnimCallbacks; a try-play click
                        // also requests an ad with the callback's code.
                        animController = new SequencePlayer(frameLayout, getAdInfo(), new AnimListener() {

                            @Override
                            public void onAnimStarted(int stage) {
                                AnimCallbacks.dispatchStart(this, stage);
                            }

                            @Override
                            public void onAnimStopped(int stage) {
                                AnimCallbacks.dispatchStop(this, stage);
                            }

                            @Override
                            public void onClose(CloseReason code) {
                                AnimCallbacks.dispatchClose(this, code);
                            }

                            @Override
                            public void onClickForTryPlay(int code) {
                                AnimCallbacks.dispatchClick(this, code);
                                requestAd(code);
                            }

                        });
                        animController.startTimer(false);
                    }

                }


                startTicker();
            }
        }
    }


    /**
     * stage
     * //        1 自动关闭
     * //        2 点击关闭
     * //        4 广告图片展示错误
     */
    private void showLand(int stage, View view) {
        // Stage and the animation teardown are applied even when the landing panel is already
        // visible and the method returns below.
        this.stage = stage;
        if (animController != null) {
            animController.destroy();
        }

        View land = view.findViewById(R.id.meteor_land);
        if (land != null) {
            // Countdown end, a type-3 tap and an image failure can each arrive, so only the first
            // call builds the panel and reports event 1001.
            if (land.getVisibility() == View.VISIBLE) {
                return;
            }

            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + stage;
            stopTicker();
            Group goneWhenLand = view.findViewById(R.id.meteor_group_gone_when_land);
            if (goneWhenLand != null) {
                goneWhenLand.setVisibility(View.GONE);
            }

            land.setVisibility(View.VISIBLE);
            land.setOnClickListener(clickListener);

            View card = view.findViewById(R.id.meteor_land_card);
            if (card != null) {
                card.setVisibility(View.VISIBLE);
            }

            View mask = view.findViewById(R.id.meteor_mask);
            if (mask != null) {
                mask.setVisibility(View.VISIBLE);
            }

            View close = view.findViewById(R.id.meteor_land_close);
            if (close != null) {
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(this::onLandCloseClick);
            }

            if (card != null) {

                // The card starts enlarged to the root's size, then shrinks to 1.0; for example,
                // root 1080 wide and card 900 gives 1.2. An unmeasured view falls back to 1.20 and
                // 1.65.
                float cardWidth = view.getMeasuredWidth() > 0 && card.getMeasuredWidth() > 0 ? view.getMeasuredWidth() * 1f / card.getMeasuredWidth() : 1.20f;
                float cardHeight = view.getMeasuredHeight() > 0 && card.getMeasuredHeight() > 0 ? view.getMeasuredHeight() * 1f / card.getMeasuredHeight() : 1.65f;
                StringDecoder.decode("");
                String log = StringDecoder.decode("") + cardWidth
                        + StringDecoder.decode("") + cardHeight;

                ObjectAnimator width = ObjectAnimator.ofFloat(card, StringDecoder.decode(""), cardWidth, 1.0f);
                ObjectAnimator height = ObjectAnimator.ofFloat(card, StringDecoder.decode(""), cardHeight, 1.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(width, height);
                animatorSet.setDuration(300);
                animatorSet.start();
                // The panel texts and animation are bound only after the 300 ms scale ends, so
                // they appear on the settled card.
                animatorSet.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        bindLandView(view);
                    }
                });

            } else {

                bindLandView(view);
            }

            ImageView bigImg = view.findViewById(R.id.meteor_land_img_big);
            if (bigImg != null) {
                Glide.with(AppHelper.getContext())
                        .load(JsonModelParser.getBodyString(getAdInfo()))
                        .into(bigImg);
            }

            // report 1001
            sendEvent(1001);

            if (adType == 3) {
                // Type 3 listens for shakes while the landing panel is up; each shake requests an
                // ad with code -98, and closeAdView removes the listener.
                ShakeDetector2.getInstance().addListener(frameListener, true);
                // audio
                mediaPlayer = MediaPlayer.create(view.getContext(), R.raw.meteor_splash_red_packet);
                mediaPlayer.setLooping(true);
                mediaPlayer.start();

                StringDecoder.decode("");
                String du = StringDecoder.decode("") + mediaPlayer.getDuration();

                sendEvent(1000);
            }
        }

    }

    /**
     * Zero until showLand runs; buildBundle reports it and derives the type-3 flag from it.
     */
    public int stage;


    public final void startTicker() {
        if (running.get()) {
            return;
        }
        running.set(true);
        // Scheduled only when no run is pending; progressTicker re-schedules itself through this
        // method.
        AdExecutor.schedule(progressTicker, 100L);
    }

    /**
     * Clearing the flag first lets a later startTicker schedule again even if removing the pending
     * run fails to catch it.
     */
    public final void stopTicker() {
        running.set(false);
        AdExecutor.remove(progressTicker);
    }

    private void onFrameUpdate(float x, float y, float z) {
        requestAd(-98);
    }

    /**
     * Kept in a field so that addListener and removeListener get the same instance.
     */
    public final ShakeDetector2.OnShakeListener frameListener = this::onFrameUpdate;

    @SensorsDataInstrumented
    private void onSkipClick(View view) {
        requestAd(view.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onClickRoot(View view) {
        // For type 3 the skip text opens the landing panel with stage 2 and counts as a click; for
        // other types it closes the ad.
        if (adType == 3) {
            showBigImage(rootView, 2);
            getAdCallback().onAdClicked();
        } else {
            closeAdView(rootView);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLandCloseClick(View view) {
        // A type-7 ad that isSameType and not isReadyState requests an ad with code -99 before
        // closing.
        if (getAdInfo() != null && getAdInfo().getType() == 7) {
            if (JsonModelParser.isSameType(getAdInfo())) {
                if (!JsonModelParser.isReadyState(getAdInfo())) {
                    requestAd(-99);
                }
            }
        }
        closeAdView(rootView);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void requestAd(final int code) {
        // The extra bundle is built only when the provider is asked, so it carries the progress
        // and stage current at that time.
        AdLoadTracker.loadAd(getAdCallback(), getAdInfo(), getContent(), new AdLoadTracker.ExtraInfoProvider() {

            @Override
            public Bundle getExtraInfo() {
                return buildBundle(code);
            }
        });
    }

    public final void showBigImage(View root, int stage) {
        if (root == null) {
            return;
        }
        // Runs showLand through the executor; a null root, for example before createView, does
        // nothing.
        AdExecutor.execute(() -> showLand(stage, root));
    }

    public final void sendEvent(int evt) {
        AdLoadTracker.reportEvent(evt, getAdCallback(), new AdLoadTracker.ExtraInfoProvider() {

            @Override
            public Bundle getExtraInfo() {
                // Events always carry click type 0.
                return buildBundle(0);
            }
        });
    }

    /**
     * Elapsed is 5000 minus progress: progress 3000 gives 2000, and a finished countdown at -100
     * gives 5100.
     */
    public final Bundle buildBundle(int clickType) {
        BundleBuilder builder = AdLoadTracker.newExtraInfo()
                .setTotal(5000L)
                .setElapsed(5000L - progress)
                .setStage(stage)
                .setType(clickType);
        if (adType == 3) {
            // For type 3, flag and code are 9 once a landing stage is set and 8 before it.
            int flag = stage > 0 ? 9 : 8;
            builder.setFlag(flag).setCode(flag);
        }
        return builder.build();
    }
}
