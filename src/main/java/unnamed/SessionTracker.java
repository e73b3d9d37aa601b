/*
 * A lazily created singleton that keeps the last tracking key in memory and persists it through
 * PrefsStore. It also keeps a separate session-start timestamp, which is set only when
 * markSessionStart is called.
 */
package unnamed;

/**
 * 记录广告配置下发的追踪标识，并保存以便下次启动读取
 */
public class SessionTracker {
    public static volatile SessionTracker instance;

    public String trackKey;

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, so only the earliest callers contend for the class lock.
     */
    public static SessionTracker getInstance() {
        if (instance == null) {
            synchronized (SessionTracker.class) {
                if (instance == null) {
                    instance = new SessionTracker();
                }
            }
        }
        return instance;
    }

    public void track(String key) {
        trackKey = key;
        new PrefsStore(AppBootstrap2.getApp(), StringDecoder.decode("")).putString(StringDecoder.decode(""), key);
    }

    // ---- 统计（AnalyticsManager）调用的成员 ----

    /** 新会话开始的时间（自然日变化时标记） */
    public long sessionStartTime;

    public void markSessionStart() {
        sessionStartTime = System.currentTimeMillis();
    }
}
