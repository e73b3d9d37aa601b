/*
 * Two unrelated checks: isRtl works out the direction from the default locale on each call, and
 * isSpecialMode reads a flag stored through MmkvHelper that defaults to false when never written.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * 布局方向
 */
public class LayoutDirectionUtil {

    /**
     * 当前语言是否从右到左排版
     */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static final String KEY_SPECIAL_MODE = "layout_special_mode";

    /**
     * 特殊模式：壁纸只展示放大镜或红包浮标
     */
    public static boolean isSpecialMode() {
        return MmkvHelper.getBooleanWithDefault(KEY_SPECIAL_MODE, false);
    }
}
