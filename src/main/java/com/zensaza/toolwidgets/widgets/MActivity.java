package com.zensaza.toolwidgets.widgets;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.WidgetStringDecoder;

public class MActivity extends Activity {
    public static final String targetIntentKey = WidgetStringDecoder.decode("");
    public static final String timestampKey = WidgetStringDecoder.decode("");
    public static boolean launchHandled = false;
    public static long lastTimestamp = 0L;

    public static boolean setLaunchHandled(boolean flag) {
        launchHandled = flag;
        return flag;
    }

    @Override
    public String getLocalClassName() {
        return "";
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        handleLaunchIntent(intent);
    }


    // Starts the wrapped intent once per timestamp, then sends this task to the back.
    public final void handleLaunchIntent(Intent intent) {
        try {
            if (!launchHandled) {
                new Handler(this.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            MActivity.setLaunchHandled(false);
                            moveTaskToBack(true);
                            finish();
                    }
                }, 0);
                launchHandled = true;
                Intent targetIntent = (Intent) intent.getParcelableExtra(targetIntentKey);
                long currentTimestamp = intent.getLongExtra(timestampKey, 0);
                if (currentTimestamp != lastTimestamp) {
                    lastTimestamp = currentTimestamp;
                    startActivity(targetIntent);
                }
            }
        } catch (Exception e) {
        }
    }
}
