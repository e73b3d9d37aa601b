/*
 * Keeps display metrics in static fields for unit conversion and layout scaling. density starts
 * from the system resources when the class loads. initMetrics (or initIfNeeded) then refreshes the
 * values from a Context, computes coarse scale factors against an 800x480 design size, reads the
 * touch slop and calls updateRealSize. updateRealSize looks up the full display size by reflection
 * and derives the navigation bar sizes and orientation from the gap between the full and usable
 * sizes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenUtils2 {

    public static float scaledDensity;
    public static float density = 1;
    public static int densityDpi;
    public static boolean initialized;

    public static int displayWidth;
    public static int displayHeight;

    public static float heightScale = 1;
    public static float widthScale = 1;
    public static int touchSlop = 15;
    public static int realWidth;
    public static int realHeight;
    public static int navBarHeight;
    public static int navBarWidth;
    public static int orientation;

    public static Class displayClass;

    static {
        Resources r = Resources.getSystem();
        if (r != null) {
            density = r.getDisplayMetrics().density;
        }
    }

    /**
     * Adding 0.5 before truncating rounds to nearest: with density 3, 100px gives 33.83, which is
     * returned as 33.
     */
    public static int pxToDp(float pxValue) {
        float scale = density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * With density 2.75, 10dp gives 27.5 + 0.5, returned as 28.
     */
    public static int dpToPx(float dpValue) {
        float scale = density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void initIfNeeded(Context context) {
        if (!initialized) {
            initMetrics(context);
        }
    }

    /**
     * Returns 1 when the real width exceeds the usable width, otherwise 2, so it relies on
     * updateRealSize having filled realWidth.
     */
    public static int getOrientation() {
        return realWidth > displayWidth ? 1 : 2;
    }

    public static void initMetrics(Context context) {
        // A null context leaves initialized false, so a later initIfNeeded call tries again.
        if (context == null || context.getResources() == null) {
            return;
        }
        initialized = true;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        boolean landscape = displayWidth > displayHeight;
        // The design size follows the screen's orientation: 1080x1920 portrait gives 1080/480 = 2
        // and 1920/800 = 2, while 2340x1080 landscape gives 2340/800 = 2 and 1080/480 = 2.
        int designWidth = landscape ? 800 : 480;
        int designHeight = landscape ? 480 : 800;
        // integer division, as in the original scaling
        widthScale = displayWidth / designWidth;
        heightScale = displayHeight / designHeight;
        try {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            if (configuration != null) {
                // If ViewConfiguration throws an Error, touchSlop keeps its previous value, which
                // is 15 by default.
                touchSlop = configuration.getScaledTouchSlop();
            }
        } catch (Error e) {
        }
        updateRealSize(context);
    }

    public static void updateRealSize(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
            final Display display = windowManager.getDefaultDisplay();
            try {
                // The resolved class is cached in displayClass, so later calls skip Class.forName.
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(""));
                }
                Point displayPoint = new Point();
                Method method = displayClass.getMethod(StringDecoder.decode(""), Point.class);
                method.invoke(display, displayPoint);
                realWidth = displayPoint.x;
                realHeight = displayPoint.y;
                // Difference between full and usable size: a 1080x2400 real size with 1080x2280
                // usable gives navBarWidth 0 and navBarHeight 120.
                navBarWidth = realWidth - displayWidth;
                navBarHeight = realHeight - displayHeight;
            } catch (Exception e) {
                // On any reflection failure, the real size falls back to the usable size and
                // navBarHeight to 0.
                realWidth = displayWidth;
                realHeight = displayHeight;
                navBarHeight = 0;
            }
        }
        orientation = getOrientation();
    }

}
