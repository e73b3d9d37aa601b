/*
 * Reports whether the device has a connected active network, using the ConnectivityManager from
 * the context that CommonApp holds.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvevan.major.base.utils.CommonApp;

/**
 * 网络连接状态
 */
public class ConnectivityChecker {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) CommonApp.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the system service the state cannot be read, so it is treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * isOnline 的另一个名字
     */
    public static boolean isConnected() {
        return isOnline();
    }
}
