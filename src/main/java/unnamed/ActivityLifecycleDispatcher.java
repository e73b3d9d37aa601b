/*
 * Tracks the app's activities through Android lifecycle callbacks, records each transition with
 * EventTracker, and passes created, destroyed, foreground and background events to registered
 * ActivityListener instances. register installs one callback object on the Application. The
 * started and stopped callbacks keep a running count and a flag in MmkvHelper storage. When that
 * count reaches 0 or 1, it switches NetworkChecker and drives the foreground and background
 * dispatch. Listeners live in a shared static list, so addListener works whether it is called
 * before or after register, and each notify method forwards to its matching dispatch method.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleDispatcher {

    /**
     * Storage keys for the activity counter and the flag that register resets.
     */
    public static final String activityCountKey = StringDecoder.decode("");
    public static final String foregroundKey = StringDecoder.decode("");

    /**
     * Copy-on-write list: each dispatch loop iterates a snapshot, so adding a listener during a
     * callback does not disturb the loop in progress.
     */
    public static CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(Application application){
        // The stored values persist in MmkvHelper, so they are reset to 0 and false only when the
        // package name matches AppUtils2.getProcessName(); in any other process they are left as
        // they are.
        if (application.getPackageName().equals(AppUtils2.getProcessName())) {
            //清除掉保存的页面数量
            MmkvHelper.putInteger(activityCountKey, 0);
            MmkvHelper.putBoolean(foregroundKey, false);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                notifyCreated(activity);
                EventTracker.track(StringDecoder.decode(""), 1);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode("");
                String activityName = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                EventTracker.track(StringDecoder.decode(""), 5);
                // Reads the stored counter (default 0) and decrements it, and only a result of
                // exactly 0 stores true and takes the background path. Example: two started
                // activities leave 2, the first stop stores 1 and the second stores 0.
                int count = MmkvHelper.getInt(StringDecoder.decode(""), 0);
                count--;
                MmkvHelper.putInteger(StringDecoder.decode(""), count);
                MmkvHelper.putBoolean(StringDecoder.decode(""), count == 0);
                if (count == 0) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // 最后一个页面 stop，则进入后台
                    notifyBackground(activity);
                    // Network checking is switched off here and switched back on in
                    // onActivityStarted when the counter returns to 1.
                    NetworkChecker.setEnabled(false);
                    EventTracker.track(StringDecoder.decode(""), 12);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode("");
                String activityName = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                EventTracker.track(StringDecoder.decode(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                StringDecoder.decode("");
                String activityName = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                EventTracker.track(StringDecoder.decode(""), 4);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ViewFlagState.setActive(true);
                StringDecoder.decode("");
                String activityName = StringDecoder.decode("") + activity.getClass().getCanonicalName();
                EventTracker.track(StringDecoder.decode(""), 2);
                // Increments the stored counter and then rereads it, so only the step from 0 to 1
                // re-enables NetworkChecker.
                MmkvHelper.putInteger(StringDecoder.decode(""), MmkvHelper.getInt(StringDecoder.decode(""), 0) + 1);
                if (MmkvHelper.getInt(StringDecoder.decode(""), 0) == 1) {
                    NetworkChecker.setEnabled(true);
                }

                // The flag is cleared before notifyForeground, so the foreground event fires once
                // for each stored true value; a start that finds it false dispatches nothing.
                boolean foreground = MmkvHelper.getBooleanWithDefault(StringDecoder.decode(""), false);
                if (foreground) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    MmkvHelper.putBoolean(StringDecoder.decode(""), false);
                    notifyForeground(activity);
                    EventTracker.track(StringDecoder.decode(""), 11);
                } 
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                notifyDestroyed(activity);
                EventTracker.track(StringDecoder.decode(""), 6);
            }
        });
    }

    /**
     * The contains check keeps one entry per listener, as judged by equals.
     */
    public static void addListener(ActivityListener listener){
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void notifyBackground(Activity activity){
        dispatchBackground(activity);
    }

    public static void notifyForeground(Activity activity){
        dispatchForeground(activity);
    }


    public static void notifyCreated(Activity activity){
        dispatchCreated(activity);
    }

    public static void notifyDestroyed(Activity activity){
        dispatchDestroyed(activity);
    }

    /**
     * Each dispatch method walks the list in insertion order and skips null entries.
     */
    public static void dispatchBackground(Activity activity){
        for (ActivityListener listener : listeners) {
            if (null != listener) {
                listener.onBackground(activity);
            }
        }
    }

    public static void dispatchForeground(Activity activity){
        for (ActivityListener listener : listeners) {
            if (null != listener) {
                listener.onForeground(activity);
            }
        }
    }

    public static void dispatchCreated(Activity activity){
        for (ActivityListener listener : listeners) {
            if (null != listener) {
                listener.onCreated(activity);
            }
        }
    }

    public static void dispatchDestroyed(Activity activity){
        for (ActivityListener listener : listeners) {
            if (null != listener) {
                listener.onActivityDestroyed(activity);
            }
        }
    }

    /**
     * Callbacks a registered listener implements; every method receives the activity whose
     * lifecycle event triggered the dispatch.
     */
    public interface ActivityListener{

        void onCreated(Activity activity);
        void onActivityDestroyed(Activity activity);

        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
