/*
 * Shows a screen of three HTML-formatted tips for an OPPO auto-start setting, with the app's
 * display name filled into the third, and closes when a click reaches onClick. Callers open it
 * through launch, which also works from a non-activity context and records a task id in a static
 * field. Half a second after creation it asks the system to move its own task to the front, so the
 * tips return to view if another task has covered them.
 */
package com.test.rommatch.activity;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HandlerUtils;
import unnamed.StringDecoder;
import unnamed.AppInfo2;

public class PermissionOppoA10MoreAutoStartGuideActivity extends AppCompatActivity {

    public Handler handler = new Handler();
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    public static int taskId = 1;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a Service or Application context start it. The id is written to
     * the static field after startActivity returns, and it is shared by every instance.
     */
    public static void launch(Context context, int _taskId){
        Intent intent = new Intent(context, PermissionOppoA10MoreAutoStartGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        taskId = _taskId;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appName = AppInfo2.getAppName(getApplicationContext(), getPackageName());
        setContentView(R.layout.activity_permission_open_oppo_a10_autostart_guide1);
        ((TextView) findViewById(R.id.tips_tv1)).setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_1), HtmlCompat.FROM_HTML_MODE_LEGACY));
        ((TextView) findViewById(R.id.tips_tv2)).setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_2), HtmlCompat.FROM_HTML_MODE_LEGACY));
        ((TextView) findViewById(R.id.tips_tv3)).setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_3, appName), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // The task id is read now so the delayed callback moves this activity's own task.
        final int tid = getTaskId();
        HandlerUtils.postDelayed(() -> bringTaskToFront(tid), 500L);
    }

    private void bringTaskToFront(int tid) {
        // Any failure, such as a SecurityException from moveTaskToFront, is swallowed, and the
        // guide then stays where it is.
        try {
            ActivityManager am = (ActivityManager) getSystemService(StringDecoder.decode(""));
            am.moveTaskToFront(tid, 0);
        } catch (Exception ignored) {
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
