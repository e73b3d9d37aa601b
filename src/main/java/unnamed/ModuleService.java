package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 通过 ARouter 按路径获取的模块服务
 */
public interface ModuleService extends IProvider {

    /** 打开中奖弹窗（MainModuleServiceImpl） */
    void openDialog(android.content.Context context, int dialogType, String amount,
                    com.cyridor.yun.common.base.common.ad.XYAdPath xyAdPath);
}
