/*
 * Process-level helpers: clearing the ViewFlagState active flag, and reading the current process
 * name from the framework or from /proc.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

public class AppUtils2 {

    /**
     * 清除页面可见标记
     */
    public static void clearViewFlag() {
        ViewFlagState.setActive(false);
    }

    /**
     * 当前进程名
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // Before API 28 the name comes from /proc/self/cmdline, where it ends with a NUL byte.
        // Only the first 256 bytes are read and the scan stops at the first NUL, so
        // "com.x:remote\0..." gives "com.x:remote". An empty read returns -1, which leaves end at
        // 0 and gives "".
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
