/*
 * Callbacks of a DownloadTask, posted to the main thread. onSuccess is always followed by
 * onComplete; a cancel or an error ends the task without onComplete.
 */
package unnamed;

/**
 * 下载任务的进度回调（在主线程回调）
 */
public interface DownloadCallback {
    void onStart(DownloadTask downloadTask);

    void onProgress(DownloadTask downloadTask, int current, int total);

    void onSuccess(DownloadTask downloadTask, int current, int total);

    void onComplete(DownloadTask downloadTask);

    void onError(DownloadTask downloadTask, Throwable th);

    void onCancel(DownloadTask downloadTask, int current, int total);
}
