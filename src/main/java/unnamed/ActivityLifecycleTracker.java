/*
 * Watches activity lifecycle events to detect when a session has lapsed and report it. Each pause
 * stores the current time in timer. On the next start, isExpired compares the time since that
 * stored value with timer's timeout. If it has run out, initSession fills prefs with a formatted
 * timestamp when prefs is empty, sessionFlags is cleared, and a tracking event is sent with the
 * activity class name and the reported flag. The fields prefs, sessionFlags, timer and reported
 * carry this state between callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1732262845849L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long t = System.currentTimeMillis();
        try {
            if (isExpired()) {
                initSession();
                if (sessionFlags.isSet()) {
                    sessionFlags.set(false);
                }
                JSONObject json = new JSONObject();
                // reported is false for the first event sent after this tracker is created and
                // true afterwards, so the event separates a first expiry from later ones.
                json.put(StringTable.decode(""), reported);
                // A failure while adding the class name is swallowed, so the event is still sent
                // without that field.
                try {
                    json.put(StringTable.decode(""),
                            activity.getClass().getName());
                } catch (Exception e) {
                }
                StatsReporter.getInstance().track(StringTable.decode(""), json);
                // This is set only after track returns. A JSONException from the first put jumps
                // to the catch below, which skips both the tracking call and this flag.
                reported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1732262845849L) {
            System.out.println(cost + "");
        }
    }

    /**
     * This is public and can be reset from outside, which makes the next expiry report false
     * again.
     */
    public boolean reported = false;

    @Override
    public void onActivityResumed(Activity activity) {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1732262845849L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long t = System.currentTimeMillis();
        // This pause time is the value isExpired measures against on the next start.
        timer.setLastTime(System.currentTimeMillis());
        long cost = System.currentTimeMillis() - t;
        if (cost > 1732262845849L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1732262845849L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1732262845849L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1732262845849L) {
            System.out.println(cost + "");
        }
    }

    public final void initSession() {
        long t = System.currentTimeMillis();
        // The value is written only when the stored one is empty, so an existing value survives
        // later expirations.
        if (TextUtils.isEmpty(prefs.get())) {

            prefs.set(TimeFormatter2.format(System.currentTimeMillis(), StringTable.decode("")));
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1732262845849L) {
            System.out.println(cost + "");
        }
    }

    public final boolean isExpired() {
        long t = System.currentTimeMillis();
        // Math.max lifts the current time to at least the constant, and abs keeps the gap positive
        // if the clock is behind the stored time. For example, a last time 5000 ms ahead of now
        // gives a gap of 5000.
        long dt = Math.abs(Math.max(System.currentTimeMillis(),
                946656000000L) - timer.getLastTime());
        // The comparison is strictly greater, so a gap exactly equal to the timeout does not count
        // as expired.
        boolean result = dt > timer.getTimeout();
        String d= StringTable.decode("") + result;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1732262845849L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * This holds the stored formatted value that initSession fills.
     */
    public SessionPrefs prefs = new SessionPrefs();
    public static final String STORAGE_KEY = StringTable.decode("");
    public SessionFlags sessionFlags = new SessionFlags();
    /**
     * This supplies both the last pause time and the timeout used by isExpired.
     */
    public SessionTimer timer = new SessionTimer();

}
