/*
 * Persistent counters in a private SharedPreferences file: one show counter per tag and one
 * completion counter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the video ads shown (per tag of the ad that showed) and the videos played to the end, kept across runs.
 */
public class AdTrackHelper {
    private static AdTrackHelper instance;

    private final SharedPreferences prefs;

    private AdTrackHelper(Context context) {
        // The application context is kept, so the singleton holds no reference to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("ad_track", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context creates the instance; contexts passed later are ignored.
     */
    public static synchronized AdTrackHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdTrackHelper(context);
        }
        return instance;
    }

    /** An ad was shown; tag names the ad (its container's tag or its bidder). */
    public void trackShow(String tag) {
        // A null tag and an empty tag both map to the bare "show_" key, so they share one counter.
        String key = "show_" + (tag == null ? "" : tag);
        // Reads the current value, defaulting to 0, adds one and writes asynchronously with apply.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    /** A video was played to its end. */
    public void trackComplete() {
        prefs.edit().putInt("complete", prefs.getInt("complete", 0) + 1).apply();
    }

    /** trackComplete under the name RewardVideoAdWrapper calls. */
    public void trackEvent() {
        trackComplete();
    }
}
