/*
 * Holds per-position loading state. status becomes 1 when a child loader succeeds, becomes 2 when
 * one fails before any success, and returns to 0 when handleLoad uses up a retry.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告位级的加载器：等广告位配置（竞价取回后由 setConfig 给出，并记下请求耗时），
 * 收下子加载器的结果（onLoad 成功、onFail 失败后按重试次数继续）
 */
public class TimeoutAdLoader extends AdLoader {
    public final AdLoadParams params;
    public PositionConfigBean config;
    /** 日志前缀 */
    public String prefix;
    /** 0 等待，1 已有加载成功的子加载器，2 失败 */
    public int status;
    /** 失败时附加的说明，有说明时失败会记入 builder 并上报 */
    public String footer;
    public final StringBuilder builder = new StringBuilder();
    public long elapsedMillis;
    public AdLoader loadedLoader;
    public AdLoader boundLoader;

    public TimeoutAdLoader(AdLoadParams params, PositionConfigBean config) {
        this.params = params;
        this.config = config;
    }

    public void setElapsedMillis(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    public void setConfig(PositionConfigBean config) {
        this.config = config;
    }

    /** 子加载器加载成功 */
    public void onLoad(AdLoader loader) {
        loadedLoader = loader;
        status = 1;
    }

    /** 子加载器加载失败 */
    public void onFail(AdLoader loader) {
        // A failure after a success keeps status at 1 and keeps the loaded loader, so a late
        // failure cannot undo a usable result.
        if (loadedLoader == null) {
            status = 2;
        }
    }

    /** 有无可直接用的缓存 */
    public boolean hasCache(AdLoader loader) {
        // Compares by identity: it is true only for the exact loader that succeeded, and false
        // before any success.
        return loadedLoader != null && loadedLoader == loader;
    }

    /** 展示加载成功的子加载器 */
    public void onShow(Activity activity, int height) {
    }

    /** 失败后还有重试次数时记下，等下一轮加载 */
    public void handleLoad(int retryCount, AdLoader loader) {
        // A retryCount of 3 stores 2 in the inherited field and resets status to 0. A count of 0
        // or less leaves both status and the field untouched.
        if (retryCount > 0) {
            this.retryCount = retryCount - 1;
            status = 0;
        }
    }

    /** 记下一次子加载器的结果 */
    public void report(AdLoader loader, boolean success) {
        builder.append(loader).append(success);
    }

    /** 绑定当前处理的子加载器 */
    public void bindLoader(AdLoader loader) {
        boundLoader = loader;
    }
}
