/*
 * Works out a channel string from decoded constants and the user token from AppBootstrap2, keeps
 * it in a static cache, and puts it into TextView text. It also checks whether that same token
 * parses to a number in a fixed range.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

public class AppVersionUtil {


    public static final String placeholder = StringDecoder.decode("");
    public static final String sourceKey = StringDecoder.decode("");
    public static String channelName = StringDecoder.decode("");
    public static String marketName = StringDecoder.decode("");
    public static String brandName = StringDecoder.decode("");
    public static String modelName = StringDecoder.decode("");
    public static String osName = StringDecoder.decode("");
    /**
     * Written only by getChannel. An empty or null value makes the next call compute the channel
     * again.
     */
    public static String cachedChannel;

    /**
     * Acts only when getText returns a plain String, so styled text is left as it is. replaceAll
     * treats placeholder as a regular expression.
     */
    public static void replacePlaceholder(TextView textView) {
        if (textView == null) return;
        CharSequence text = textView.getText();
        if (text instanceof String) {
            textView.setText(((String) text).replaceAll(placeholder, getChannel()));
        }
    }

    public static String getChannel() {
        // computed once, then served from cachedChannel
        if(!TextUtils.isEmpty(cachedChannel)){
            return cachedChannel;
        }

        String ret;

        String token = AppBootstrap2.getUserToken();
        ret = StringDecoder.decode("");
        if (!TextUtils.isEmpty("")) {
            ret = "";
        } else if (StringDecoder.decode("").equals(token)) {
            ret = StringDecoder.decode("");
        }

        // The result is cached even when it is empty, but an empty cache is not reused on the next
        // call.
        cachedChannel = ret;
        return ret;
    }

    /**
     * For example, a token of "14250" gives true and "14500" gives false. A null or non-numeric
     * token makes Integer.valueOf throw NumberFormatException, so the method returns false.
     */
    public static boolean isInVersionRange() {
        try {
            int currentVersion = Integer.valueOf(AppBootstrap2.getUserToken());
            return (14000 <= currentVersion) && (currentVersion <= 14499);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
