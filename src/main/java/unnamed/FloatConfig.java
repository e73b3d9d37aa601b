/*
 * Controls the overlay window shown above other apps. init clears the started flag at launch, and
 * start sets it after privacy consent. start then shows the shared window only when overlay
 * permission is granted, the feature is enabled and the user has not hidden it. Both switches are
 * stored in MMKV: enabled defaults to true and hidden to false. createLayoutParams builds the
 * parameters that place this window without taking focus.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.business.flow.style.CallFlowWindow;

/**
 * 浮窗配置
 */
public class FloatConfig {

    /**
     * Storage keys for the two MMKV switches; renaming them would lose the choices already saved.
     */
    public static final String KEY_ENABLED = "float_config_enabled";
    public static final String KEY_HIDDEN = "float_config_hidden";

    /**
     * 同意隐私协议后启动浮窗
     */
    public static volatile boolean started;

    /**
     * 启动后展示在其他应用之上的浮窗
     */
    public static final FloatWindow window = new CallFlowWindow();

    /**
     * 应用启动时：浮窗等同意隐私协议后再由 start 启动
     */
    public static void init() {
        started = false;
    }

    public static void start() {
        // The flag is set even when the window is not shown, so later code can tell that consent
        // has happened.
        started = true;
        if (checkPermission() && isEnabled() && !isHidden()) {
            Context context = CommonApp.getInstance().getAppContext();
            // When start is called more than once, this relies on FloatWindow.show not adding a
            // window that is already showing.
            window.show(context, (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        }
    }

    /**
     * 浮窗功能是否开启
     */
    public static boolean isEnabled() {
        return MmkvHelper.getBooleanWithDefault(KEY_ENABLED, true);
    }

    public static boolean isDisabled() {
        return !isEnabled();
    }

    /**
     * 用户是否已隐藏浮窗
     */
    public static boolean isHidden() {
        return MmkvHelper.getBooleanWithDefault(KEY_HIDDEN, false);
    }

    /**
     * 是否有在其他应用之上显示的权限
     */
    public static boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the user must grant draw-over-apps in settings; below that the manifest
            // declaration is enough, so the check passes.
            return Settings.canDrawOverlays(CommonApp.getInstance().getAppContext());
        }
        return true;
    }

    /**
     * 浮窗的布局参数：不抢焦点，从左上角定位，纵向在屏幕中部
     */
    public static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 overlays must use TYPE_APPLICATION_OVERLAY, because TYPE_PHONE is no
            // longer allowed for apps there.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE keeps key events going to the app underneath. NOT_TOUCH_MODAL passes
        // touches outside the window on to the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With START and TOP gravity, x and y measure from the top-left corner, which is the space
        // FloatTouchListener clamps in.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, on a 1080 px wide screen where margin() gives 36 px, x is 1044, so the
        // window's left edge sits 36 px from the right edge. With a height of 2340 px, y is 1170,
        // which puts the top edge at mid-screen.
        params.x = ScreenUtils.getScreenWidth() - margin();
        params.y = ScreenUtils.getScreenHeight() / 2;
        return params;
    }

    public static WindowManager.LayoutParams layoutParams() {
        return createLayoutParams();
    }

    /**
     * 浮窗与屏幕边缘的距离
     */
    public static int margin() {
        // The margin is 12 dp converted to pixels, so it keeps the same physical size across
        // screen densities.
        return ScreenUtils2.dpToPx(12f);
    }

    public static int edgeMargin() {
        return margin();
    }
}
