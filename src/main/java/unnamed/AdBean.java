package unnamed;

/**
 * The ad a response carries for one position: the position's data (RecordData, which the
 * reports read) plus the ad's weight.
 */
public class AdBean extends RecordData {
    public double weight;

    public double getWeight() {
        return weight;
    }

    /** The ad's extra data (download/launch bundle). */
    public ChildBundle getBundle() {
        return getExtraInfo();
    }

    /** 广告的拉起信息（应用包名、小程序 id），即 getBundle() */
    public ChildBundle getAdInfo() {
        return getBundle();
    }

    /** 推广小程序的 id */
    public String getMiniProgramId() {
        ChildBundle bundle = getBundle();
        return bundle != null ? bundle.getId() : null;
    }
}
