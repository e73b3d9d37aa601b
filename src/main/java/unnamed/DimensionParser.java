/*
 * Parses a size with an optional dp, sp or px suffix (no suffix means dp) and converts it to
 * pixels using the system display metrics.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 尺寸文本解析："12dp"、"12sp"、"12px" 或纯数字（按 dp），返回像素值
 */
public class DimensionParser {

    public static float parse(String text) {
        // trim and lowercasing let " 12DP " parse; a null text throws NullPointerException.
        String value = text.trim().toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        if (value.endsWith("dp") || value.endsWith("sp") || value.endsWith("px")) {
            String suffix = value.substring(value.length() - 2);
            unit = suffix.equals("sp") ? TypedValue.COMPLEX_UNIT_SP
                    : suffix.equals("px") ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP;
            value = value.substring(0, value.length() - 2);
        }
        // A bad number such as "abcdp" throws NumberFormatException. System metrics need no
        // Context: "10sp" at a scaled density of 3 gives 30.
        return TypedValue.applyDimension(unit, Float.parseFloat(value), Resources.getSystem().getDisplayMetrics());
    }
}
