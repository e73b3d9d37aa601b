/*
 * Downloads a position's strategy file with OkHttp on AdExecutor and keeps a list of callbacks
 * that wait for the remote ad switch. download writes the body to a .tmp sibling of the
 * AdStrategyManager cache file and then renames it over the real name, so that name only ever
 * receives a fully written body. fetchStrategy reports success with the final path or failure with
 * the exception message, and requestStrategy does the same download with no callback.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载广告位的策略文件，存到 AdStrategyManager 的策略目录（文件名为广告位 id）
 */
public class RemoteStrategyLoader {

    public final OkHttpClient client;

    public RemoteStrategyLoader() {
        this(new OkHttpClient());
    }

    public RemoteStrategyLoader(OkHttpClient client) {
        this.client = client;
    }

    /** 下载策略文件，下次读取本地策略时生效 */
    public void requestStrategy(String positionId, String url) {
        fetchStrategy(positionId, url, null);
    }

    /**
     * 后台下载策略文件；成功回调文件路径，失败回调原因
     */
    public void fetchStrategy(final String positionId, final String url, final BidCallback callback) {
        // This work runs off the calling thread and the callback fires on the executor's thread;
        // String.valueOf turns a null exception message into "null".
        AdExecutor.execute(() -> {
            try {
                File file = download(positionId, url);
                if (callback != null) {
                    callback.onSuccess(file.getAbsolutePath());
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFail(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    public File download(String positionId, String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-2xx status or a missing body fails with the status code as the message,
                // for example "404".
                throw new IOException(String.valueOf(response.code()));
            }
            File file = AdStrategyManager.getInstance().getCacheFile(positionId);
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                // bytes() loads the whole body into memory before any of it is written.
                out.write(body.bytes());
            }
            if (!tmp.renameTo(file)) {
                throw new IOException(file.getPath());
            }
            return file;
        }
    }

    public static final RemoteStrategyLoader INSTANCE = new RemoteStrategyLoader();

    public static RemoteStrategyLoader getInstance() {
        return INSTANCE;
    }

    /** 等远程广告配置可用的回调 */
    public final java.util.List<ResultCallback6<Boolean>> waiting = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void register(ResultCallback6<Boolean> callback) {
        // A callback that is already listed is skipped, so registering it twice adds it only once.
        if (!waiting.contains(callback)) {
            waiting.add(callback);
        }
    }

    /** 远程配置已可用时立即回调；否则留在等待表里，由超时保护收尾 */
    public void request(ResultCallback6<Boolean> callback) {
        if (AdPositionCache.isSwitchOn()) {
            waiting.remove(callback);
            callback.onResult(true);
        }
    }
}
