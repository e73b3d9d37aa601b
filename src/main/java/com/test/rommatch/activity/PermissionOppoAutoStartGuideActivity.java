/*
 * Plays a looping hand-and-switch animation that shows how to turn on auto-start on OPPO-style
 * ROMs, using a layout, highlight colour and finger image chosen by the ROM code. onCreate builds
 * the views and starts playGuideAnimation. That method chains a two-animator set, a delayed click
 * animator and Handler-posted resets that call it again. The shared Handler and the animators list
 * hold every pending step, so onDestroy clears both to stop the loop. On finish the tip text is
 * handed to GuideToastManager.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorUtils;
import unnamed.RomPermissionHelper;
import unnamed.DensityUtils;
import unnamed.StringDecoder;
import unnamed.GuideToastManager;

public class PermissionOppoAutoStartGuideActivity extends AppCompatActivity {

    /**
     * Built once on the first playGuideAnimation call and restarted on each later call.
     */
    public AnimatorSet animatorSet;
    /**
     * Holds all three animators, including the click animator that is not in the set, so
     * cancelAnimations can stop each one.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Carries the bring-to-front callback, the 200 ms click delay, and the reset and restart
     * posts, so removing its messages ends the loop.
     */
    public Handler handler = new Handler();
    public Switch switchBtn3;
    public Switch switchBtn2;
    public android.widget.ImageView guideFinger;

    public static void start(Context context){
        Intent intent = new Intent(context, PermissionOppoAutoStartGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ColorUtils.getGuideLayout(RomPermissionHelper.getInstance().getRomCode()));
        final int tid = getTaskId();
        handler.postDelayed(() -> bringTaskToFront(tid), 500);

        this.tipsText = findViewById(R.id.tips_tv1);
        SpannableString spannableString = new SpannableString(StringDecoder.decode(""));
        // Colours characters 2 to 5; the span end is exclusive. setSpan throws if the decoded text
        // is shorter than 6 characters.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(RomPermissionHelper.getInstance().getRomCode())), 2, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsText.setText(spannableString);

        this.guideFinger = findViewById(R.id.guide_finger);
        this.guideFinger.setImageResource(ColorUtils.getFingerImage(RomPermissionHelper.getInstance().getRomCode()));

        Switch switchBtn2 = findViewById(R.id.switch_btn_2);
        // Color.parseColor throws IllegalArgumentException on any unparseable string, and that
        // would abort onCreate.
        switchBtn2.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        this.switchBtn2 = switchBtn2;

        Switch switchBtn3 = findViewById(R.id.switch_btn_3);
        switchBtn3.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        this.switchBtn3 = switchBtn3;

        playGuideAnimation();

    }

    @Override
    public void onDestroy() {
        // This drops the pending bring-to-front, click and restart posts, so no callback touches
        // views after destruction.
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }

    public final void cancelAnimations() {
        if (animatorSet != null) {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, and
            // the set's end listener would otherwise schedule the next cycle.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    private void bringTaskToFront(int tid) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(StringDecoder.decode(""));
            am.moveTaskToFront(tid, 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void finish() {
        // tipsText is assigned in onCreate, so finish relies on onCreate having run.
        GuideToastManager.queueGuide(tipsText.getText());
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 使效果以一定延时的方式执行开启动画
     */
    public final void startAnimatorDelayed(final ObjectAnimator animator, final Animator.AnimatorListener listener) {
        // The 200 ms pause separates the click step from the end of the set. The listener is
        // attached just before start, so it fires for this run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.addListener(listener);
                animator.start();
            }
        }, 200);
    }


    public TextView tipsText;


    /**
     * 播放引导动画
     */
    public final void playGuideAnimation() {
        // Translations are reset so each loop begins from the same resting position, whatever the
        // last cycle left behind.
        guideFinger.setTranslationX(0);
        guideFinger.setTranslationY(0);
        // The set, its animators and its listener are created only once, so repeated calls do not
        // stack listeners on the set.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            TimeInterpolator linearInterpolator = new LinearInterpolator();
            // An interpolator set on an AnimatorSet applies to its child animations, so both
            // movements run at constant speed.
            animatorSet.setInterpolator(linearInterpolator);
            ObjectAnimator moveHigherAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), DensityUtils.dp(10), 0);
            moveHigherAnimator.setDuration(600);

            animators.add(moveHigherAnimator);
            final ObjectAnimator moveLeftAnimator;
                moveLeftAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), -DensityUtils.dp(100), 0);
            moveLeftAnimator.setDuration(600);
            animators.add(moveLeftAnimator);
            final ObjectAnimator clickAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), 0, DensityUtils.dp(50));
            clickAnimator.setDuration(500);
            animators.add(clickAnimator);
            // These two run together for 600 ms. The click animator is left out of the set and
            // started separately from the set's end listener.
            animatorSet.play(moveHigherAnimator).with(moveLeftAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    guideFinger.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // One cycle runs: the set (600 ms), the second switch checked, a 200 ms wait,
                    // the click (500 ms), and then the third switch checked. 1000 ms after that
                    // the finger is hidden and both switches are cleared, and at 2000 ms the loop
                    // restarts, about 3300 ms in all.
                    switchBtn2.setChecked(true);
                    startAnimatorDelayed(clickAnimator, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            switchBtn3.setChecked(true);

                            handler.postDelayed(() -> {
                                guideFinger.setVisibility(View.GONE);
                                switchBtn2.setChecked(false);
                                switchBtn3.setChecked(false);
                            }, 1000);
                            handler.postDelayed(() -> playGuideAnimation(), 2000);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }
        // start() on an already-built set replays the same animators from their start values.
        animatorSet.start();
    }
}
