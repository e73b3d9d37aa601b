/*
 * Downloads a URL once into a cache subdirectory and reports the local path. The download runs in
 * a task posted to AdExecutor, and the result comes back through AdExecutor.execute with true.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 自有广告素材（视频）的预下载：在后台把地址下载到缓存目录，已下载的直接返回；结果在主线程回调
 */
public class AdTaskRunner {

    private static final AdTaskRunner INSTANCE = new AdTaskRunner();

    public interface Callback {
        /**
         * @param code 0 成功，其余为失败
         * @param path 本地文件路径
         * @param desc 失败描述
         * @param data 下载地址
         */
        void onResult(int code, String path, String desc, Object data);
    }

    public static AdTaskRunner getInstance() {
        return INSTANCE;
    }

    public void execute(Context context, String url, Callback callback) {
        File dir = new File(context.getCacheDir(), StringDecoder.decode(""));
        // The file name is the URL's hashCode in hex; a hashCode of 255 gives "ff". The same URL
        // therefore always maps to the same file, and a second call finds it already present.
        File target = new File(dir, Integer.toHexString(url.hashCode()));
        AdExecutor.post(() -> {
            int code = 0;
            String desc = null;
            // An existing file skips the network entirely and reports code 0 with its path.
            if (!target.exists()) {
                // Data is written to a side file first and renamed only after the stream is fully
                // copied. That way the target name only ever appears for a completed download.
                File tmp = new File(dir, target.getName() + StringDecoder.decode(""));
                try {
                    dir.mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // If the rename fails, the download is reported as failed with the target path
                    // as the description, even though the bytes were written.
                    if (!tmp.renameTo(target)) {
                        code = -1;
                        desc = target.getPath();
                    }
                } catch (Exception e) {
                    // Any exception, such as a network or IO error, removes the partial side file
                    // so it is not mistaken for data. It then reports -1 with the exception text.
                    tmp.delete();
                    code = -1;
                    desc = e.toString();
                }
            }
            final int resultCode = code;
            final String resultDesc = desc;
            AdExecutor.execute(() -> {
                if (callback != null) {
                    // The path is passed only on success; on failure it is null and desc explains.
                    // The URL is echoed back as data.
                    callback.onResult(resultCode, resultCode == 0 ? target.getPath() : null, resultDesc, url);
                }
            }, true);
        });
    }
}
