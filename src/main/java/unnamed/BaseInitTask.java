/*
 * Only the main process builds a config and initialises the SDK through AppBootstrap; other
 * processes never call createConfig. onAfterInit does nothing unless overridden.
 */
package unnamed;

import android.app.Application;

/**
 * 应用初始化任务：建初始化配置，初始化 SDK，应用自己的初始化，收尾
 */
public abstract class BaseInitTask {

    public abstract AdConfig createConfig(Application mApp);

    /** 主进程由这里用 createConfig 建的配置初始化 SDK */
    public void initSdk(Application mApp, boolean isMainProcess) {
        if (isMainProcess) {
            AppBootstrap.initialize(mApp, createConfig(mApp), null, null);
        }
    }

    public abstract void onAppCreate(Application mApp);

    public void onAfterInit(Application mApp) {
    }
}
