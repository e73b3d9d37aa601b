package unnamed;

/**
 * 候选广告：广告信息与得分
 */
public class AdItem {
    public final AdInfo2 adInfo;
    public final int score;

    public AdItem(AdInfo2 adInfo, int score) {
        this.adInfo = adInfo;
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
