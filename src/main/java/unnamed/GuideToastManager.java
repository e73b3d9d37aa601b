/*
 * Shows guide hints as toasts over system settings pages. scheduleGuide and showAccessibilityHint
 * post a GuideToastView to the main thread 300 ms later. The hint is dropped if markDismissed was
 * called in the meantime or RomPermissionHelper has no context. All paths share one current toast
 * and cancel it before showing another, so at most one hint from here is visible.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.test.rommatch.view.GuideToastView;

/**
 * 引导页关闭后在系统设置页上方显示的悬浮提示
 */
public class GuideToastManager {

    public static final long SHOW_DELAY = 300L;

    /**
     * The one toast this class is showing, kept so that dismiss can cancel it.
     */
    public static Toast current;

    /**
     * 回到权限列表后不再显示排队中的提示
     */
    public static boolean dismissed;

    public static void queueGuide(CharSequence permissionName) {
        scheduleGuide(permissionName, false);
    }

    public static void scheduleGuide(CharSequence permissionName, boolean vivoLayout) {
        // Cleared when a hint is scheduled, so an earlier markDismissed does not block the new
        // request. A markDismissed within the next 300 ms still cancels it.
        dismissed = false;
        HandlerUtils.postDelayed(() -> {
            Context context = RomPermissionHelper.getInstance().getContext();
            // Checked inside the posted runnable rather than when scheduling, because the flag or
            // the context can change during the delay.
            if (dismissed || context == null) {
                return;
            }
            GuideToastView view = new GuideToastView(context)
                    .setPermissionName(permissionName)
                    .setLogo(AppInfo2.getAppIcon(context, context.getPackageName()))
                    .setVivoLayoutVisible(vivoLayout);
            showView(context, view);
        }, SHOW_DELAY);
    }

    /**
     * 自启动引导结束：显示分步提示
     */
    public static void showAccessibilityHint(boolean show) {
        if (!show) {
            // Passing false cancels the visible toast but leaves dismissed unset, so a hint
            // already posted will still appear.
            dismiss();
            return;
        }
        dismissed = false;
        HandlerUtils.postDelayed(() -> {
            Context context = RomPermissionHelper.getInstance().getContext();
            if (dismissed || context == null) {
                return;
            }
            showView(context, new GuideToastView(context).advanceStep());
        }, SHOW_DELAY);
    }

    public static void showToast(String text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String text) {
        showText(text, Toast.LENGTH_LONG);
    }

    public static void reset() {
        // Cancels the visible toast and clears the flag, so hints that are already posted will
        // still show.
        dismiss();
        dismissed = false;
    }

    public static void markDismissed() {
        dismissed = true;
    }

    public static void dismiss() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    public static void showText(String text, int duration) {
        Context context = RomPermissionHelper.getInstance().getContext();
        if (context == null) {
            return;
        }
        dismiss();
        // The application context keeps the toast from holding on to an Activity.
        current = Toast.makeText(context.getApplicationContext(), text, duration);
        current.show();
    }

    public static void showView(Context context, GuideToastView view) {
        dismiss();
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        // Places the toast at the bottom, stretched across the screen width, with no offset.
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
        current = toast;
    }
}
