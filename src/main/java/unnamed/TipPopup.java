/*
 * Shows a full-width tip bar at the top of an activity while a permission fix runs. show builds a
 * HomeKeyReceiver, registers it on the application context for ACTION_CLOSE_SYSTEM_DIALOGS, asks
 * it to request the permission, and then posts the popup onto the decor view. dismiss removes
 * both. The receiver takes its listener from setListener, so setListener has to be called before
 * show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 修复期间在页面顶部显示的提示条；同时注册 Home 键监听
 */
public class TipPopup {

    public final int offsetY;
    public final int offsetX;
    public PopupWindow window;
    public PermissionFixHost.Listener2 listener;
    public HomeKeyReceiver fixer;

    public TipPopup(int offsetY, int offsetX) {
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }

    public void setListener(PermissionFixHost.Listener2 listener) {
        this.listener = listener;
    }

    public void show(Activity activity, PermissionCallbacks callbacks) {
        fixer = new HomeKeyReceiver();
        fixer.setListener(listener);
        fixer.attachActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // From API 33 a receiver registered at runtime must declare an export flag.
        // RECEIVER_EXPORTED lets the system broadcast reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.getApplication().registerReceiver(fixer, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.getApplication().registerReceiver(fixer, filter);
        }
        fixer.requestPermission();

        TextView tip = new TextView(activity);
        tip.setText(RomPermissionHelper.getMessage(-1));
        tip.setGravity(Gravity.CENTER);
        window = new PopupWindow(tip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View anchor = activity.getWindow().getDecorView();
        // Posting waits until the decor view is attached. Nothing is shown if dismiss has already
        // cleared window, the activity is finishing, or the view has no window token.
        // callbacks.check runs only after the popup is actually shown.
        anchor.post(() -> {
            if (window != null && !activity.isFinishing() && anchor.getWindowToken() != null) {
                // offsetY is converted from dp, but offsetX is passed through as pixels.
                window.showAtLocation(anchor, Gravity.TOP, offsetX, DensityUtils.dp(offsetY));
                callbacks.check();
            }
        });
    }

    /**
     * Each part is nulled after teardown, so a second dismiss does nothing.
     */
    public void dismiss() {
        if (window != null) {
            window.dismiss();
            window = null;
        }
        if (fixer != null) {
            fixer.release();
            fixer = null;
        }
    }
}
