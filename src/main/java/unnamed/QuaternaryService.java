package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 通过 ARouter 按路径获取的模块服务：提供本地 tab 列表
 */
public interface QuaternaryService extends ServiceD, IProvider {
}
