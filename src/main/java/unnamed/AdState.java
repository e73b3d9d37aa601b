package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 加载控制器的状态：0 未完成，1 加载成功（带结果加载器），2 失败（带原因），-1 已销毁
 */
public class AdState {
    public final int code;
    public AdLoader result;
    public String message;

    public AdState(int code) {
        this.code = code;
    }

    public void setResult(AdLoader result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** 加载已有结果（成功或失败） */
    public boolean isLoaded() {
        return code == 1 || code == 2;
    }

    /** 加载成功且有可用的加载器 */
    public boolean isReady() {
        return code == 1;
    }

    public AdLoader getLoader() {
        return result;
    }
}
