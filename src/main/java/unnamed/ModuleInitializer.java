/*
 * init gets the Application, whose context lives as long as the process.
 */
package unnamed;

import android.app.Application;

/**
 * 模块服务：由 ServiceRegistry 创建并初始化
 */
public interface ModuleInitializer {
    void init(Application application);
}
