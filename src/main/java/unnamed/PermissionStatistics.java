/*
 * Counts one-tap repair clicks through MmkvHelper and sends the running total to TrackManager on
 * each click, so the first click reports "1".
 */
package unnamed;

/**
 * 一键修复点击次数
 */
public class PermissionStatistics {

    public static final String KEY_REPAIR_COUNT = StringDecoder.decode("");

    public static void record() {
        int count = MmkvHelper.getInt(KEY_REPAIR_COUNT, 0) + 1;
        MmkvHelper.putInteger(KEY_REPAIR_COUNT, count);
        TrackManager.getInstance().add(StringDecoder.decode(""), String.valueOf(count));
    }
}
