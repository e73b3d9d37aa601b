/*
 * Converts dp and sp to whole pixels with the context's display metrics, rounding to the nearest:
 * 3 dp at density 2.75 is 8.25, which becomes 8.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp、sp 转像素
 */
public class DimenUtil {

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
