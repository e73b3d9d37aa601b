/*
 * Reads the stored last-record date string from a PrefsStore; both the store name and the key come
 * from StringDecoder.
 */
package unnamed;

/**
 * 上次上报记录的日期
 */
public class DailyRecord {
    public final PrefsStore store = new PrefsStore(AppBootstrap2.getApp(), StringDecoder.decode(""));

    public String getLastRecordDate() {
        return store.getString(StringDecoder.decode(""));
    }
}
