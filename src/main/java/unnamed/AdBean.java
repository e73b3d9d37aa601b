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
}
