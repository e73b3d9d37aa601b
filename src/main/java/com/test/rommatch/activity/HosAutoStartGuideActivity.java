package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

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

public class HosAutoStartGuideActivity extends AppCompatActivity {

  public static int step = 1;

  public static void start(Context mContext, int step1) {
    Intent intent = new Intent(mContext, HosAutoStartGuideActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mContext.startActivity(intent);
    step = step1;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (step==2) {
      setContentView(R.layout.activity_hos_start_guide_2);
    } else {
      setContentView(R.layout.activity_hos_start_guide_1);
    }
    setupViews();
  }

  public final void setupViews() {
    ResponseCallback.of((LottieAnimationView) findViewById(R.id.lv_tip)).subscribe(v -> setupTips(v));
    ResponseCallback.of((ViewGroup) findViewById(R.id.cl_root)).subscribe(v -> bindRootClick(v));
    ResponseCallback.of(findViewById(R.id.tv_open)).subscribe(v -> bindOpenClick(v));
    RomPermissionHelper.disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS).subscribe(aLong -> pollAutoStart(aLong)));
  }

  private void setupTips(final LottieAnimationView view) {
    final String internalAppName = AppInfo2.getAppName(getApplicationContext(), getPackageName());
    switch (step) {
      case 2:
        view.setImageAssetsFolder(StringDecoder.decode(""));
        view.setAnimation(StringDecoder.decode(""));
        ResponseCallback.of((TextView) findViewById(R.id.tv_tip1)).subscribe(v->showTip1(internalAppName, v));
        ResponseCallback.of((TextView) findViewById(R.id.tv_tip2)).subscribe(v->showTip2(v));
        Drawable drawable = AppInfo2.getAppIcon(getApplicationContext(), getPackageName());
        ResponseCallback.of((TextView) findViewById(R.id.tv_name)).subscribe(v->{
          v.setText(internalAppName);
          v.setVisibility(View.VISIBLE);
        });
        ResponseCallback.of((ImageView) findViewById(R.id.iv_icon)).subscribe(v->{
          v.setImageDrawable(drawable);
          v.setVisibility(View.VISIBLE);
        });
        view.addAnimatorListener(new AnimatorListenerAdapter() {

          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
          }
        });
        ResponseCallback.of((LottieAnimationView) findViewById(R.id.lv_tip2)).subscribe(v->playTip2Animation(v));
        break;
      case 1:
        view.setImageAssetsFolder(StringDecoder.decode(""));
        view.setAnimation(StringDecoder.decode(""));
        ResponseCallback.of((TextView) findViewById(R.id.tv_tip)).subscribe(v->showTipOnly(v));
    }

    view.playAnimation();
  }

  private void playTip2Animation(final LottieAnimationView view) {
    view.setVisibility(View.VISIBLE);
    view.setImageAssetsFolder(StringDecoder.decode(""));
    view.setAnimation(StringDecoder.decode(""));
    view.addAnimatorListener(new AnimatorListenerAdapter() {

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.cancelAnimation();
        view.setVisibility(View.GONE);
      }
    });
    view.playAnimation();
  }

  private void showTip1(final String internalAppName, final TextView view) {
    String htmlString = getString(R.string.hos_start_2_1, internalAppName);
    view.setText(HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY));
    view.setVisibility(View.VISIBLE);
  }

  private void showTip2(TextView textView) {
    String htmlString = getString(R.string.hos_start_2_2);
    textView.setText(HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY));
    textView.setVisibility(View.VISIBLE);
  }

  private void bindOpenClick(View v) {
    v.setOnClickListener(view->onOpenClicked(view));
  }

  private void bindRootClick(ViewGroup v) {
    v.setOnClickListener(view->onRootClicked(view));
  }

  public boolean pendingReturn = false;
  // Polled every second: moves between guide steps depending on the auto-start check
  private void pollAutoStart(Long currentTimes) throws Exception {
    if (AutoStartChecker.check(this,StringDecoder.decode("")) && step == 1) {
      pendingReturn = true;
      HosAutoStartGuideActivity.start(this, 2);
    } else if (AutoStartChecker.check(this, StringDecoder.decode("")) && step == 2) {
      if (pendingReturn) {
        step = 1;
        pendingReturn = false;
      }
    }

    StatsReporter2.report(StringDecoder.decode(""));
  }

  private void showTipOnly(TextView textView) {
    String htmlString = getString(R.string.hos_start_1);
    textView.setText(HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY));
    textView.setVisibility(View.VISIBLE);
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
