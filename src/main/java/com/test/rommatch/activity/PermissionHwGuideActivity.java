/*
 * Runs a guide screen. It fills two tip texts with a coloured span, shows the app's name and icon,
 * sets four switches to their starting state, and loops a finger animation. startGuideAnimation
 * builds an AnimatorSet once and attaches a root listener. That listener and its nested listeners
 * use the static getters and startAnimatorDelayed to toggle switches and start each next animator
 * 200 ms later on the shared handler. onDestroy clears the handler, then cancels the set and the
 * listed animators so no callback outlives the activity.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import unnamed.AppInfo2;
import unnamed.ColorUtils;
import unnamed.DensityUtils;
import unnamed.GuideToastManager;
import unnamed.RomPermissionHelper;
import unnamed.StringDecoder;

/**
 * Guide page that shows a finger animation toggling the permission switches one by one.
 */
public class PermissionHwGuideActivity extends AppCompatActivity {
    public ImageView guideFinger;
    public TextView tipsTv1;
    public TextView tipsTv2;
    public Switch switchBtn1;
    public Switch switchBtn2;
    public Switch switchBtn3;
    public Switch switchBtn4;
    /**
     * Null until the first startGuideAnimation call; after that it is built once and reused by
     * every replay.
     */
    public AnimatorSet animatorSet;
    /**
     * Created during field initialisation, so it posts to the looper of the thread that constructs
     * the activity. Every step delay and the replay run through it, which lets onDestroy clear
     * them all in one call.
     */
    public Handler handler=new Handler();
    // 维护动画列表
    public List<ObjectAnimator> animators = new ArrayList<>(10);

    /**
     * Static entry used by the listener classes, which sit outside this class. It forwards to
     * scheduleAnimator, so the animator starts 200 ms later, not at once.
     */
    public static void startAnimatorDelayed(PermissionHwGuideActivity activity, ObjectAnimator animator,
            Animator.AnimatorListener listener) {
        activity.scheduleAnimator(animator, listener);
    }

    /**
     * The static getters let the separate listener classes read the activity's switches, finger,
     * handler and set.
     */
    public static Switch getSwitchBtn1(PermissionHwGuideActivity activity) {
        return activity.switchBtn1;
    }

    public static Handler getHandler(PermissionHwGuideActivity activity) {
        return activity.handler;
    }

    public static Switch getSwitchBtn2(PermissionHwGuideActivity activity) {
        return activity.switchBtn2;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
     * context, which Android requires when an activity is started from outside an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionHwGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static ImageView getGuideFinger(PermissionHwGuideActivity activity) {
        return activity.guideFinger;
    }

    public static AnimatorSet getAnimatorSet(PermissionHwGuideActivity activity) {
        return activity.animatorSet;
    }

    public static Switch getSwitchBtn3(PermissionHwGuideActivity activity) {
        return activity.switchBtn3;
    }

    public static Switch getSwitchBtn4(PermissionHwGuideActivity activity) {
        return activity.switchBtn4;
    }

    @Override
    public void finish() {
        // Queues a guide through GuideToastManager before the activity closes, so the click path
        // and any other finish call both pass through it.
        GuideToastManager.queueGuide(StringDecoder.decode(""));
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        // Closes the screen first, then reports the click to the Sensors Data tracker that the
        // annotation marks this method for.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);
        // The name and icon are looked up for this app's own package; the name fills both the
        // first tip and the header row.
        String applicationName = AppInfo2.getAppName(this.getApplicationContext(),this.getPackageName());
        Drawable applicationIcon = AppInfo2.getAppIcon(this.getApplicationContext(),this.getPackageName());
        tipsTv1 = ((TextView) findViewById(R.id.tips_tv1));
        // The app name is placed between two decoded parts, and the span bounds are then found by
        // searching the result for two decoded markers.
        String tipsStr = StringDecoder.decode("") + applicationName + StringDecoder.decode("");
        int startIndex = tipsStr.indexOf(StringDecoder.decode(""));
        int endIndex = tipsStr.indexOf(StringDecoder.decode(""));
        // If either marker is missing, indexOf returns -1 and the text is shown without colour.
        // Example: startIndex 4 and endIndex 10 colour characters 5 through 9, so the character at
        // startIndex itself stays uncoloured.
        if (startIndex >= 0 && endIndex >= 0) {
            SpannableString spannableString = new SpannableString(tipsStr);
            // The colour comes from the current ROM code through ColorUtils, the same source the
            // second tip uses.
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(RomPermissionHelper.getInstance().getRomCode())),
                    startIndex + 1, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsTv1.setText(spannableString);
        } else {
            tipsTv1.setText(tipsStr);
        }
        String str = StringDecoder.decode("");
        tipsTv2 = ((TextView) findViewById(R.id.tips_tv2));
        SpannableString spannableString2 = new SpannableString(str);
        // The fixed offsets 8 to 9 colour exactly one character of the second tip.
        spannableString2.setSpan(new ForegroundColorSpan(ColorUtils.getColor(RomPermissionHelper.getInstance().getRomCode())),8,9, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsTv2.setText(spannableString2);

        TextView tvAppName = findViewById(R.id.tv_app_name);
        ImageView ivAppIcon = findViewById(R.id.iv_app_icon);
        tvAppName.setText(applicationName);
        ivAppIcon.setImageDrawable(applicationIcon);
        guideFinger = ((ImageView) findViewById(R.id.guide_finger));
        switchBtn1 = ((Switch) findViewById(R.id.switch_btn_1));
        // Starting states are switch 1 checked and switches 2 to 4 unchecked. The animation steps
        // flip them, and the closing listener restores this same set.
        switchBtn1.setChecked(true);
        switchBtn1.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        switchBtn2 = ((Switch) findViewById(R.id.switch_btn_2));
        switchBtn2.setChecked(false);
        switchBtn2.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        switchBtn3 = ((Switch) findViewById(R.id.switch_btn_3));
        switchBtn3.setChecked(false);
        switchBtn3.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        switchBtn4 = ((Switch) findViewById(R.id.switch_btn_4));
        switchBtn4.setChecked(false);
        switchBtn4.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        // Runs last, after guideFinger and all four switches are assigned, because the listeners
        // read them.
        startGuideAnimation();
    }

    @Override
    public void onDestroy() {
        // Pending posts are removed first, so no queued step or replay starts an animator during
        // teardown; the null token matches every callback and message.
        handler.removeCallbacksAndMessages(null);
        stopAnimations();
        super.onDestroy();
    }

    public final void startGuideAnimation() {
        // Guard for a call that arrives while the activity is closing. The replay path restarts
        // the set directly and does not come through here.
        if (isDestroyed() || isFinishing()) return;

        // Clears any translation left on the finger from an earlier run before the set starts.
        guideFinger.setTranslationX(0);
        guideFinger.setTranslationY(0);

        // Built only once, so a second call reuses the set and its single listener instead of
        // adding another listener, which would run every step twice.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            // An interpolator set on an AnimatorSet is applied to each child animation it plays.
            animatorSet.setInterpolator(new LinearInterpolator());

            // Timing of one cycle: 600 ms for the opening pair, then 200 + 1000 for the first
            // move, then three times 200 + 500 for the later steps. That comes to 3900 ms until
            // the closing animators end, then the replay starts 3000 ms later, about 6900 ms in
            // all.
            ObjectAnimator startElectricity = ObjectAnimator.ofFloat(guideFinger,
                     StringDecoder.decode(""),
                    new float[]{DensityUtils.dp(10), 0f});
            startElectricity.setDuration(600);
            animators.add(startElectricity);

            ObjectAnimator startManager = ObjectAnimator.ofFloat(guideFinger,
                     StringDecoder.decode(""),
                    new float[]{-DensityUtils.dp(100), 0f});
            startManager.setDuration(600);
            animators.add(startManager);

            ObjectAnimator moveDown = ObjectAnimator.ofFloat(guideFinger,
                     StringDecoder.decode(""),
                    new float[]{0f, DensityUtils.dp(142)});
            moveDown.setDuration(1000);
            animators.add(moveDown);

            // These three moves chain end to start: each begins at the dp value where the previous
            // one ended (138→182, 182→227, 227→274).
            ObjectAnimator moveToPopup = ObjectAnimator.ofFloat(guideFinger,
                     StringDecoder.decode(""),
                    new float[]{DensityUtils.dp(138), DensityUtils.dp(182)});
            moveToPopup.setDuration(500);
            animators.add(moveToPopup);

            ObjectAnimator moveToAccessibility = ObjectAnimator.ofFloat(guideFinger,
                     StringDecoder.decode(""),
                    new float[]{DensityUtils.dp(182), DensityUtils.dp(227)});
            moveToAccessibility.setDuration(500);
            animators.add(moveToAccessibility);

            ObjectAnimator moveToAutoStart = ObjectAnimator.ofFloat(guideFinger,
                     StringDecoder.decode(""),
                    new float[]{DensityUtils.dp(227), DensityUtils.dp(274)});
            moveToAutoStart.setDuration(500);
            animators.add(moveToAutoStart);

            ObjectAnimator moveBack = ObjectAnimator.ofFloat(guideFinger,
                     StringDecoder.decode(""),
                    new float[]{0f, -DensityUtils.dp(100)});
            moveBack.setDuration(500);
            animators.add(moveBack);

            // Only the opening pair belongs to the set, and the listeners start the other
            // animators one by one. So the set's end fires after 600 ms, not after the whole
            // guide.
            animatorSet.play(startElectricity).with(startManager);

            // chains the remaining steps once the intro set has finished
            animatorSet.addListener(new PermissionHwGuideActivity$1(this, moveDown, moveToPopup,
                    moveToAccessibility, moveToAutoStart, moveBack, startElectricity, startManager));
        }

        // Each start fires the root listener's start and end again, so every call begins a full
        // cycle.
        animatorSet.start();
    }

    public final void scheduleAnimator(ObjectAnimator animator, Animator.AnimatorListener listener) {
        // Posting through the handler lets onDestroy's removeCallbacksAndMessages drop a step that
        // has not started yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // each run of the guide hands a new listener: drop the one of the run before
                animator.removeAllListeners();
                animator.addListener(listener);
                animator.start();
            }
        }, 200);
    }

    /**
     * Listeners are removed before cancel, because cancelling a running animator also calls
     * onAnimationEnd. Otherwise that call would toggle switches and post the next step during
     * teardown.
     */
    public final void stopAnimations() {
        if (animatorSet != null) {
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
}
