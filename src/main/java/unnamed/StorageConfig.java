/*
 * Exposes the platform's standard name for the Download directory type as a constant that download
 * code can use.
 */
package unnamed;

import android.os.Environment;

/**
 * 存储位置配置
 */
public class StorageConfig {

    public static class Directories {
        /** 下载到公共存储的 Download 目录 */
        public static final String downloadDir = Environment.DIRECTORY_DOWNLOADS;
    }
}
