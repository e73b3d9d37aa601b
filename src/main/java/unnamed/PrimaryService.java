package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 通过 ARouter 按路径获取的模块服务
 */
public interface PrimaryService extends IProvider {
    /** 模块是否开启 */
    boolean isEnabled();
}
