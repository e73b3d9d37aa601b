/*
 * Immutable candidate ad. The public constructors fill either a score with a position type or a
 * loader, and leave the other fields zero or null.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 候选广告：广告信息与得分；取自广告池时带着它的加载器，来自高价广告池时带着广告位类型
 */
public class AdItem {
    public final AdInfo2 adInfo;
    public final int score;
    public final AdLoader loader;
    public final int positionType;

    public AdItem(AdInfo2 adInfo, int score) {
        this(adInfo, score, 0, null);
    }

    /** 高价广告池里的一条广告 */
    public AdItem(AdInfo2 adInfo, int score, int positionType) {
        this(adInfo, score, positionType, null);
    }

    /** 广告池里一个加载器的广告 */
    public AdItem(AdLoader loader) {
        // With a null loader the ad info is null too, and score and position type are both 0.
        this(loader != null ? loader.getAdInfo() : null, 0, 0, loader);
    }

    private AdItem(AdInfo2 adInfo, int score, int positionType, AdLoader loader) {
        this.adInfo = adInfo;
        this.score = score;
        this.positionType = positionType;
        this.loader = loader;
    }

    public int getScore() {
        return score;
    }
}
