package unnamed;

/**
 * 广告管理的状态（统计与请求辅助读取）：即 AdManager2 的不展示广告状态，此时上报先排队
 */
public class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static AdManager getStatus() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return AdManager2.getInstance().isShowAd();
    }
}
