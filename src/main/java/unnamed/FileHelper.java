/*
 * Resolves the app's own download directory as an absolute path.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件目录
 */
public class FileHelper {

    /** 应用专属的下载目录，外部存储不可用时用内部存储 */
    public static String getDownloadDir() {
        Context context = AppBootstrap2.getApp();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // getExternalFilesDir returns null when external storage is unavailable. The fallback
            // is a folder of the same name under internal files, and it is not created here.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }
}
