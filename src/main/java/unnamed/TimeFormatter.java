/*
 * Two independent helpers: one gives the current local date as text, the other gives the type name
 * of the active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文本（按天统计用）与当前网络类型名
 */
public class TimeFormatter {

    /** 今天的日期，yyyy-MM-dd */
    public static String format(Context context) {
        // Uses the device's default time zone. A new formatter is made on every call, so the
        // SimpleDateFormat, which is not thread-safe, is never shared.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** 当前网络的类型名（系统给出的名称），无网络时为空串 */
    public static String lookup(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // A missing service, no active network, or a network that is not yet connected all give an
        // empty string.
        return info != null && info.isConnected() ? info.getTypeName() : "";
    }
}
