/*
 * Runtime permission flow in two steps. start checks every permission; if all are granted it
 * answers the callback at once without opening a screen, otherwise it parks the callback in a
 * static field and launches this activity. The activity shows the tips, requests the permissions,
 * splits the denials into two lists, answers the parked callback and finishes.
 */
package com.blizzard.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 权限申请页：显示申请说明，申请运行时权限，结果交给回调后关闭。
 */
public class PermissionGuideActivity extends AppCompatActivity {
    public static final String EXTRA_TIPS = "tips";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final int REQUEST_CODE = 1001;

    public interface ResultCallback {
        /** success：全部授予；failureData：本次被拒的权限；denyData：被拒且不再询问的权限 */
        void onResult(boolean success, List<String> failureData, List<String> denyData);
    }

    /**
     * Static hand-off between start and onRequestPermissionsResult. A second start before the
     * result arrives replaces it, so only the latest callback is answered.
     */
    public static ResultCallback pendingCallback;

    public static void start(Activity activity, String tips, ResultCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            // Synchronous answer with immutable empty lists, so the callback must not add to them.
            callback.onResult(true, Collections.emptyList(), Collections.emptyList());
            return;
        }
        pendingCallback = callback;
        Intent intent = new Intent(activity, PermissionGuideActivity.class)
                .putExtra(EXTRA_TIPS, tips)
                .putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setGravity(Gravity.CENTER);
        tips.setText(getIntent().getStringExtra(EXTRA_TIPS));
        setContentView(tips);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra becomes an empty request rather than a null array.
        ActivityCompat.requestPermissions(this, permissions == null ? new String[0] : permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> failure = new ArrayList<>();
        List<String> deny = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                failure.add(permissions[i]);
                // A permission that is denied and has no rationale to show is treated as "don't
                // ask again" and goes into both lists. One denied with a rationale goes into
                // failure only.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    deny.add(permissions[i]);
                }
            }
        }
        ResultCallback callback = pendingCallback;
        // Cleared before the call, so the callback can start a new request and the old callback is
        // never answered twice.
        pendingCallback = null;
        if (callback != null) {
            // Empty results, as when the request is interrupted, count as failure even though the
            // failure list is empty.
            callback.onResult(grantResults.length > 0 && failure.isEmpty(), failure, deny);
        }
        finish();
    }
}
