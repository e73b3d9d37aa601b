package unnamed;

/**
 * 按平台名找广告平台的实现类（com.cyridor.yun.major.adunit.<平台>core.<平台>Source），找不到时返回 null
 */
public class AdapterRegistry {
    public static final String PACKAGE_PREFIX = "com.cyridor.yun.major.adunit.";

    public static AdRequestParams lookup(String platform) {
        if (platform == null) {
            return null;
        }
        String name = platform.toLowerCase();
        try {
            Class<?> clazz = Class.forName(PACKAGE_PREFIX + name + "core." + name + "Source");
            if (AdRequestParams.class.isAssignableFrom(clazz)) {
                return (AdRequestParams) clazz.newInstance();
            }
        } catch (Exception e) {
            // 该平台没有打包进来
        }
        return null;
    }
}
