/*
 * Base class for an ad platform. A subclass names its type and version and initializes its SDK.
 * The ready flag only turns true through initSucceed, which isReady and the callback-style init
 * then report.
 */
package unnamed;

import android.content.Context;

/**
 * 广告平台（广告源）：平台类型、版本与SDK初始化
 */
public abstract class AdRequestParams {
    public boolean ready;

    /** 广告平台类型 */
    public abstract String getSourceType();

    /** 广告平台版本名 */
    public abstract String getVersionName();

    /** 广告平台SDK初始化 */
    public abstract void init(Context context, AdConfig config);

    /** 实际的广告平台类型，默认与 getSourceType 相同 */
    public String getRealSourceType() {
        return getSourceType();
    }

    /** SDK 是否已初始化成功 */
    public boolean isReady() {
        return ready;
    }

    /** 是否由异步回调完成初始化（为 true 时不在 initAll 中初始化） */
    public boolean isSupportAsynCallback() {
        return false;
    }

    /** 初始化成功 */
    public void initSucceed() {
        ready = true;
    }

    /** 广告平台版本号 */
    public int getVersionCode() {
        return 0;
    }

    /** 广告平台SDK初始化，完成后回调结果 */
    public void init(Context context, AdConfig config, InitCallback callback) {
        // The two-argument init runs synchronously, so the callback sees whatever readiness it
        // left. A subclass that never calls initSucceed is reported as not ready.
        init(context, config);
        if (callback != null) {
            // The second argument is always null here, since this path never has a failure
            // description.
            callback.onResult(isReady(), null);
        }
    }
}
