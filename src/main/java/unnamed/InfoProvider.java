/*
 * Reads the active network through the app-wide ConnectivityManager on every call, so the result
 * reflects the moment of the report rather than a cached value.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvevan.major.base.utils.CommonApp;

/**
 * 上报时的环境快照：当前网络类型名（无网络为 null）
 */
public final class InfoProvider {
    public static String getSnapshot() {
        ConnectivityManager cm = (ConnectivityManager) CommonApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() ? info.getTypeName() : null;
    }
}
