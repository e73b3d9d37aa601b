/*
 * Downloads one URL to path on the manager's pool and reports each stage on the main thread. start
 * registers the URL with the manager and queues the task. run streams the body into path plus
 * ".tmp" and moves it over the target only once it is complete. Whatever the outcome, it releases
 * the URL again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 一个下载任务：把地址的内容写到 path，先写临时文件，完成后改名；同一地址同时只下载一次
 */
public class DownloadTask implements Runnable {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final DownloadManager manager;
    public final String url;
    /**
     * Must be set before start, since run builds both the target and the temp file from it.
     */
    public String path;
    public DownloadCallback callback;
    /**
     * volatile so the pool thread sees a cancel made on another thread.
     */
    public volatile boolean canceled;

    public DownloadTask(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }

    public DownloadTask setCallback(DownloadCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // putIfAbsent claims the URL atomically. If another task already holds it, this task is
        // dropped and gets no callback.
        if (manager.runningTasks.putIfAbsent(url, this) != null) {
            return;
        }
        manager.executor.execute(this);
    }

    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        // onStart is posted before any file or network work.
        post(() -> callback.onStart(this));
        int current = 0;
        // Stays -1 when the server gives no content length, since getContentLength also returns -1
        // then.
        int total = -1;
        File target = new File(path);
        File temp = new File(path + ".tmp");
        HttpURLConnection connection = null;
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // Any status outside 2xx, such as 404 or 304, becomes an error.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after each read, so the chunk just read is dropped. The partial temp
                    // file stays on disk and the target is left unchanged.
                    if (canceled) {
                        final int c = current;
                        final int t = total;
                        post(() -> callback.onCancel(this, c, t));
                        return;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    final int c = current;
                    final int t = total;
                    // One progress post for each chunk of up to 8192 bytes, so a 1 MB body posts
                    // at least 128 times.
                    post(() -> callback.onProgress(this, c, t));
                }
            }
            // Fails if an existing target can't be deleted, or if the rename fails.
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
            final int c = current;
            // When the length is unknown, the bytes read are reported as the total: 5000 bytes
            // with total -1 give (5000, 5000).
            final int t = total < 0 ? current : total;
            post(() -> {
                callback.onSuccess(this, c, t);
                callback.onComplete(this);
            });
        } catch (Throwable th) {
            // Every failure deletes the partial temp file before the error is posted.
            temp.delete();
            post(() -> callback.onError(this, th));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs after success, cancel or error alike, so the same URL can be started again.
            manager.runningTasks.remove(url);
        }
    }

    /**
     * Only posts when a callback is set at this moment; each lambda reads callback later, on the
     * main thread.
     */
    public final void post(Runnable runnable) {
        if (callback != null) {
            mainHandler.post(runnable);
        }
    }
}
