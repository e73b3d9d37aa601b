/*
 * Wraps one reward-ad slot: the constructor builds an XYAdHandler with an anonymous listener that
 * forwards each ad event to an optional AdEventListener4 and adds its own work around some events.
 * When AppBootstrap is enabled, requestAd and preloadAd consult canShow, which compares a
 * per-time-key counter held in a PrefsStore with a stored maximum, and onAdReward increments that
 * counter. For REWARD_VIDEO ads, a reward registers ShakeSensor for gyroscope events. Closing the
 * ad unregisters it and shows a RewardDialog with a boolean read from prefs, which onAdLoaded sets
 * false and onProgress sets true. The remaining public methods delegate to the handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ProgressCallback so the constructor can hand this instance to ShakeSensor.create as
 * its callback.
 */
public class RewardAdController implements ProgressCallback {
    public Context context;
    public XYAdHandler adHandler;
    /**
     * May be null: every callback and both quota-failure paths check it first, and because
     * callbacks read the field when they fire, setListener can swap it at any time.
     */
    public AdEventListener4 listener;
    public String slotId;
    /**
     * Created in the constructor with this controller as its callback; its sensorManager field is
     * filled on reward and cleared on close, so null there means no listener is registered.
     */
    public ShakeSensor shakeSensor;
    /**
     * Single store opened in the constructor and used by the load and close callbacks and by
     * onProgress; canShow, saveState and onAdReward open a fresh PrefsStore per call instead.
     */
    public PrefsStore prefs;

    /**
     * Builds with no container and no listener; attach a listener later through setListener.
     */
    public RewardAdController(Context context, @NonNull XYAdRequest request) {
        this(context, request, null);
    }

    public RewardAdController(Context context, @NonNull XYAdRequest request, AdContainer2 container) {
        this(context, request, container, null);
    }

    /**
     * slotId, prefs, shakeSensor and listener are all assigned before the handler is built, so
     * every field the callbacks read is set before the handler is given its listener.
     */
    public RewardAdController(Context context, @NonNull XYAdRequest request, AdContainer2 container, AdEventListener4 eventListener) {
        this.context = context;
        this.slotId = request.getSlotId();
        this.prefs = new PrefsStore(context, StringDecoder.decode(""));
        this.shakeSensor = ShakeSensor.create(context, this);
        this.listener = eventListener;

        // The anonymous listener reads the outer fields rather than copies of them, so later
        // changes to listener, adHandler or shakeSensor are seen by subsequent events.
        this.adHandler = new XYAdHandler(context, request, container, new AdListener() {
            @Override
            public void onAdComplete() {
                long start_ = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdComplete();
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onAdShow() {
                long start_ = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdShow();
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onAdExpired() {
                long start_ = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdExpired();
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onAdReward() {
                long start_ = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Reward bookkeeping runs only when the handler exists, AppBootstrap is enabled
                // and the current ad reports REWARD_VIDEO; in every other case the event is just
                // forwarded to the listener below.
                if (adHandler != null) {
                    if (AppBootstrap.isEnabled()) {
                        AdInfo2 adInfo = adHandler.getCurrentAdInfo();
                        if (adInfo != null && adInfo.getSourceType() == AdSourceType.REWARD_VIDEO) {
                            ShakeSensor sensor = shakeSensor;
                            WeakReference<Context> reference = sensor.contextRef;
                            // Registration is skipped when the sensor's weak context reference is
                            // missing or already cleared, but the risk refresh and the counter
                            // increment after this block still run.
                            if ((reference == null ? null : reference.get()) != null) {
                                // The SensorManager is looked up once and cached on the sensor;
                                // onAdClosed nulls it after unregistering, so each rewarded show
                                // looks it up and registers again.
                                if (sensor.sensorManager == null) {
                                    Context sensorContext = sensor.contextRef.get();
                                    Object systemService = sensorContext.getSystemService(StringDecoder.decode(""));
                                    // A missing system service throws here, which ends onAdReward
                                    // before the counter update and before listener.onAdReward, so
                                    // the listener never hears of this reward.
                                    if (systemService == null) {
                                        NullPointerException e = new NullPointerException(StringDecoder.decode(""));
                                        long timeTaken_ = System.currentTimeMillis() - start_;
                                        if (timeTaken_ > 1732262847432L) {
                                            System.out.println(timeTaken_ + "");
                                        }
                                        throw e;
                                    }
                                    sensor.sensorManager = (SensorManager) systemService;
                                }
                                SensorManager manager = sensor.sensorManager;
                                SensorManager defaultSensorManager = sensor.sensorManager;
                                // 4 = Sensor.TYPE_GYROSCOPE, 3 = SensorManager.SENSOR_DELAY_NORMAL
                                manager.registerListener(sensor, defaultSensorManager.getDefaultSensor(4), 3);
                            }
                            new SceneAdManager(context).refreshRiskInfo(false);
                            PrefsStore store = new PrefsStore(context, StringDecoder.decode(""));
                            // Counter keyed by AppBootstrap.getFormattedTime(), the same key
                            // canShow and saveState read. Example: a stored 2 becomes 3, and if
                            // the stored maximum is 3, canShow then returns false for listed
                            // slots.
                            int localCount = store.getInt(AppBootstrap.getFormattedTime());
                            String countKey = AppBootstrap.getFormattedTime();
                            int newCount = localCount + 1;
                            store.putInt(countKey, newCount);
                            String countMessage = StringDecoder.decode("") + newCount;
                        } else {
                            StringDecoder.decode("");
                        }
                    } else {
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
                // Forwarded after the bookkeeping, so a listener reacting to the reward already
                // sees the incremented counter.
                if (listener != null) {
                    listener.onAdReward();
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onAdFailed(String error) {
                long start_ = System.currentTimeMillis();
                String message = StringDecoder.decode("") + error;
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdFailed(error);
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onAdClicked() {
                long start_ = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdClicked();
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onAdClosed() {
                long start_ = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Same gate as the reward path: only with a handler, AppBootstrap enabled and a
                // REWARD_VIDEO ad does closing stop the sensor and show the dialog.
                if (adHandler != null) {
                    if (AppBootstrap.isEnabled()) {
                        AdInfo2 adInfo = adHandler.getCurrentAdInfo();
                        if (adInfo != null && adInfo.getSourceType() == AdSourceType.REWARD_VIDEO) {
                            ShakeSensor sensor = shakeSensor;
                            SensorManager manager = sensor.sensorManager;
                            // A non-null manager means the reward step registered the sensor;
                            // nulling it afterwards makes the next reward look up and register
                            // afresh instead of reusing a stale manager.
                            if (manager != null) {
                                manager.unregisterListener(sensor);
                                sensor.sensorManager = null;
                            }
                            // Read from the constructor's prefs store with false as the default,
                            // then passed as the fourth argument to RewardDialog.show.
                            boolean motionDetected = prefs.getBoolean(StringDecoder.decode(""), false);
                            String flagMessage = StringDecoder.decode("") + motionDetected;
                            StringDecoder.decode("");
                            new RewardDialog(context).show(false, null, false, motionDetected, false, true, null, null);
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // The close event reaches the listener whether or not the dialog was shown.
                if (listener != null) {
                    listener.onAdClosed();
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long start_ = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The reset is written before the listener hears of the load, so anything the
                // listener starts in response sees false.
                prefs.putBoolean(StringDecoder.decode(""), false);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onSkippedVideo() {
                long start_ = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onAdError(AdErrorHolder holder) {
                long start_ = System.currentTimeMillis();
                if (holder != null) {
                    String errorMessage = StringDecoder.decode("") + holder.getMessage();
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdError(holder);
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }

            @Override
            public void onAdPreloaded() {
                long start_ = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (listener != null) {
                    listener.onAdPreloaded();
                }
                long timeTaken_ = System.currentTimeMillis() - start_;
                if (timeTaken_ > 1732262847432L) {
                    System.out.println(timeTaken_ + "");
                }
            }
        });
    }

    /**
     * Only the handler is destroyed; the field stays set, so later calls on this controller still
     * reach that handler.
     */
    public void destroy() {
        long start_ = System.currentTimeMillis();
        if (adHandler != null) {
            adHandler.destroy();
        }
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }

    /**
     * Equivalent to showWithDelay with -1, which is passed to the handler unchanged.
     */
    public void show(Activity activity) {
        long start_ = System.currentTimeMillis();
        showWithDelay(activity, -1);
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }

    @Override
    public void onProgress(int x, int y, int z) {
        long start_ = System.currentTimeMillis();
        // The three values are only formatted and never stored; the lasting effect of a progress
        // report is writing true to a boolean in the shared prefs store.
        String.format(StringDecoder.decode(""), new Object[] { x, y, z });
        StringDecoder.decode("");
        prefs.putBoolean(StringDecoder.decode(""), true);
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }

    /**
     * Does nothing when context or handler is null. With AppBootstrap disabled it loads
     * unconditionally; otherwise the quota matters only for slots in AppBootstrap's list. Example:
     * inList false loads regardless of canShow, while inList true with canShow false takes the
     * failure path.
     */
    public void requestAd() {
        long start_ = System.currentTimeMillis();
        if (context != null && adHandler != null) {
            if (!AppBootstrap.isEnabled()) {
                adHandler.loadPushCacheSafe();
            } else {
                boolean allowed = canShow();
                boolean inList = AppBootstrap.isInList(slotId);
                String inListMessage = StringDecoder.decode("") + inList;
                StringDecoder.decode("");
                String allowedMessage = StringDecoder.decode("") + allowed;
                StringDecoder.decode("");
                String slotMessage = StringDecoder.decode("") + slotId;
                StringDecoder.decode("");
                // Equivalent to loading unless the slot is listed and over quota.
                if (!inList || allowed) {
                    adHandler.loadPushCacheSafe();
                } else {
                    // In the blocked case nothing is loaded, and the failure callback and
                    // saveState both run only when a listener is set, so with no listener the call
                    // ends without any effect.
                    if (listener != null) {
                        listener.onAdFailed(StringDecoder.decode(""));
                        saveState();
                    }
                }
            }
        }
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }

    /**
     * Same gate as requestAd, but it loads through load() rather than loadPushCacheSafe; isInList
     * is evaluated once for the message and again for the decision.
     */
    public void preloadAd() {
        long start_ = System.currentTimeMillis();
        if (context != null && adHandler != null) {
            if (!AppBootstrap.isEnabled()) {
                adHandler.load();
            } else {
                boolean allowed = canShow();
                String inListMessage = StringDecoder.decode("") + AppBootstrap.isInList(slotId);
                StringDecoder.decode("");
                String allowedMessage = StringDecoder.decode("") + allowed;
                StringDecoder.decode("");
                String slotMessage = StringDecoder.decode("") + slotId;
                StringDecoder.decode("");
                // Blocks only a listed slot whose quota check fails; unlisted slots load even when
                // canShow is false.
                if (AppBootstrap.isInList(slotId) && !allowed) {
                    if (listener != null) {
                        listener.onAdFailed(StringDecoder.decode(""));
                        saveState();
                    }
                } else {
                    adHandler.load();
                }
            }
        }
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }

    /**
     * Reports false when there is no handler; otherwise it returns the handler's own answer.
     */
    public boolean isReady() {
        long start_ = System.currentTimeMillis();
        if (adHandler != null) {
            boolean ready = adHandler.isReady();
            long timeTaken_ = System.currentTimeMillis() - start_;
            if (timeTaken_ > 1732262847433L) {
                System.out.println(timeTaken_ + "");
            }
            return ready;
        }
        long timeTaken_2 = System.currentTimeMillis() - start_;
        if (timeTaken_2 > 1732262847433L) {
            System.out.println(timeTaken_2 + "");
        }
        return false;
    }

    /**
     * Reads from the handler's ad loader, not from getCurrentAdInfo as the callbacks do; returns
     * null if either the handler or its loader is missing.
     */
    public AdInfo2 getAdInfo() {
        long start_ = System.currentTimeMillis();
        if (adHandler != null && adHandler.getAdLoader() != null) {
            AdInfo2 result = adHandler.getAdLoader().getAdInfo();
            long timeTaken_ = System.currentTimeMillis() - start_;
            if (timeTaken_ > 1732262847433L) {
                System.out.println(timeTaken_ + "");
            }
            return result;
        }
        long timeTaken_2 = System.currentTimeMillis() - start_;
        if (timeTaken_2 > 1732262847433L) {
            System.out.println(timeTaken_2 + "");
        }
        return null;
    }

    /**
     * Passes resume through to the handler; it has no effect without one.
     */
    public void resume() {
        long start_ = System.currentTimeMillis();
        if (adHandler != null) {
            adHandler.resume();
        }
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }

    /**
     * The delay goes to the handler untouched; without a handler the call does nothing.
     */
    public void showWithDelay(Activity activity, int delay) {
        long start_ = System.currentTimeMillis();
        if (adHandler != null) {
            adHandler.show(activity, delay);
        }
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }

    /**
     * Replaces the current listener; passing null stops forwarding for all later events.
     */
    public void setListener(AdEventListener4 listener) {
        long start_ = System.currentTimeMillis();
        this.listener = listener;
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }

    /**
     * Checks run in a fixed order: the disabled flag wins, then the wattageUser flag, then the
     * cap. Examples: disabled and wattageUser both true gives false; a maximum of 0 or less means
     * no cap and gives true; maximum 5 with count 4 gives true, with count 5 gives false.
     */
    public final boolean canShow() {
        long start_ = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(context, StringDecoder.decode(""));
        int globalMaxPerDay = store.getInt(StringDecoder.decode(""));
        // Same formatted-time key that onAdReward increments, so the count resets when the key
        // changes.
        int localCount = store.getInt(AppBootstrap.getFormattedTime());
        boolean disabled = store.getBoolean(StringDecoder.decode(""));
        boolean wattageUser = store.getBoolean(StringDecoder.decode(""));
        if (disabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long timeTaken_ = System.currentTimeMillis() - start_;
            if (timeTaken_ > 1732262847433L) {
                System.out.println(timeTaken_ + "");
            }
            return false;
        } else if (wattageUser) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long timeTaken_2 = System.currentTimeMillis() - start_;
            if (timeTaken_2 > 1732262847433L) {
                System.out.println(timeTaken_2 + "");
            }
            return true;
        } else {
            StringDecoder.decode("");
            if (globalMaxPerDay <= 0) {
                StringDecoder.decode("");
                long timeTaken_3 = System.currentTimeMillis() - start_;
                if (timeTaken_3 > 1732262847433L) {
                    System.out.println(timeTaken_3 + "");
                }
                return true;
            } else if (localCount < globalMaxPerDay) {
                StringDecoder.decode("");
                long timeTaken_5 = System.currentTimeMillis() - start_;
                if (timeTaken_5 > 1732262847433L) {
                    System.out.println(timeTaken_5 + "");
                }
                return true;
            } else {
                StringDecoder.decode("");
                long timeTaken_4 = System.currentTimeMillis() - start_;
                if (timeTaken_4 > 1732262847433L) {
                    System.out.println(timeTaken_4 + "");
                }
                return false;
            }
        }
    }

    /**
     * Forwards to the handler's trackMGet; without a handler nothing is tracked.
     */
    public void trackRequest() {
        long start_ = System.currentTimeMillis();
        if (adHandler != null) {
            adHandler.trackMGet();
        }
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }

    /**
     * Builds a snapshot from the stored configuration plus the current counter and hands it to
     * AppBootstrap2.reportLog. It runs only from the blocked branches of requestAd and preloadAd.
     */
    public final void saveState() {
        long start_ = System.currentTimeMillis();
        try {
            PrefsStore store = new PrefsStore(context, StringDecoder.decode(""));
            String adConfigJson = AppBootstrap.getStoredValue(context);
            // If the stored value does not parse as a JSON object, a JSONException jumps to the
            // catch and nothing is reported.
            JSONObject configObj = new JSONObject(adConfigJson);
            // Missing fields fall back to the defaults given here. Example: a configuration
            // without the numeric fields reports 0 for both counts copied from it.
            String timeValue = configObj.optString(StringDecoder.decode(""), "");
            String textValue = configObj.optString(StringDecoder.decode(""), "");
            int countValue = configObj.optInt(StringDecoder.decode(""), 0);
            boolean enabled = configObj.optBoolean(StringDecoder.decode(""), false);
            boolean drawn = configObj.optBoolean(StringDecoder.decode(""), false);
            int tipsAdTodayTriggerCount = configObj.optInt(StringDecoder.decode(""), 0);
            // Taken from prefs rather than the configuration, under the same key onAdReward
            // increments.
            int todayCount = store.getInt(AppBootstrap.getFormattedTime());
            JSONObject stateObj = new JSONObject();
            stateObj.put(StringDecoder.decode(""), timeValue);
            stateObj.put(StringDecoder.decode(""), textValue);
            stateObj.put(StringDecoder.decode(""), countValue);
            stateObj.put(StringDecoder.decode(""), enabled);
            stateObj.put(StringDecoder.decode(""), drawn);
            stateObj.put(StringDecoder.decode(""), tipsAdTodayTriggerCount);
            stateObj.put(StringDecoder.decode(""), todayCount);
            AppBootstrap2.reportLog(StringDecoder.decode(""), stateObj);
            StringDecoder.decode("");
            String stateMessage = StringDecoder.decode("") + stateObj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeTaken_ = System.currentTimeMillis() - start_;
        if (timeTaken_ > 1732262847433L) {
            System.out.println(timeTaken_ + "");
        }
    }
}
