package com.test.rommatch.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import unnamed.AppInfo2;
import unnamed.AutoStartChecker;
import unnamed.ResponseCallback;
import unnamed.RomPermissionHelper;
import unnamed.StatsReporter2;
import unnamed.StringDecoder;

public class HosGuideActivity extends AppCompatActivity {
  public static int step = 1;
  public boolean pendingReturn = false;
  public boolean guideDone = false;
  public static void startGuide(Context mContext, int step1) {
    Intent intent = new Intent(mContext, HosGuideActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mContext.startActivity(intent);
    step = step1;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    switch (step) {
      case 2:
        setContentView(R.layout.activity_hos_guide_2);
        break;
      case 3:
        setContentView(R.layout.activity_hos_guide_3);
        break;
      default:
        setContentView(R.layout.activity_hos_guide);
    }
    setupViews();
  }

  @SuppressLint("")
  public final void setupViews() {
    ResponseCallback.of((LottieAnimationView) findViewById(R.id.lv_tip)).subscribe(v->setupAnimation(v));
    ResponseCallback.of((ViewGroup) findViewById(R.id.cl_root)).subscribe(v->bindRootClick(v));
    ResponseCallback.of(findViewById(R.id.tv_open)).subscribe(v->bindOpenClick(v));

    RomPermissionHelper.disposables.add(Observable.interval(0, 99, TimeUnit.MILLISECONDS).subscribe(aLong -> pollGuideStep(aLong)));
  }

  private void setupAnimation(final LottieAnimationView lt) {
    lt.setImageAssetsFolder(StringDecoder.decode(""));
    final String internalAppName = AppInfo2.getAppName(getApplicationContext(), getPackageName());
    switch (step) {
      case 2:
        lt.setAnimation(StringDecoder.decode(""));
        Drawable drawable = AppInfo2.getAppIcon(getApplicationContext(), getPackageName());
        ResponseCallback.of((TextView) findViewById(R.id.tv_name)).subscribe(v->{
          v.setText(StringDecoder.decode("") + internalAppName + StringDecoder.decode(""));
          v.setVisibility(View.VISIBLE);
        });
        ResponseCallback.of((TextView) findViewById(R.id.tv_name1)).subscribe(v->{
          v.setText(StringDecoder.decode("") + internalAppName + StringDecoder.decode(""));
          v.setVisibility(View.VISIBLE);
        });
        ResponseCallback.of((ImageView) findViewById(R.id.iv_icon)).subscribe(v->{
          v.setImageDrawable(drawable);
          v.setVisibility(View.VISIBLE);
        });
        break;
      case 3:
        final LottieAnimationView tip = (LottieAnimationView) findViewById(R.id.lv_tip2);
        final TextView tip1 = (TextView) findViewById(R.id.tv_name1);
        final TextView tip1_1 = (TextView) findViewById(R.id.tv_name2);
        final TextView tip2 = (TextView) findViewById(R.id.tv_name3);
        final TextView tip2_1 = (TextView) findViewById(R.id.tv_name4);
        lt.setImageAssetsFolder(StringDecoder.decode(""));
        lt.setAnimation(StringDecoder.decode(""));
        tip1.setText(StringDecoder.decode("") + internalAppName + StringDecoder.decode(""));
        tip1.setVisibility(View.VISIBLE);
        tip1_1.setText(StringDecoder.decode("") + internalAppName + StringDecoder.decode(""));
        tip1_1.setVisibility(View.VISIBLE);
        tip2.setText(StringDecoder.decode("") + internalAppName + StringDecoder.decode(""));
        tip2_1.setText(StringDecoder.decode("") + internalAppName + StringDecoder.decode(""));

        tip.setImageAssetsFolder(StringDecoder.decode(""));
        tip.setAnimation(StringDecoder.decode(""));

        // Shows the second pair of labels only while the first decimal digit of the progress is 2..9
        tip.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            String val = animation.getAnimatedValue().toString();
            if (!TextUtils.isEmpty(val)) {
              Integer num = Integer.parseInt(val.substring(2, 3));

              if (num >= 2 && num <= 9) {
                tip2.setVisibility(View.VISIBLE);
                tip2_1.setVisibility(View.VISIBLE);
              } else {
                tip2.setVisibility(View.INVISIBLE);
                tip2_1.setVisibility(View.INVISIBLE);
              }
            }
          }
        });
        tip.playAnimation();
        break;
      default:
        lt.setAnimation(StringDecoder.decode(""));
    }

    lt.playAnimation();
  }
  // Polled every 99 ms: moves between guide steps depending on the auto-start check
  private void pollGuideStep(Long currentTimes) throws Exception {
    if (AutoStartChecker.check(this,StringDecoder.decode("")) && step == 1) {
      HosGuideActivity.startGuide(this, 2);
    } else if (AutoStartChecker.check(this, StringDecoder.decode("")) && step == 2) {
      HosGuideActivity.startGuide(this, 3);
      pendingReturn = true;
    } else if (AutoStartChecker.check(this, StringDecoder.decode("")) && step == 3) {
      if (pendingReturn) {
        pendingReturn = false;
        step = 2;
      }
    }

    StatsReporter2.report(StringDecoder.decode(""));
  }
  private void bindOpenClick(View v) {
    v.setOnClickListener(view->onOpenClicked(view));
  }
  private void bindRootClick(ViewGroup v) {
    v.setOnClickListener(view->onRootClicked(view));
  }

  @SensorsDataInstrumented
  private void onOpenClicked(View view) {
    finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void onRootClicked(View view) {
    finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
