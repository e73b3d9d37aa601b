/*
 * Supplies a device id through one process-wide instance. A cached id loaded from preferences is
 * handed out at once and then refreshed in the background; otherwise a timed fetch starts, and
 * callers arriving meanwhile are queued. fetchId queries IdFetcher when an app id is configured
 * and MiitHelper otherwise. Results flow into reportResult, which tracks the first outcome once
 * and persists the reported and retry flags, and into onIdReady, which sets the login id, runs
 * callbacks and stores the id.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceIdProvider {
    /**
     * Volatile so the double-checked initialisation in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile DeviceIdProvider instance;
    public PrefsStore store;
    /**
     * Loaded from the store in the constructor; when non-empty, getId answers immediately instead
     * of waiting for a fetch.
     */
    public String cachedId;
    /**
     * Set by fetchIdOnce and never cleared here, so the background refresh starts at most once per
     * instance.
     */
    public boolean fetching = false;
    /**
     * Holds elapsedRealtime of the first non-retry fetch while it is in flight, -1 otherwise;
     * getId queues callbacks while it is not -1.
     */
    public static long startTime = -1L;
    /**
     * Persisted; once true, reportResult skips tracking, including in later processes.
     */
    public boolean reported;
    /**
     * Persisted; set after a first result of 500 with the global setting on, making getId skip
     * waiting and refresh in the background.
     */
    public boolean pendingRetry;
    // 请求进行中时后来的调用者的回调：取得 id 时一并执行
    public final List<Runnable> waitingCallbacks = new CopyOnWriteArrayList<>();

    public DeviceIdProvider(Context context) {
        this.store = new PrefsStore(context, StringDecoder.decode(""));
        this.cachedId = store.getString(StringDecoder.decode(""));
        this.reported = store.getBoolean(StringDecoder.decode(""), false);
        this.pendingRetry = store.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * The second read under the lock stops two threads from both constructing; only the first
     * caller's context is used.
     */
    public static DeviceIdProvider getInstance(Context context) {
        DeviceIdProvider localRef = instance;
        if (localRef == null) {
            synchronized (DeviceIdProvider.class) {
                localRef = instance;
                if (localRef == null) {
                    localRef = new DeviceIdProvider(context);
                    instance = localRef;
                }
            }
        }
        return localRef;
    }

    // Reports the outcome of the first id request once; later calls only reset the timer.
    public final void reportResult(Context context, int resultCode, String dataId) {
        long endTime = SystemClock.elapsedRealtime();
        // Example: a fetch started at 1000 ms and answered at 1350 ms gives a duration of 350.
        long duration = endTime - startTime;

        StringDecoder.decode("");
        String logMsg = StringDecoder.decode("") + duration + StringDecoder.decode("") + resultCode
                + StringDecoder.decode("") + dataId;
        // Reset before the reported check, so a later getId without a cached id starts a new fetch
        // instead of queueing.
        startTime = -1L;

        if (reported) {
            return;
        }
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put(StringDecoder.decode(""), duration);
            // Success is derived only from code 200; every other code takes the error branch.
            dataJson.put(StringDecoder.decode(""), resultCode == 200);
            if (resultCode == 200) {
                dataJson.put(StringDecoder.decode(""), dataId);
            } else {
                // Codes not listed below keep this default message.
                String errorMsg = StringDecoder.decode("");
                switch (resultCode) {
                    case 500:
                        errorMsg = StringDecoder.decode("");
                        break;
                    case 1008615:
                        errorMsg = StringDecoder.decode("");
                        break;
                    case 1008611:
                        errorMsg = StringDecoder.decode("");
                        break;
                    case 1008612:
                        errorMsg = StringDecoder.decode("");
                        break;
                    case 1008613:
                        errorMsg = StringDecoder.decode("");
                        break;
                    default:
                        break;
                }
                dataJson.put(StringDecoder.decode(""), errorMsg);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        StatsReporter.getInstance().track(
                StringDecoder.decode(""), dataJson);
        // Persisting the flag makes the next constructor load reported as true, so tracking
        // happens once across restarts.
        store.putBoolean(StringDecoder.decode(""), true);
        reported = true;

        // A retry is armed only for code 500 when the global setting is on; both the flag and its
        // stored copy are set.
        if (resultCode == 500 && DeviceInfo.isGlobalSettingOn(context)) {
            pendingRetry = true;
            store.putBoolean(StringDecoder.decode(""), true);
        }
    }

    /**
     * The caller's callback runs first, then each queued one; the copy-on-write list iterates over
     * a snapshot, so removing inside the loop is allowed and each queued callback runs once.
     */
    public final void onIdReady(String id, Runnable callback) {
        AppBootstrap2.setLoginId(id);
        if (callback != null) {
            callback.run();
        }
        for (Runnable waiting : waitingCallbacks) {
            waitingCallbacks.remove(waiting);
            waiting.run();
        }
        // Stored so the next constructor loads it as the cached id.
        store.putString(StringDecoder.decode(""), id);
        // Status 3 marks a delivered id; failure paths set 4.
        AdManager2.getInstance().setStatus(3);
    }

    public final boolean isBlocked() {
        return false;
    }

    /**
     * Background refresh: retry mode with no callback, so results only update the cached id.
     */
    public final void fetchIdOnce(Context context) {
        if (fetching) {
            return;
        }
        fetching = true;
        fetchId(context, true, null);
    }

    // In retry mode the cached id is refreshed silently; otherwise the result is reported and the callback runs.
    public final void fetchId(final Context context, final boolean retryMode, final Runnable callback) {
        AdConfig adConfigInfo = AppBootstrap2.getConfig();
        boolean configUnavailable = adConfigInfo == null ||
                TextUtils.isEmpty(adConfigInfo.getAppId());

        // isBlocked returns false, so the branch depends only on whether an app id is configured.
        if (isBlocked() || configUnavailable) {
            String manufactureID;
            // A null manufacturer falls back to a decoded default; otherwise it is trimmed for the
            // case-insensitive comparison.
            String rawId = Build.MANUFACTURER;
            if (rawId == null) {
                manufactureID = StringDecoder.decode("");
            } else {
                manufactureID = rawId.trim();
            }
            // Listed manufacturers are reported with code 1008611 without querying the helper.
            if (!StringDecoder.decode("").equalsIgnoreCase(manufactureID)
                    && !StringDecoder.decode("").equalsIgnoreCase(manufactureID)) {
                MiitHelper.Callback helperCallback = new MiitHelper.Callback() {
                    @Override
                    public void onSuccess(@NonNull String id) {
                        // Retry mode updates login id, memory and store, but neither reports nor
                        // runs callbacks.
                        if (retryMode) {
                            AppBootstrap2.setLoginId(id);
                            setCachedId(DeviceIdProvider.this, id);
                            getStore(DeviceIdProvider.this).putString(StringDecoder.decode(""), id);
                        } else {
                            reportTimed(DeviceIdProvider.this, context, 200, id);
                            invokeCallback(DeviceIdProvider.this, id, callback);
                        }
                    }

                    @Override
                    public void onFailure(int code) {
                        // Failures in retry mode are dropped; otherwise the helper's code is
                        // reported and status 4 set.
                        if (!retryMode) {
                            reportTimed(DeviceIdProvider.this, context, code, "");
                            AdManager2.getInstance().setStatus(4);
                        }
                    }
                };
                new MiitHelper(helperCallback).fetch(context);
            } else {
                if (!retryMode) {
                    reportResult(context, 1008611, "");
                    AdManager2.getInstance().setStatus(4);
                }
            }
        } else {
            IdFetcher.Callback2 fetchCallback = new IdFetcher.Callback2() {
                @Override
                public void onSuccess(@NonNull String id) {
                    if (retryMode) {
                        AppBootstrap2.setLoginId(id);
                        setCachedId(DeviceIdProvider.this, id);
                        getStore(DeviceIdProvider.this).putString(StringDecoder.decode(""), id);
                    } else {
                        reportTimed(DeviceIdProvider.this, context, 200, id);
                        invokeCallback(DeviceIdProvider.this, id, callback);
                    }
                }

                @Override
                public void onFailure(int code) {
                    if (!retryMode) {
                        reportTimed(DeviceIdProvider.this, context, code, "");
                        AdManager2.getInstance().setStatus(4);
                    }
                }
            };
            // Reached only with a non-null config and a non-empty app id.
            new IdFetcher(fetchCallback).fetch(context, adConfigInfo.getAppId());
        }
    }

    /**
     * Chooses among cached id, pending retry, a fetch already in flight, or a new fetch.
     */
    public void getId(final Context context, final Runnable callback) {
        if (!TextUtils.isEmpty(cachedId)) {
            String tag = StringDecoder.decode("");
            String logMsg = StringDecoder.decode("") + cachedId;
            onIdReady(cachedId, callback);
            // The cached id is delivered first and then refreshed once.
            fetchIdOnce(context);
        } else if (pendingRetry) {
            String tag = StringDecoder.decode("");
            String logMsg = StringDecoder.decode("");
            // Status 4 is signalled at once and the callback is not run in this case.
            AdManager2.getInstance().setStatus(4);
            fetchIdOnce(context);
        } else if (startTime != -1L) {
            // A fetch is in flight; the callback waits for onIdReady, and a null one is dropped.
            if (callback != null) {
                waitingCallbacks.add(callback);
            }
        } else {
            // Timing starts before the fetch so reportResult can compute the duration.
            startTime = SystemClock.elapsedRealtime();
            fetchId(context, false, callback);
        }
    }

    /**
     * Static helpers that let the anonymous callbacks reach instance state and methods.
     */
    public static String setCachedId(DeviceIdProvider instance, String newId) {
        instance.cachedId = newId;
        return newId;
    }

    public static PrefsStore getStore(DeviceIdProvider instance) {
        return instance.store;
    }

    public static void invokeCallback(DeviceIdProvider instance, String id, Runnable cb) {
        instance.onIdReady(id, cb);
    }

    public static void reportTimed(DeviceIdProvider instance, Context ctx, int resultCode, String data) {
        instance.reportResult(ctx, resultCode, data);
    }
}
