/*
 * Shows a guide screen that demonstrates turning on two switches, with an animated finger
 * repeating the gesture until the user taps. launch starts it in a new task, and 500 ms after
 * creation it moves its own task to the front. The loop runs like this: an AnimatorSet moves the
 * finger in, then the first switch is checked. After 200 ms a third animator runs, then the second
 * switch is checked. One second later the finger hides and both switches reset, and 2 s after that
 * second switch playGuideAnimation replays. Every delayed step goes through `handler`, so
 * onDestroy can stop the loop by clearing it and cancelling the animators.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ColorUtils;
import unnamed.DensityUtils;
import unnamed.ResponseCallback;
import unnamed.RomPermissionHelper;
import unnamed.StringTable;

public class PermissionOppoA10AutoStartGuideActivity extends AppCompatActivity {
    public ImageView fingerImage;
    public Switch autoStartSwitch;
    public Switch secondSwitch;
    public TextView tipsText1;
    public AnimatorSet animatorSet;
    /**
     * Holds all three finger animators so cancelAnimations can stop them. They are added only when
     * the set is first built, so the list never grows past three.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Shared by the task-to-front step and every delayed step of the animation loop. onDestroy
     * empties it.
     */
    public Handler handler = new Handler();

    public static void launch(Context context) {
        Intent intent = new Intent(context, PermissionOppoA10AutoStartGuideActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // The activity closes first, and the click is then reported to the analytics helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_permission_open_oppo_a11_autostart_guide);
        // The task id is read now and used 500 ms later, after the screen has been laid out.
        int taskId = this.getTaskId();
        this.handler.postDelayed(() -> this.bringTaskToFront(taskId), 500L);
        ResponseCallback.of((TextView) this.findViewById(R.id.tips_tv2))
                .subscribe(this::setTipsHtml);

        this.tipsText1 = (TextView) this.findViewById(R.id.tips_tv1);
        SpannableString spannableString = new SpannableString(StringTable.get(""));
        // Colours characters 4 to 7 (end index 8 is exclusive) with a ROM-dependent colour. 17 is
        // SPAN_INCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(RomPermissionHelper.getInstance().getRomCode())), 4, 8, 17);
        this.tipsText1.setText(spannableString);
        this.fingerImage = (ImageView) this.findViewById(R.id.guide_finger);
        this.fingerImage.setImageResource(ColorUtils.getFingerImage(RomPermissionHelper.getInstance().getRomCode()));

        this.autoStartSwitch = (Switch) this.findViewById(R.id.switch_btn_2);
        this.autoStartSwitch.setColors(Color.parseColor(StringTable.get("")), Color.parseColor(StringTable.get("")), Color.parseColor(StringTable.get("")), Color.parseColor(StringTable.get("")));

        this.secondSwitch = (Switch) this.findViewById(R.id.switch_btn_3);
        this.secondSwitch.setColors(Color.parseColor(StringTable.get("")), Color.parseColor(StringTable.get("")), Color.parseColor(StringTable.get("")), Color.parseColor(StringTable.get("")));
        this.playGuideAnimation();
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are removed before the animators are cancelled, so no queued step can
        // check a switch or call playGuideAnimation after destruction.
        this.handler.removeCallbacksAndMessages(null);
        this.cancelAnimations();
        super.onDestroy();
    }

    // Failures to move the task to the front are ignored.
    private void bringTaskToFront(int n) {
        try {
            ((ActivityManager) this.getSystemService(StringTable.get(""))).moveTaskToFront(n, 0);
        } catch (Exception exception) {
        }

    }

    private void setTipsHtml(TextView textView) {
        // Renders the string resource as HTML in legacy mode, so its markup shows as styled text.
        textView.setText(HtmlCompat.fromHtml(this.getString(R.string.oppo_start_1), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public final void cancelAnimations() {
        if (this.animatorSet != null) {
            // Listeners are removed before cancel because Animator.cancel also calls
            // onAnimationEnd, which would otherwise check a switch and schedule the next loop
            // step.
            this.animatorSet.removeAllListeners();
            this.animatorSet.cancel();
            StringTable.get("");
            StringTable.get("");
        }
        if (!this.animators.isEmpty()) {
            Iterator<ObjectAnimator> iterator = this.animators.iterator();
            while (iterator.hasNext()) {
                ObjectAnimator objectAnimator = iterator.next();
                objectAnimator.removeAllListeners();
                objectAnimator.cancel();
            }
            // After clearing, a second call skips this branch because the list is empty.
            this.animators.clear();
            StringTable.get("");
            StringTable.get("");
        }
    }

    public final void playGuideAnimation() {
        // Clears any leftover offset, so every loop starts from the finger's resting position
        // before the animators apply their start values.
        this.fingerImage.setTranslationX(0.0f);
        this.fingerImage.setTranslationY(0.0f);
        // The set and its listener are built once. Later calls, made every loop from the 2 s
        // callback, only restart the same set.
        if (this.animatorSet == null) {
            this.animatorSet = new AnimatorSet();
            this.animatorSet.setInterpolator(new LinearInterpolator());
            // Runs from dp(10) to 0 over 600 ms. Together with the next animator, started with it,
            // it makes the finger slide into place.
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.fingerImage, StringTable.get(""), new float[]{DensityUtils.dp(10), 0.0f});
            objectAnimator.setDuration(600L);
            this.animators.add(objectAnimator);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this.fingerImage, StringTable.get(""), new float[]{-DensityUtils.dp(100), 0.0f});
            objectAnimator2.setDuration(600L);
            this.animators.add(objectAnimator2);
            // Runs from 0 to dp(50) over 500 ms. It is not part of the set, and runs later through
            // startAnimatorAfterDelay.
            final ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(this.fingerImage, StringTable.get(""), new float[]{0.0f, DensityUtils.dp(50)});
            objectAnimator3.setDuration(500L);
            this.animators.add(objectAnimator3);
            this.animatorSet.play(objectAnimator).with(objectAnimator2);
            this.animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    PermissionOppoA10AutoStartGuideActivity.this.autoStartSwitch.setChecked(true);
                    // Timeline from the set's start: the set ends at 600 ms, the third animator
                    // starts at 800 ms and ends at 1300 ms, the reset runs at 2300 ms, and the
                    // replay at 3300 ms.
                    PermissionOppoA10AutoStartGuideActivity.this.startAnimatorAfterDelay(objectAnimator3, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            PermissionOppoA10AutoStartGuideActivity.this.secondSwitch.setChecked(true);
                            PermissionOppoA10AutoStartGuideActivity.this.handler.postDelayed(() -> this.resetSwitches(), 1000L);
                            PermissionOppoA10AutoStartGuideActivity.this.handler.postDelayed(() -> PermissionOppoA10AutoStartGuideActivity.this.playGuideAnimation(), 2000L);
                        }

                        private void resetSwitches() {
                            PermissionOppoA10AutoStartGuideActivity.this.fingerImage.setVisibility(View.GONE);
                            PermissionOppoA10AutoStartGuideActivity.this.autoStartSwitch.setChecked(false);
                            PermissionOppoA10AutoStartGuideActivity.this.secondSwitch.setChecked(false);
                        }
                    });
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    // The finger is shown again here because resetSwitches hid it at the end of
                    // the previous loop.
                    PermissionOppoA10AutoStartGuideActivity.this.fingerImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        this.animatorSet.start();
    }

    public final void startAnimatorAfterDelay(ObjectAnimator animator, Animator.AnimatorListener listener) {
        // The delay goes through the shared handler, so if onDestroy runs within these 200 ms the
        // animator never starts.
        this.handler.postDelayed(() -> {
            animator.addListener(listener);
            animator.start();
        }, 200L);
    }
}
