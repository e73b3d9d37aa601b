/*
 * Walks the user through enabling a permission on a device ROM, with a four-step animated guide
 * and a ten-second countdown before the screen can be dismissed. launchGuide starts the activity
 * with a permission name chosen by type, and onCreate then builds the views and copies that name
 * into them. One second later startCountDown runs the timer and starts a loop in which
 * playClickAnimation and playFadeOut start each other through their end listeners. The shared
 * stepIndex advances the guide and ends the loop. onDestroy clears the pending handler posts and
 * the animators, and finish reports the permission name to GuideToastManager.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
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

import unnamed.AppInfo2;
import unnamed.DensityUtils;
import unnamed.GuideToastManager;
import unnamed.RomDetector;
import unnamed.StringDecoder;

public class PermissionVivoGuideActivity extends AppCompatActivity {

    public static final String TAG = PermissionVivoGuideActivity.class.getSimpleName();

    public TextView step3Text;
    public TextView permissionNameText;
    public TextView step4Text;
    public TextView appNameText;
    public ImageView appIconView;
    public Switch switchBtn;
    public TextView btnSet;
    public TextView countDownText;

    public View dashStep1;
    public View dashStep2;
    public View dashStep3;
    public View dashStep4;
    public View animationView;


    public View guideFinger;
    public View clickView;

    /**
     * Built on first use and kept for reuse, so a repeated startCountDown restarts the same timer.
     */
    public CountDownTimer countDownTimer;
    public AnimatorSet clickAnimatorSet;
    public ObjectAnimator fadeAnimator;
    /**
     * Holds the three child animators of clickAnimatorSet so cancelAnimations can strip their
     * listeners and cancel each one.
     */
    public List<ObjectAnimator> clickAnimators = new ArrayList<>(10);
    /**
     * Created during construction, so posted work runs on the thread that created the activity;
     * onDestroy clears it.
     */
    public Handler handler = new Handler();
    /**
     * Counts completed click cycles; playClickAnimation raises it before each cycle and stops the
     * loop once it exceeds 3.
     */
    public int stepIndex = 0;

    private void scheduleCountDown() {
        startCountDown();
    }

    /**
     * Types other than 1, 3, 32 and 100 keep the empty name, so applyIntent then leaves the
     * layout's default texts unchanged.
     */
    public static void launchGuide(int type, Context context) {
        String permissionName = "";
        switch (type) {
            case 1:
                permissionName = StringDecoder.decode("");
                break;
            case 3:
                permissionName = StringDecoder.decode("");
                break;
            case 32:
                permissionName = StringDecoder.decode("");
                break;
            case 100:
                permissionName = StringDecoder.decode("");
                break;
        }
        Intent intent = new Intent(context, PermissionVivoGuideActivity.class);
        // Needed because the caller's context may not be an Activity, and Android requires a new
        // task when starting from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), type);
        intent.putExtra(StringDecoder.decode(""), permissionName);
        context.startActivity(intent);
    }

    /**
     * Any failure, including a missing service or a rejected task move, is swallowed so the guide
     * still shows.
     */
    private void bringTaskToFront(int taskId) {
        try {
            ActivityManager activityManager = (ActivityManager) getSystemService(StringDecoder.decode(
                    ""));
            activityManager.moveTaskToFront(taskId, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Passes the displayed permission name to GuideToastManager before closing; this needs
     * initViews to have run, or permissionNameText is null.
     */
    @Override
    public void finish() {
        GuideToastManager.scheduleGuide(permissionNameText.getText(), true);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_vivo_guide);

        // On ROMs flagged by RomDetector, the activity's own task is pulled to the front after 500
        // ms, with the task id captured now for the delayed call.
        if (RomDetector.isRomTagF()) {
            final int taskId = getTaskId();
            handler.postDelayed(() -> bringTaskToFront(taskId), 500);
        }

        // Views must exist before applyIntent writes the permission name into them.
        initViews();
        applyIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Drops the pending countdown start and task move so neither touches views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }

    /**
     * Shared by btnSet and countDownText; countDownText only reacts once the timer has finished
     * and enabled it.
     */
    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fades animationView from 1 to 0 over 500 ms; its end listener calls playClickAnimation,
     * which continues the step loop.
     */
    public final void playFadeOut() {
        if (fadeAnimator == null) {
            fadeAnimator = ObjectAnimator.ofFloat(animationView,
                    StringDecoder.decode(""), 1f, 0f);
            fadeAnimator.setInterpolator(new LinearInterpolator());
            fadeAnimator.setDuration(500);
            fadeAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    PermissionVivoGuideActivity.this.playClickAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        fadeAnimator.start();
    }

    /**
     * Nulls both sets so a later playback builds them again; for the child animators, listeners
     * are removed before cancel so no end callback can restart the chain.
     */
    public final void cancelAnimations() {
        if (clickAnimatorSet != null) {
            clickAnimatorSet.cancel();
            clickAnimatorSet.removeAllListeners();
            clickAnimatorSet = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }
        if (!clickAnimators.isEmpty()) {
            for (ObjectAnimator objectAnimator : clickAnimators) {
                objectAnimator.removeAllListeners();
                objectAnimator.cancel();
            }
            clickAnimators.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Starts the timer and the first click cycle at the same moment, so the animation runs during
     * the countdown.
     */
    public final void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, rounded down: 7400 ms gives 14 half-second units,
                    // displayed as 7.
                    int count = (int) (millisUntilFinished / 500);
                    countDownText.setText(String.valueOf(count / 2));
                }

                @Override
                public void onFinish() {
                    // Only now can the countdown label be tapped to close the guide.
                    countDownText.setEnabled(true);
                    countDownText.setText(StringDecoder.decode(""));
                }
            };
        }
        countDownTimer.start();
        playClickAnimation();
    }

    /**
     * Each call is one cycle: the click animation, then playFadeOut, which calls back here. The
     * first call leaves the layout in place, and the next three move to steps 1, 2 and 3. The
     * fifth call finds stepIndex at 4 and stops.
     */
    public final void playClickAnimation() {
        // The loop ends here: pending animations are cancelled and both views are left fully
        // visible at normal scale.
        if (stepIndex > 3) {
            if (clickAnimatorSet != null) {
                clickAnimatorSet.cancel();
            }
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
            clickView.setAlpha(1f);
            clickView.setScaleX(1f);
            clickView.setScaleY(1f);
            animationView.setAlpha(1f);
            return;
        }
        // Raised before the layout update, so cycle n shows layout n-1: counts 1 to 4 give layouts
        // 0 to 3, and layout 0 matches no case.
        stepIndex++;
        updateStepLayout(stepIndex - 1);
        // Resets what the previous cycle's scale and fade left behind, so each ripple starts from
        // full size and opacity.
        clickView.setAlpha(1f);
        clickView.setScaleX(1f);
        clickView.setScaleY(1f);
        animationView.setAlpha(1f);
        // Built once; later cycles restart the same set.
        if (clickAnimatorSet == null) {
            clickAnimatorSet = new AnimatorSet();
            clickAnimatorSet.setInterpolator(new AccelerateInterpolator());
            clickAnimatorSet.setDuration(1000);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(clickView, StringDecoder.decode(""), 1f, 3f);
            scaleX.setRepeatMode(ValueAnimator.RESTART);
            // One repeat means each child plays twice within a single run of the set before the
            // end listener fires.
            scaleX.setRepeatCount(1);
            clickAnimators.add(scaleX);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(clickView, StringDecoder.decode(""), 1f, 3f);
            scaleY.setRepeatMode(ValueAnimator.RESTART);
            scaleY.setRepeatCount(1);
            clickAnimators.add(scaleY);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(clickView, StringDecoder.decode(""), 1f, 0f);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.setRepeatCount(1);
            clickAnimators.add(alpha);
            // Scale in both axes and fade play together, so clickView grows to three times its
            // size while vanishing.
            clickAnimatorSet.play(scaleX).with(scaleY).with(alpha);
            clickAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    PermissionVivoGuideActivity.this.playFadeOut();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        clickAnimatorSet.start();
    }

    /**
     * A null intent or an empty name leaves both texts as laid out; otherwise the name is
     * formatted into the step-3 text and shown alone as well.
     */
    public final void applyIntent(Intent intent) {
        if (intent != null) {
            String permissionName = intent.getStringExtra(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(permissionName)) {
                step3Text.setText(String.format(StringDecoder.decode(""),
                        permissionName));
                permissionNameText.setText(permissionName);
            }
        }
    }

    /**
     * Looks up every view and fills in the app's own name and icon. It also sets the switch
     * colours and shows it checked, as part of the picture of the settings screen.
     */
    public final void initViews() {
        step3Text = (TextView) findViewById(R.id.tv_step_3);
        permissionNameText = (TextView) findViewById(R.id.tv_permission_name);
        step4Text = (TextView) findViewById(R.id.tv_step_4);
        String appName = AppInfo2.getAppName(this, this.getPackageName());
        step4Text.setText(String.format(StringDecoder.decode(""), appName));
        appNameText = (TextView) findViewById(R.id.tv_app_name);
        appNameText.setText(appName);
        appIconView = (ImageView) findViewById(R.id.iv_app_icon);
        Drawable appIcon = AppInfo2.getAppIcon(this, this.getPackageName());
        appIconView.setImageDrawable(appIcon);
        switchBtn = (Switch) findViewById(R.id.switch_btn);
        switchBtn.setColors(
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        switchBtn.setChecked(true);
        btnSet = (TextView) findViewById(R.id.btn_set);
        btnSet.setOnClickListener(this::onClick);
        countDownText = (TextView) findViewById(R.id.tv_count_down);
        // Starts disabled so the user cannot close the guide until the countdown finishes.
        countDownText.setEnabled(false);
        countDownText.setOnClickListener(this::onClick);
        dashStep1 = (View) findViewById(R.id.dash_step_1);
        dashStep2 = (View) findViewById(R.id.dash_step_2);
        dashStep3 = (View) findViewById(R.id.dash_step_3);
        dashStep4 = (View) findViewById(R.id.dash_step_4);
        animationView = (View) findViewById(R.id.animation_view);
        guideFinger = (View) findViewById(R.id.guide_finger);
        clickView = (View) findViewById(R.id.click_view);
        // Delays the countdown and animation start by one second; onDestroy removes this post if
        // the activity closes first.
        handler.postDelayed(() -> scheduleCountDown(), 1000);
    }

    /**
     * The parameter hides the stepIndex field; only 1 to 3 change anything. Each case moves
     * animationView down to 130, 250 or 360 dp and shows just the matching dashed marker.
     */
    public final void updateStepLayout(int stepIndex) {
        switch (stepIndex) {
            case 1:
                animationView.setTranslationY(DensityUtils.dp(130));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.VISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                animationView.setTranslationY(DensityUtils.dp(250));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.VISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                animationView.setTranslationY(DensityUtils.dp(360));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.VISIBLE);
                break;
        }
    }
}
