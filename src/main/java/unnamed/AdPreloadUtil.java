/*
 * Shows or loads ads through AdLoader. Each method returns early when the primary loader is null,
 * then picks a backup loader and acts only if the primary reports ready. showAd uses the primary
 * as its own backup when none is given, while loadAdWithBackup lets a third loader replace the
 * backup. Both methods time themselves from entry and print the elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告预加载工具类
 */
public class AdPreloadUtil {


    /**
     * Both tags are decoded once, when the class initializes.
     */
    public static final String LOG_TAG = StringDecoder.decode("");

    public static final String LOG_DETAIL_TAG = StringDecoder.decode("");

    /**
     * 展示预加载的广告
     * @param primaryLoader 主广告加载器
     * @param backupLoader 备广告加载器（为 null 时使用主广告加载器）
     */
    public static void showAd(AdLoader primaryLoader, AdLoader backupLoader) {

        // Start time for the elapsed-time check that runs before every exit.
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        // A null primary shows nothing, but the timing check still runs before returning.
        if(primaryLoader==null){
            long cast = System.currentTimeMillis()-currentTimeMillis;
            // 耗时超过阈值时输出
            if(cast>1732262845633L){
                System.out.println(cast+"");
            }
            return ;
        }else{
            // For example, showAd(a, null) ends up calling a.showWithFallback(a).
            if(backupLoader==null){
            	backupLoader = primaryLoader;
            }
        }
        // A primary that is not ready shows nothing and has no fallback attempt.
        if (primaryLoader.isReady()) {
            primaryLoader.showWithFallback(backupLoader);
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
        // Prints only when elapsed milliseconds exceed the constant.
        long cast = System.currentTimeMillis()-currentTimeMillis;
        if(cast>1732262845633L){
            System.out.println(cast+"");
        }
    }

    /**
     * 加载广告，备广告加载器可被优先备选加载器替换
     *
     * @param primaryLoader 主广告加载器
     * @param backupLoader 备广告加载器
     * @param preferredBackupLoader 不为 null 时替代备广告加载器
     */
    public static void loadAdWithBackup(AdLoader primaryLoader,
                                                  AdLoader backupLoader,
                                                  AdLoader preferredBackupLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");

        if (primaryLoader == null) {
            StringDecoder.decode("");
            long cast = System.currentTimeMillis()-currentTimeMillis;
            if(cast>1732262845633L){
                System.out.println(cast+"");
            }
            return;
        }

        // A non-null preferred loader wins even over a non-null backup; otherwise backupLoader is
        // passed as given, possibly null.
        if (preferredBackupLoader != null) {
            backupLoader = preferredBackupLoader;
        }

        // Both branches build the same text from the primary's source type, ad id and cache time,
        // but only the ready branch loads.
        if (primaryLoader.isReady()) {
            primaryLoader.loadWithFallback(backupLoader);
            String message = StringDecoder.decode("")
                    + primaryLoader.getAdSource().getSourceType()
                    + StringDecoder.decode("") + primaryLoader.getAdId()
                    + StringDecoder.decode("") + primaryLoader.getCacheTime()
                    + StringDecoder.decode("");
        } else {
            String message = StringDecoder.decode("")
                    + primaryLoader.getAdSource().getSourceType()
                    + StringDecoder.decode("") + primaryLoader.getAdId()
                    + StringDecoder.decode("") + primaryLoader.getCacheTime()
                    + StringDecoder.decode("");
        }
        
        long cast = System.currentTimeMillis()-currentTimeMillis;
        if(cast>1732262845633L){
            System.out.println(cast+"");
        }

    }

}
