/*
 * dp-to-pixel conversions: the int form goes through ScreenUtils2, and the float forms through
 * utilcode's SizeUtils.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp 转 px
 */
public class DensityUtils {

    public static int dp(int dp) {
        return ScreenUtils2.dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int px2dp(float px) {
        return SizeUtils.px2dp(px);
    }
}
