/*
 * Caches screen metrics in static fields. init reads DisplayMetrics and the touch slop, then
 * updateRealSize gets the default display's real size through a reflected method. From that it
 * derives the navigation-bar extents and the orientation. ensureInit calls init only while
 * initialized is false. dpToPx uses the cached density, which stays 1 until init succeeds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class ScreenUtil {
    public static float density = 1f;
    public static Class displayClass = null;
    public static float scaleX = 1f;
    public static float scaleY = 1f;
    public static float scaledDensity;
    public static int densityDpi = 0;
    public static boolean initialized = false;
    public static int navigationBarHeight;
    public static int navigationBarWidth;
    public static int orientation;
    public static int touchSlop;
    public static int screenHeight;
    public static int screenWidth;
    public static int realWidth;
    public static int realHeight;
    static {
        // This default of 15 stays until init reads the platform's scaled touch slop.
        ScreenUtil.touchSlop = 15;
    }

    public static void init(Context context) {
        if(context != null && context.getResources() != null) {
            // Set before any field is filled, so ensureInit will not call init again even if a
            // later step fails.
            ScreenUtil.initialized = true;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            ScreenUtil.density = displayMetrics.density;
            ScreenUtil.scaledDensity = displayMetrics.scaledDensity;
            ScreenUtil.screenWidth = displayMetrics.widthPixels;
            ScreenUtil.screenHeight = displayMetrics.heightPixels;
            ScreenUtil.densityDpi = displayMetrics.densityDpi;
            boolean landscape = ScreenUtil.screenWidth > ScreenUtil.screenHeight;
            int designHeight = (landscape ? 480 : 800);

            // Scale factors relative to a 480x800 design size
            int widthPixels = ScreenUtil.screenWidth;
            // Integer division happens before widening to float, so both scales are whole numbers.
            // For example, width 1080 in portrait gives 1080/480 = 2, not 2.25.
            ScreenUtil.scaleX = widthPixels / (landscape ? 800 : 480);
            ScreenUtil.scaleY = ScreenUtil.screenHeight / designHeight;
            // Only Error is caught here. If one is thrown, touchSlop keeps its previous value.
            try {
                ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
                if(viewConfiguration != null) {
                    ScreenUtil.touchSlop = viewConfiguration.getScaledTouchSlop();
                }
            }
            catch(Error e) {
            }

            updateRealSize(context);
        }
    }

    public static int getOrientation() {
        // Returns 1 when the real width exceeds the usable width, for example 2400 against 2280,
        // and returns 2 otherwise, including when the widths are equal.
        if(ScreenUtil.realWidth > ScreenUtil.screenWidth) {
            return 1;
        }
        return 2;
    }

    public static void updateRealSize(Context context) {
        if(context != null) {
            Display defaultDisplay = ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
            try {
                if(displayClass == null) {
                    ScreenUtil.displayClass = Class.forName(StringDecoder.decode(""));
                }

                // Reads the real display size via reflection
                Point point = new Point();
                displayClass.getMethod(StringDecoder.decode(""), Point.class).invoke(defaultDisplay, point);
                ScreenUtil.realWidth = point.x;
                ScreenUtil.realHeight = point.y;
                // Each extent is real size minus usable size. For example, real height 2340 with
                // usable height 2210 gives 130.
                ScreenUtil.navigationBarWidth = ScreenUtil.realWidth - ScreenUtil.screenWidth;
                ScreenUtil.navigationBarHeight = ScreenUtil.realHeight - ScreenUtil.screenHeight;
            }
            catch(Exception e) {
                // When any reflective step fails, the real size falls back to the usable size.
                // navigationBarWidth is left unchanged here.
                ScreenUtil.realWidth = ScreenUtil.screenWidth;
                ScreenUtil.realHeight = ScreenUtil.screenHeight;
                ScreenUtil.navigationBarHeight = 0;
            }
        }

        // Runs even with a null context, recomputing orientation from the cached widths.
        ScreenUtil.orientation = ScreenUtil.getOrientation();
    }

    public static void ensureInit(Context context) {
        if(!ScreenUtil.initialized) {
            ScreenUtil.init(context);
        }
    }

    public static int dpToPx(float dpValue) {
        // Adding 0.5 before truncation rounds the result. For example, 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int)(dpValue * ScreenUtil.density + 0.5f);
    }
}
