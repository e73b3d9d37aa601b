package unnamed;

import android.content.Context;

/**
 * 找不到实现的广告平台的占位：记住平台名，从不初始化成功
 */
public class AdapterPlaceholder extends AdRequestParams {
    public final String platform;

    public AdapterPlaceholder(String platform) {
        this.platform = platform;
    }

    @Override
    public String getSourceType() {
        return platform;
    }

    @Override
    public String getVersionName() {
        return "";
    }

    /**
     * Does nothing, so initSucceed is never called and isReady always stays false.
     */
    @Override
    public void init(Context context, AdConfig config) {
    }
}
