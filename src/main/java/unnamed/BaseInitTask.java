package unnamed;

import android.app.Application;

/**
 * 应用初始化任务：建初始化配置，初始化 SDK，应用自己的初始化，收尾
 */
public abstract class BaseInitTask {

    public abstract AdConfig createConfig(Application mApp);

    public void initSdk(Application mApp, boolean isMainProcess) {
    }

    public abstract void onAppCreate(Application mApp);

    public void onAfterInit(Application mApp) {
    }
}
