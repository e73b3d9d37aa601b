package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 通过 ARouter 按路径获取的模块服务
 */
public interface QuinaryService extends IProvider {
    /** 展示提现（金币小组件）弹窗，coinState 为金币状态 */
    void showWithdraw(Activity activity, boolean coinState);

    /** 应用启动时开始，newUser 为新手任务进行中 */
    void start(android.app.Application application, boolean newUser);
}
