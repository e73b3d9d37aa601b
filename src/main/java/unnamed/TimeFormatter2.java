/*
 * Formats a millisecond timestamp in the default time zone and locale, using a fresh
 * SimpleDateFormat. An invalid pattern throws IllegalArgumentException.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 按给定格式格式化时间戳
 */
public class TimeFormatter2 {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
