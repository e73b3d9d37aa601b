/*
 * show builds a fresh AlertDialog on each call, and only when shaken is true. The title and the
 * positive button are optional, and a button click runs onButton when one is given. The last
 * dialog built stays in the dialog field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 激励视频关闭后的提示弹窗：仅在播放中检测到晃动时弹出
 */
public class RewardDialog {
    public final Context context;
    public AlertDialog dialog;

    public RewardDialog(Context context) {
        this.context = context;
    }

    public void show(boolean cancelable, CharSequence title, boolean showTitle, boolean shaken,
                     boolean showButton, boolean dismissOnTouchOutside, CharSequence buttonText, Runnable onButton) {
        if (!shaken) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (showTitle) {
            builder.setTitle(title);
        }
        if (showButton) {
            builder.setPositiveButton(buttonText, (d, which) -> {
                if (onButton != null) {
                    onButton.run();
                }
            });
        }
        dialog = builder.create();
        // This is set on the dialog itself because AlertDialog.Builder has no touch-outside
        // option.
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
    }
}
