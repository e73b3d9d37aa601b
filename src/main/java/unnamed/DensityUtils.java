package unnamed;

import android.content.res.Resources;

/**
 * dp 转 px
 */
public class DensityUtils {

    public static int dp(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
