/*
 * Extends RecordData with the fields of one ad: weight, splash material and style, secondary and
 * tertiary materials, a nested extra AdBean and the integer load limits. The bundle getters all
 * read RecordData's extra info, and getMiniProgramId takes its id from that bundle.
 */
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

    // ---- meteor ads: video/icon material, extra block, load limits, splash style ----

    /** A material of the ad; getTimestamp() is its address (video for secondary, icon for tertiary). */
    public static class Material {
        public String timestamp;
        public String imageUrl;
        public String title;

        public String getTimestamp() {
            return timestamp;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    /** The splash material (image and title of the reward card) */
    public Material material;
    /** The splash style (3: red packet), null for the default */
    public Integer adType;

    public Material getMaterial() {
        return material;
    }

    public Integer getAdType() {
        return adType;
    }

    public Material secondary;
    public Material tertiary;
    /**
     * extra is itself an AdBean, so it can nest further; the chain ends where extra is null.
     */
    public AdBean extra;
    public int length;
    public int offset;
    public int phase;
    /**
     * adStyle and playMode start at 0, so their getters return 0 rather than null until set;
     * adType has no default and starts null.
     */
    public Integer adStyle = 0;
    public Integer playMode = 0;

    public Material getSecondary() {
        return secondary;
    }

    public Material getTertiary() {
        return tertiary;
    }

    public AdBean getExtra() {
        return extra;
    }

    /** Whether the ad carries an app to download ahead (RecordData.total). */
    public boolean hasTotal() {
        // A total of zero or below counts as no download.
        return getTotal() > 0;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public int getPhase() {
        return phase;
    }

    public Integer getAdStyle() {
        return adStyle;
    }

    public Integer getPlayMode() {
        return playMode;
    }

    /** 广告的拉起信息（应用包名、小程序 id），即 getBundle() */
    public ChildBundle getAdInfo() {
        // Same value as getBundle.
        return getBundle();
    }

    /** 推广小程序的 id */
    public String getMiniProgramId() {
        ChildBundle bundle = getBundle();
        // Returns null when there is no bundle rather than throwing.
        return bundle != null ? bundle.getId() : null;
    }
}
