package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * app基础信息
 */
public interface AppInfoProvider extends IProvider {

    /**
     * 获取版本号
     */
    String getVersion();

    /**
     * 获取设备唯一id
     */
    String getDeviceId();

    /**
     * 返回渠道号
     */
    String getChannel();

    /**
     * 获取用户userId
     */
    String getUserId();

    /**
     * 获取app key
     */
    String getAppKey();

    /**
     * 获取区域
     */
    String getRegion();

    /**
     * 获取语言环境
     */
    String getLanguage();

}
