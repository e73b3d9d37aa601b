/*
 * Wraps the ROM property string from RomDetector in VersionInfo, which turns the digits it
 * contains into an int.
 */
package unnamed;

import android.content.Context;

/**
 * ROM 版本号：取 ROM 属性值中的数字
 */
public class VersionUtils {

    public static VersionInfo getVersionInfo(Context context) {
        return new VersionInfo(RomDetector.getPropertyValue());
    }

    public static class VersionInfo {
        public final String name;

        public VersionInfo(String name) {
            // A null name is stored as empty, so getCode never has to handle null.
            this.name = name == null ? "" : name;
        }

        /**
         * @param full true 取全部数字，false 只取前三位（主、次、修订）
         */
        public int getCode(boolean full) {
            StringBuilder digits = new StringBuilder();
            for (char c : name.toCharArray()) {
                if (Character.isDigit(c)) {
                    digits.append(c);
                    if (!full && digits.length() == 3) {
                        break;
                    }
                }
            }
            if (digits.length() == 0) {
                return 0;
            }
            try {
                return Integer.parseInt(digits.toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
