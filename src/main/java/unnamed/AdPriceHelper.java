/*
 * Works out a price for an ad loader. A null loader gives 0. If there is no config, no price
 * calculator or no statistics bean, the loader's own eCPM is returned. Otherwise the loader's
 * eCPM, bid price, unit and source ids, and the statistics bean's impressions, clicks, CTR,
 * duration, fill rate and eCPM go to the configured calculator, and its result is clamped at zero.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdPriceHelper {
    // 获取广告加载器的价格
    public static double getLoaderPrice(AdLoader adLoader) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        if (adLoader == null) {
            // 直接计算并记录时间，结束方法
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1732262845719L) {
                System.out.println(executionTime + "");
            }
            return 0d;
        }
        // Each of these checks guards a dereference in the calculator call below. If any one
        // fails, the raw eCPM is returned without the zero clamp, so a negative eCPM passes
        // through unchanged on this path.
        if (AppBootstrap2.getConfig() == null || AppBootstrap2.getConfig().getPriceCalculator() == null || adLoader.getStatisticsAdBean() == null) {
            // 直接计算并记录时间，结束方法
            double basePrice = adLoader.getEcpm();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1732262845719L) {
                System.out.println(executionTime + "");
            }
            return basePrice;
        }

        // 获取广告加载器的价格计算结果
        double calculatedPrice = AppBootstrap2.getConfig().getPriceCalculator().calculatePrice(
                adLoader.getEcpm(),
                adLoader.getBidPrice(),
                adLoader.getUnitId(),
                adLoader.getStatisticsAdBean().getImpressions(),
                adLoader.getSourceId(),
                adLoader.getStatisticsAdBean().getClicks(),
                adLoader.getStatisticsAdBean().getCtr(),
                adLoader.getStatisticsAdBean().getDuration(),
                adLoader.getStatisticsAdBean().getFillRate(),
                adLoader.getStatisticsAdBean().getEcpm());
        if (AppBootstrap2.isDebugBuild()) {
            String debugMessage = StringDecoder.decode("") + calculatedPrice;
        }
        // Negative calculator results become zero: -1.5 yields 0.0, while 2.5 is kept as it is.
        double finalPrice = Math.max(calculatedPrice, 0);

        // 内容执行完毕后，计算并记录时间
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1732262845719L) {
            System.out.println(executionTime + "");
        }
        return finalPrice;
    }
}
