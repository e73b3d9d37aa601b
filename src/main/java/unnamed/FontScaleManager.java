/*
 * Holds one font scale setting, reached through getInstance, which returns a holder-initialised
 * shared instance. On first use it reads the system font scale and maps it to one of three
 * presets, and later it writes chosen scales into a Resources configuration. detectSystemScale
 * does its mapping only once, because it is skipped after systemFontScale leaves its -1 sentinel.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.math.BigDecimal;

public class FontScaleManager {
    public float presetScale = -1.0f;
    public float systemFontScale = -1.0f;
    // 进一步处理后的字体缩放比例
    public double scaledFontScale;

    public static FontScaleManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public FontScaleManager() {

    }

    public Resources resetFontScale(Resources resources) {
        return setFontScale(resources, 1);
    }

    public Resources applyPresetScale(Resources resources) {
        detectSystemScale(resources);
        return setFontScale(resources, presetScale);
    }

    public final void detectSystemScale(Resources resources) {
        if (systemFontScale == -1.0f) {
            systemFontScale = resources.getConfiguration().fontScale;
            if (presetScale == -1.0f) {
                // E.g. a system scale of 1.1 falls in (1.04, 1.29] and maps to 1.15. A preset set
                // beforehand is kept, and scaledFontScale is then left unset.
                if (systemFontScale <= 1.04) {
                    presetScale = 1f;
                } else if (systemFontScale <= 1.29) {
                    presetScale = 1.15f;
                } else {
                    presetScale = 1.3f;
                }
                BigDecimal bigDecimal = new BigDecimal(presetScale);
                // BigDecimal of the float 1.15f is slightly below 1.15, so rounding half up to two
                // places yields 1.15.
                scaledFontScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    public Resources setFontScale(Resources resources, float fontScale) {
        detectSystemScale(resources);
        // Mutates the live Configuration and pushes it back only when the scale differs.
        if (resources.getConfiguration().fontScale != fontScale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = fontScale;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, metrics);
        }
        return resources;
    }

    public static class InstanceHolder {
        public static final FontScaleManager INSTANCE =
                new FontScaleManager();

        public static FontScaleManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
