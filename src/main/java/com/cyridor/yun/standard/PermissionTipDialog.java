/*
 * Builds and shows an AlertDialog over the given activity, with OK and Cancel buttons that run the
 * supplied callbacks. The most recent dialog is kept in the dialog field. Each show call creates a
 * new dialog and does not dismiss an earlier one.
 */
package com.cyridor.yun.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 权限提示对话框：标题、说明，确定与取消各执行一个 Runnable
 */
public class PermissionTipDialog {
    public final Activity activity;
    public AlertDialog dialog;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        // Both Runnables are called without null checks, so each must be non-null; a null one
        // throws when its button is pressed.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (d, which) -> onCancel.run())
                .create();
        dialog.show();
    }
}
