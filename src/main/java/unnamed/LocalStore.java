/*
 * Each save opens a new PrefsStore and overwrites the single stored timestamp.
 */
package unnamed;

/**
 * 广告结果的时间戳存储
 */
public class LocalStore {

    public static void saveTimestamp(long timestamp) {
        new PrefsStore(AppBootstrap2.getApp(), StringDecoder.decode("")).putLong(StringDecoder.decode(""), timestamp);
    }
}
