/*
 * An ad source that needs no external SDK: init reports success at once through initSucceed,
 * whatever context and config it is given.
 */
package unnamed;

import android.content.Context;

/**
 * 兜底广告源：不依赖外部SDK，初始化即可用
 */
public class FallbackAdapter extends AdRequestParams {

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AdConfig config) {
        initSucceed();
    }
}
