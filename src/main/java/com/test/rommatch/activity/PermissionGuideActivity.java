/*
 * Shows a full-screen guide that tells the user how to grant a permission, choosing the target
 * screen by ROM and then looping a finger animation over a mock settings list. The static
 * openGuideByType builds a message from StringTable entries for the permission type and ROM tags.
 * It then routes to a ROM-specific guide activity or to launchPermissionGuide, which passes the
 * message as an intent extra. The static flags radioMode and fromAutoStart must be set before this
 * activity's onCreate reads them, and they also decide what finish hands to GuideToastManager.
 * onCreate binds views, styles the message in handleIntent and starts resetAndStartAnimation,
 * which re-arms itself through the handler until onDestroy tears everything down.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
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
import unnamed.PermissionCache;
import unnamed.PermissionHelper2;
import unnamed.PermissionManager;
import unnamed.ResponseCallback;
import unnamed.RomDetector;
import unnamed.RomPermissionHelper;
import unnamed.StringTable;
import unnamed.VersionUtils;

/**
 * The static flags live for the whole process, not per instance, so a later launch sees whatever
 * the last caller left in them.
 */
public class PermissionGuideActivity extends AppCompatActivity {

    /**
     * 为true时显示单选按钮而不是开关
     */
    public static boolean radioMode;

    /**
     * 为true时显示group，并在finish时走另一种提示
     */
    public static boolean fromAutoStart;

    /**
     * Called only from handleIntent when the message matches a specific StringTable entry, after
     * the toast container has been hidden; the Lottie view replaces that toast as the visible
     * guide.
     */
    private void setupLottieView(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.setVisibility(View.VISIBLE);
        //再把真正的引导视图显示出来
        ViewGroup miuiLayout = findViewById(R.id.miui_permission_guide_layout);
        // The MIUI layout exists only in some of the layouts ColorUtils.createLayout can return,
        // so its absence is treated as normal and only the animation is shown.
        if (miuiLayout != null) {
            miuiLayout.setVisibility(View.VISIBLE);
            name1View.setText(RomPermissionHelper.getAppKey());
            name2View.setText(StringTable.get("") + RomPermissionHelper.getAppKey() + StringTable.get(""));
            name3View.setText(StringTable.get("") + RomPermissionHelper.getAppKey() + StringTable.get(""));
            name4View.setText(StringTable.get("") + RomPermissionHelper.getAppKey() + StringTable.get(""));
        }
        lottieAnimationView.setAnimation(StringTable.get(""));
        lottieAnimationView.playAnimation();
    }

    /**
     * Any type other than 1, 2, 3, 31, 32 and 100 leaves the message empty, so the method returns
     * without opening anything.
     */
    public static void openGuideByType(int type, Context context) {
        // Reset first so that only the type 2 branch on a tag-F ROM can leave radio mode switched
        // on for the guide screen.
        radioMode = false;
        String message = "";
        switch (type) {
            case 1:
                if (RomDetector.isRomTagF()) {
                    message = String.format(StringTable.get(""), AppInfo2.getAppName(RomPermissionHelper.getInstance().getContext(), RomPermissionHelper.getInstance().getContext().getPackageName()));
                } else if (RomDetector.isRomTagE()) {
                    message = StringTable.get("");
                } else {
                    message = StringTable.get(RomDetector.isRomTagB() ? "" : "");
                }
                break;
            case 2:
                if (RomDetector.isRomTagF()) {
                    radioMode = true;
                    message = String.format(StringTable.get(""), AppInfo2.getAppName(RomPermissionHelper.getInstance().getContext(), RomPermissionHelper.getInstance().getContext().getPackageName()));
                } else {
                    message = String.format(StringTable.get(""), AppInfo2.getAppName(RomPermissionHelper.getInstance().getContext(), RomPermissionHelper.getInstance().getContext().getPackageName()));
                }
                break;
            case 3:
                message = String.format(StringTable.get(""), AppInfo2.getAppName(RomPermissionHelper.getInstance().getContext(), RomPermissionHelper.getInstance().getContext().getPackageName()));
                break;
            case 31:
            case 32:
            case 100:
                if (RomDetector.isRomTagE()) {
                    message = StringTable.get("");
                } else {
                    message = StringTable.get("");
                }
                break;
            default:
                message = "";
                break;
        }

        // A blank StringTable result for the chosen branch stops the launch here, before any
        // activity is started.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // The branches are checked in order and the first match wins, so a type that
        // PermissionHelper2.isUnsupportedOnOldSdk accepts goes to the vivo guide even on a tag-B
        // or tag-F ROM.
        if (PermissionHelper2.isUnsupportedOnOldSdk(type)) {
            openVivoGuide(context, type);
        } else if (type == 3 && RomDetector.isRomTagB()) {
            // On SDK 25 (N_MR1) or lower the generic guide is used; on newer SDKs the choice
            // depends on whether PermissionCache already holds a given entry.
            if (RomDetector.isRomTagB() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                launchPermissionGuide(context, message);
            } else if (PermissionCache.getCachedPermissions().contains(StringTable.get(""))) {
                HosAutoStartGuideActivity.start(context, 1);
            } else {
                PermissionHwGuideActivity.start(context);
            }
        } else if (RomDetector.isRomTagF() && type == 3) {
            // The exact version codes 351, 354 and 356 pick dedicated auto-start screens; every
            // other code, such as 352, falls to the default screen.
            int versionCode = VersionUtils.getVersionInfo(RomPermissionHelper.getInstance().getContext()).getCode(false);
            if (versionCode == 351) {
                PermissionOppoA10MoreAutoStartGuideActivity.launch(context, 1);
            } else if (versionCode == 354 || versionCode == 356) {
                PermissionOppoA10AutoStartGuideActivity.launch(context);
            } else {
                PermissionOppoAutoStartGuideActivity.start(context);
            }
        } else {
            launchPermissionGuide(context, message);
        }
    }

    /**
     * Clears fromAutoStart so a finish from a previous auto-start flow cannot make the next guide
     * show the accessibility hint.
     */
    public static void openVivoGuide(Context context, int type) {
        fromAutoStart = false;
        PermissionVivoGuideActivity.launchGuide(type, context);
    }

    /**
     * The flag is set after the launch because launchPermissionGuide clears it; startActivity
     * returns before the new activity's onCreate runs, so that onCreate still sees true.
     */
    public static void startGuideAndMark(Context context, String message) {
        launchPermissionGuide(context, message);
        fromAutoStart = true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may be a non-activity context such as
     * the application context held by RomPermissionHelper.
     */
    public static void launchPermissionGuide(Context context, String message) {
        fromAutoStart = false;
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringTable.get(""), message);
        context.startActivity(intent);
    }

    /**
     * Created on the thread that constructs the activity, so the delayed task-to-front call and
     * the animation restarts run there.
     */
    public Handler handler = new Handler();
    public NestedScrollView scrollView;
    public ImageView fingerImage;
    public AnimatorSet fingerAnimatorSet;
    public ValueAnimator scrollAnimator;
    public Switch switchBtn;
    public TextView radioButton;
    public Group group;
    public TextView tipsView;
    /**
     * Holds the three finger animators built once in resetAndStartAnimation so onDestroy can
     * detach and cancel each of them.
     */
    public List<ObjectAnimator> animators = new ArrayList<>(10);

    public TextView name1View, name2View, name3View, name4View;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ColorUtils.createLayout(RomPermissionHelper.getInstance().getRomCode()));
        // On tag-F ROMs this activity is pulled back to the front after 500 ms, using the task id
        // read now while the activity is known to be in that task.
        if(RomDetector.isRomTagF()) {
            int taskId = getTaskId();
            handler.postDelayed(() -> {
                bringTaskToFront(taskId);
            }, 500);
        }
        String appName = AppInfo2.getAppName(getApplicationContext(), getPackageName());
        Drawable icon = AppInfo2.getAppIcon(getApplicationContext(), getPackageName());
        radioButton = findViewById(R.id.radio_btn);
        group = findViewById(R.id.group);
        tipsView = findViewById(R.id.tips_tv1);
        TextView appNameView = findViewById(R.id.app_name_tv);
        ImageView appIconView = findViewById(R.id.app_icon_iv);
        name1View = findViewById(R.id.name1);
        name2View = findViewById(R.id.name2);
        name3View = findViewById(R.id.name3);
        name4View = findViewById(R.id.name4);
        // This default text is overwritten by handleIntent whenever the intent carries a non-empty
        // message.
        tipsView.setText(StringTable.get("") + appName + StringTable.get(""));
        appNameView.setText(appName);
        appIconView.setImageDrawable(icon);
        scrollView = findViewById(R.id.scroll_view);
        fingerImage = findViewById(R.id.guide_finger);
        switchBtn = findViewById(R.id.switch_btn);
        switchBtn.setColors(ColorUtils.getSwitchDrawable(RomPermissionHelper.getInstance().getRomCode(), false), ColorUtils.getSwitchDrawable(RomPermissionHelper.getInstance().getRomCode(), true), Color.parseColor(StringTable.get("")), Color.parseColor(StringTable.get("")));
        // The message must be handled before the animation starts, because handleIntent may switch
        // the screen to the Lottie guide.
        handleIntent(getIntent());
        resetAndStartAnimation();
        // These visibility choices read the static flags, so they reflect what the launching code
        // set just before startActivity.
        if (fromAutoStart) {
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }
        if (radioMode) {
            switchBtn.setVisibility(View.GONE);
            radioButton.setVisibility(View.VISIBLE);
        } else {
            switchBtn.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping pending callbacks stops both the delayed task-to-front call and any queued
        // animation restart.
        handler.removeCallbacksAndMessages(null);
        PermissionManager.getInstance().release();
        if (fingerAnimatorSet != null) {
            fingerAnimatorSet.cancel();
            fingerAnimatorSet.removeAllListeners();
        }
        // ResponseCallback.of wraps a view that may be absent from the chosen layout; the cleanup
        // runs inside subscribe.
        ResponseCallback.of((LottieAnimationView) findViewById(R.id.lottie_anime))
                .subscribe(lottieView -> {
                    lottieView.cancelAnimation();
                    lottieView.removeAllAnimatorListeners();
                });
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator.removeAllUpdateListeners();
        }
        if (!animators.isEmpty()) {
            // Listeners are removed before cancel so the cancel cannot trigger callbacks on a
            // destroyed activity.
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
        }
        super.onDestroy();
    }

    @SuppressLint("")
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String message = intent.getStringExtra(StringTable.get(""));
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (message.equals(StringTable.get(""))) {
            ResponseCallback.of((ViewGroup) findViewById(R.id.cl_toast_container))
                    .subscribe(view -> view.setVisibility(View.GONE));
            ResponseCallback.of((LottieAnimationView) findViewById(R.id.lottie_anime))
                    .subscribe(view -> setupLottieView(view));
        } else {
            // Both marker positions come from indexOf, so each is the first occurrence; the colour
            // span starts one character after the first marker and stops before the second, e.g.
            // markers at 3 and 8 colour characters 4 to 7.
            int first = message.indexOf(StringTable.get(""));
            int second = message.indexOf(StringTable.get(""));
            if (first >= 0 && second >= 0) {
                SpannableString spannableString = new SpannableString(message);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getColor(RomPermissionHelper.getInstance().getRomCode()));
                spannableString.setSpan(colorSpan, first + 1, second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // On tag-E ROMs outside the auto-start flow the last two characters of the message
                // are coloured as well, e.g. a 20-character message gets a span over 18 to 19.
                if (!fromAutoStart && RomDetector.isRomTagE()) {
                    ForegroundColorSpan spaceSpan = new ForegroundColorSpan(ColorUtils.getColor(RomPermissionHelper.getInstance().getRomCode()));
                    spannableString.setSpan(spaceSpan, message.length() - 2, message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tipsView.setText(spannableString);
            } else {
                tipsView.setText(message);
            }
        }
    }

    /**
     * 把任务栈拿回来
     */
    private void bringTaskToFront(int taskId) {
        // Any failure, including a null or unexpected system service or a refused reorder, is
        // swallowed, so the guide simply stays where it is.
        try {
            ActivityManager activityManager = (ActivityManager) getSystemService(StringTable.get(""));
            activityManager.moveTaskToFront(taskId, 0);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void finish() {
        // The auto-start flow ends with an accessibility hint; every other flow queues the current
        // tip text, with its spans, as a follow-up guide toast.
        if (fromAutoStart) {
            GuideToastManager.showAccessibilityHint(true);
        }else{
            GuideToastManager.queueGuide(tipsView.getText());
        }
        super.finish();
    }


    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click is recorded for analytics after finish has already started closing the screen.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * One cycle: reset the finger, scroll and unchecked controls, then run the scroll and finger
     * animations together; the end listener checks the controls and schedules the next cycle 1000
     * ms later.
     */
    public final void resetAndStartAnimation() {
        //还原状态
        if (isDestroyed() || isFinishing()) {
            return;
        }
        fingerImage.setTranslationX(0);
        fingerImage.setTranslationY(0);
        scrollView.scrollTo(0, 0);
        switchBtn.setChecked(false);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_radiobutton_uncheck);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawables(null, null, drawable, null);
        // Animators are built once and reused on every cycle, so each restart only resets state
        // and calls start again.
        if (scrollAnimator == null) {
            // Scrolls the list by 54 dp over 700 ms, matching the 54 dp upward stroke of the
            // finger.
            scrollAnimator = ValueAnimator.ofInt(0, DensityUtils.dp(54));
            scrollAnimator.setInterpolator(new LinearInterpolator());
            scrollAnimator.setDuration(700);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int scrollY = (int) animation.getAnimatedValue();
                    scrollView.smoothScrollTo(0, scrollY);
                }
            });
        }

        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = new AnimatorSet();
            fingerAnimatorSet.setInterpolator(new LinearInterpolator());
            // The property names come from StringTable; the values are offsets in pixels converted
            // from dp.
            ObjectAnimator scrollUpAnimator = ObjectAnimator.ofFloat(fingerImage, StringTable.get(""), 0, -DensityUtils.dp(54));
            scrollUpAnimator.setDuration(500);
            animators.add(scrollUpAnimator);
            ObjectAnimator clickAnimator = ObjectAnimator.ofFloat(fingerImage, StringTable.get(""), 0, DensityUtils.dp(100));
            animators.add(clickAnimator);
            clickAnimator.setDuration(500);
            ObjectAnimator scrollDownAnimator = ObjectAnimator.ofFloat(fingerImage, StringTable.get(""), -DensityUtils.dp(54), DensityUtils.dp(27));
            scrollDownAnimator.setDuration(800);
            animators.add(scrollDownAnimator);
            // The upward stroke plays first for 500 ms, then the click and the downward stroke run
            // together, so the whole set ends after the 800 ms downward stroke, about 1300 ms in
            // all.
            fingerAnimatorSet.play(clickAnimator).with(scrollDownAnimator).after(scrollUpAnimator);
            fingerAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Checking both controls shows the final state; only the one chosen by
                    // radioMode is visible.
                    switchBtn.setChecked(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_radiobutton_check);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    radioButton.setCompoundDrawables(null, null, drawable, null);
                    handler.postDelayed(this::restart, 1000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                private void restart() {
                    restartGuideAnimation(PermissionGuideActivity.this);
                }
            });
        }

        fingerAnimatorSet.start();
        scrollAnimator.start();

    }


    /**
     * Static accessors let code outside the activity reach its views and handler by passing the
     * instance.
     */
    public static Switch getSwitchButton(PermissionGuideActivity activity) {
        return activity.switchBtn;
    }

    public static TextView getRadioButton(PermissionGuideActivity activity) {
        return activity.radioButton;
    }

    public static NestedScrollView getScrollView(PermissionGuideActivity activity) {
        return activity.scrollView;
    }

    public static Handler getHandler(PermissionGuideActivity activity) {
        return activity.handler;
    }

    /**
     * Used by the end listener to start the next cycle; it goes through the isDestroyed and
     * isFinishing guard like any other call.
     */
    public static void restartGuideAnimation(PermissionGuideActivity activity) {
        activity.resetAndStartAnimation();
    }

}
