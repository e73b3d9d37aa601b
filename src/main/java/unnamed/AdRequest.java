package unnamed;

/**
 * One request for a video ad: its ids, its source and label, and the load state that
 * AdRecord reads for the reports.
 */
public class AdRequest {
    public String requestId;
    public String slotId;
    public String name;
    public String source;
    public String label;
    public String tag;
    public String message;
    public String statusText;
    public int remoteLoadCount;
    public int loadCount;
    public double score;
    public double bidRatio;
    public double expireRatio;
    public boolean ready;

    public String getRequestId() {
        return requestId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getRemoteLoadCount() {
        return remoteLoadCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public double getScore() {
        return score;
    }

    public double getBidRatio() {
        return bidRatio;
    }

    public void setBidRatio(double bidRatio) {
        this.bidRatio = bidRatio;
    }

    public double getExpireRatio() {
        return expireRatio;
    }

    public void setExpireRatio(double expireRatio) {
        this.expireRatio = expireRatio;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    // ---- meteor ad request (AbstractAdController2.requestAd) ----
    public String appKey;

    /** The ad placement requested: the request's slot. */
    public String getPlacementId() {
        return slotId;
    }

    public String getAppKey() {
        return appKey;
    }
}
