/*
 * Works out a ROM level for the device once, when the class loads, and keeps it in detectedLevel.
 * Level 1 wins when a probed class can be loaded. Otherwise the level comes from matching
 * Build.BRAND or Build.MANUFACTURER against the constants below.
 */
package unnamed;

import android.os.Build;

public class DeviceBrandChecker {

    public static final String levelTwoBrand = TextDecoder.decode("");
    public static final String levelTwoBrandAlt = TextDecoder.decode("");
    public static final String levelFourBrandAlt = TextDecoder.decode("");
    public static final String brandNameFourth = TextDecoder.decode("");
    public static final String brandNameFifth = TextDecoder.decode("");
    public static final String brandNameSixth = TextDecoder.decode("");
    public static final String brandNameSeventh = TextDecoder.decode("");
    public static final String brandNameEighth = TextDecoder.decode("");
    public static final String brandNameNinth = TextDecoder.decode("");
    public static final String levelThreeManufacturer = TextDecoder.decode("");
    public static final String levelThreeManufacturerAlt = TextDecoder.decode("");
    public static final String brandNameTwelfth = TextDecoder.decode("");
    public static final String brandNameThirteenth = TextDecoder.decode("");
    public static final String brandNameFourteenth = TextDecoder.decode("");
    public static final String levelFourBrand = TextDecoder.decode("");
    public static final String brandNameSixteenth = TextDecoder.decode("");
    public static final String brandNameSeventeenth = TextDecoder.decode("");
    public static final String brandNameEighteenth = TextDecoder.decode("");
    public static final String brandNameNineteenth = TextDecoder.decode("");

    /**
     * Holds 0 when nothing matched, else 1 to 4. It is public and mutable, and calling
     * detectRomLevel again recomputes it.
     */
    public static int detectedLevel = 0;

    static {
        // Static initializers run in textual order, so the constants above are assigned before
        // this call reads them. Moving the block above them would leave them null during
        // detection.
        detectRomLevel();
    }

    /** Level 1 when the probed class exists, otherwise derived from brand and manufacturer. */
    public static void detectRomLevel() {
        try {
            // A ClassNotFoundException from this lookup sends control to the catch branch, where
            // the brand checks decide the level.
            Class.forName(TextDecoder.decode(""));
            detectedLevel = 1;
        } catch (Exception e) {
            // Checks run from highest to lowest level. For example, a brand found in both the
            // level-four and level-two lists yields 4.
            detectedLevel = isLevelFourBrand() ? 4 : (isLevelThreeManufacturer() ? 3 : (isLevelTwoBrand() ? 2 : 0));
        }
    }

    public static boolean isLevelFourBrand() {
        // The constant is the receiver and the comparison ignores case, so a lowercase or
        // uppercase Build.BRAND matches either level-four name.
        return levelFourBrand.equalsIgnoreCase(Build.BRAND) || levelFourBrandAlt.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isLevelThreeManufacturer() {
        return Build.MANUFACTURER.equalsIgnoreCase(levelThreeManufacturer) || Build.MANUFACTURER.equalsIgnoreCase(levelThreeManufacturerAlt);
    }

    public static boolean isLevelTwoBrand() {
        return levelTwoBrandAlt.equalsIgnoreCase(Build.BRAND) || levelTwoBrand.equalsIgnoreCase(Build.BRAND);
    }
}
