/*
 * Lazily created singleton that makes DownloadTasks and owns their shared three-thread pool and
 * the map of URLs being downloaded.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理：按地址建任务，任务在后台线程执行
 */
public class DownloadManager {

    /**
     * volatile so the double-checked locking in getInstance hands out a fully built instance.
     */
    public static volatile DownloadManager instance;

    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Concurrent because tasks add their URL when they start and remove it from pool threads; it
     * keeps at most one task per URL.
     */
    public final Map<String, DownloadTask> runningTasks = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public DownloadTask newTask(String url) {
        return new DownloadTask(this, url);
    }
}
