/*
 * Finds the private directory for repair scripts and config under the app's files directory,
 * creating it when needed. isSupported treats any entry in that directory as a downloaded script.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 修复脚本与配置的存放目录（应用私有目录）
 */
public class FileUtils2 {

    public static final String DIR_NAME = "rommatch";

    public static String buildParentPath(Context context) {
        File dir = new File(context.getFilesDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static File getConfigDir() {
        // Uses the context held by RomPermissionHelper, so that helper must have one before this
        // is called.
        return new File(buildParentPath(RomPermissionHelper.getInstance().getContext()));
    }

    /**
     * 已下载到修复脚本时才能自动修复
     */
    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        String[] files = new File(buildParentPath(context)).list();
        // list returns null when the path is not a readable directory. Both that case and an empty
        // directory give false.
        return files != null && files.length > 0;
    }
}
