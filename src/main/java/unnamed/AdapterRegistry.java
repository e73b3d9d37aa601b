/*
 * Finds a platform implementation and its loader generator by reflection from a package path built
 * out of the platform name.
 */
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
            // The platform name is lower-cased into both package and class: "Abc" looks up
            // com.cyridor.yun.major.adunit.abccore.abcSource.
            Class<?> clazz = Class.forName(PACKAGE_PREFIX + name + "core." + name + "Source");
            if (AdRequestParams.class.isAssignableFrom(clazz)) {
                // newInstance needs an accessible no-argument constructor. Any failure falls to
                // the catch and yields null.
                return (AdRequestParams) clazz.newInstance();
            }
        } catch (Exception e) {
            // 该平台没有打包进来
        }
        return null;
    }

    /**
     * 由广告平台的加载器生成器（<平台>core.<平台>AdLoaderGenerator）创建加载器，平台没有生成器时返回 null
     */
    public static com.cyridor.yun.major.adcore.ad.loader.AdLoader create(android.content.Context context, AdRequestParams source,
            com.cyridor.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem item, AdEventListener2 listener,
            AdContainer2 container, String adSource) {
        // Without a source or its type there is no name to build the generator class from.
        if (source == null || source.getSourceType() == null) {
            return null;
        }
        String name = source.getSourceType().toLowerCase();
        try {
            Class<?> clazz = Class.forName(PACKAGE_PREFIX + name + "core." + name + "AdLoaderGenerator");
            if (AdLoaderGenerator.class.isAssignableFrom(clazz)) {
                // The generator is created fresh on every call and only used to build this one
                // loader. Both a class of the wrong type and any exception end in null.
                return ((AdLoaderGenerator) clazz.newInstance()).createLoader(context, source, item, listener, container, adSource);
            }
        } catch (Exception e) {
            // 该平台没有打包进来
        }
        return null;
    }
}
