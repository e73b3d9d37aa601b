/*
 * Routes a JSON message, by its action string, to one effect: opening a screen through ARouter or
 * a started activity, sending a command object through WebBridgeManager, writing to a local store,
 * or replying with JSON through AppBootstrap2. dispatch reads the action and an optional payload
 * object. It tests the action against each known name in turn and returns after the first match,
 * so an earlier branch takes precedence over a later one. Exceptions raised anywhere in dispatch
 * end in its catch block and are printed, never passed to the caller. openRoute is the helper used
 * by the plain route-opening action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.business.web.fake.FakeCommonWebActivity;
import com.cyridor.yun.common.base.common.ad.XYAdPath;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches JSON actions to screens, bridge commands and local stores.
 */
public class WebActionRouter {

    public static final String defaultKey = StringDecoder.decode("");

    /**
     * The branch order is the matching order, and each branch that matches returns at once. A new
     * action placed after an existing one with the same name would never run.
     */
    public static void dispatch(Context context, JSONObject json) {
        try {
            // optString returns an empty string when the action key is absent, so a message
            // without an action ends at the next check with no effect.
            String action = json.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return;
            }

            String actionLog = StringDecoder.decode("") + action;

            // optJSONObject gives null when the payload key is missing or not an object. Only some
            // branches test for null; in the others a null payload throws, and the outer catch
            // absorbs the exception.
            JSONObject obj = json.optJSONObject(StringDecoder.decode(""));
            if (action.equals(StringDecoder.decode(""))) {
                // A missing URL field becomes an empty string here, and openRoute passes an empty
                // route on as well.
                String targetUrl = obj.optString(StringDecoder.decode(""), "");
                openRoute(context, targetUrl);
                return;
            }
            // Copies each payload field into an Intent extra with its optX default: missing
            // strings become "", most missing booleans become false, and the flags read at 50, 85
            // and 87 default to true.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode("")) && obj != null) {
                // Business action: parse ad payload and open FakeCommonWebActivity.
                int advertId = obj.optInt(StringDecoder.decode(""));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), advertId);
                String adTag = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), adTag);
                String url = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), url);

                boolean ads = obj.optBoolean(StringDecoder.decode(""), true);
                intent.putExtra(StringDecoder.decode(""), ads);
                boolean multi = obj.optBoolean(StringDecoder.decode(""), false);
                intent.putExtra(StringDecoder.decode(""), multi);
                boolean full = obj.optBoolean(StringDecoder.decode(""), false);
                intent.putExtra(StringDecoder.decode(""), full);
                String needXW = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), needXW);

                boolean orientation = obj.optBoolean(StringDecoder.decode(""), false);
                intent.putExtra(StringDecoder.decode(""), orientation);
                boolean showCategory = obj.optBoolean(StringDecoder.decode(""), false);
                intent.putExtra(StringDecoder.decode(""), showCategory);
                boolean value = obj.optBoolean(StringDecoder.decode(""), false);
                intent.putExtra(StringDecoder.decode(""), value);
                boolean systemAd = obj.optBoolean(StringDecoder.decode(""), false);
                intent.putExtra(StringDecoder.decode(""), systemAd);
                String thireTaskC = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), thireTaskC);
                boolean allowAdT = obj.optBoolean(StringDecoder.decode(""), false);
                intent.putExtra(StringDecoder.decode(""), allowAdT);

                String stringStyle = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), stringStyle);
                String activSources = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), activSources);
                String topSources = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), topSources);
                String contentSources = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), contentSources);
                String promoteSources = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), promoteSources);
                String resultSource = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), resultSource);

                boolean history = obj.optBoolean(StringDecoder.decode(""), true);
                intent.putExtra(StringDecoder.decode(""), history);
                boolean showToolBar = obj.optBoolean(StringDecoder.decode(""), true);
                intent.putExtra(StringDecoder.decode(""), showToolBar);

                String reliableContentSta = obj.optString(StringDecoder.decode(""));
                String reliableOtherStart = obj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), reliableContentSta);
                intent.putExtra(StringDecoder.decode(""), reliableOtherStart);

                // The two path strings read just above are wrapped in an XYAdPath, and
                // AdUrlBuilder combines them with the raw URL. Both the raw URL and the built URL
                // are then carried as extras.
                String builtUrl = AdUrlBuilder.build(url, new XYAdPath(reliableContentSta, reliableOtherStart));

                intent.putExtra(StringDecoder.decode(""), builtUrl);
                // NEW_TASK is set because the caller's Context need not be an Activity, and
                // startActivity from a non-Activity context requires this flag.
                int flag = Intent.FLAG_ACTIVITY_NEW_TASK;
                intent.setFlags(flag);
                // With no default given, optBoolean yields false when the key is absent.
                boolean isFiniteSource = obj.optBoolean(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), isFiniteSource);

                // AdIntentExtras copies further payload fields after the explicit puts, and the
                // raw URL is written through it last.
                AdIntentExtras.fillFromJson(intent, obj);
                AdIntentExtras.putString(intent, StringDecoder.decode(""), url);

                intent.setClass(context, FakeCommonWebActivity.class);
                context.startActivity(intent);
                return;
            }
            // Opens a fixed route with no extras and ignores the payload.
            if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation();
                return;
            }

            if (action.equals(StringDecoder.decode(""))) {
                // optInt yields 0 when the key is absent, so the event then carries position 0.
                int position = obj.optInt(StringDecoder.decode(""));
                IntEvent bridgeEvent = new IntEvent(position);
                WebBridgeManager.getInstance().send(bridgeEvent);
                return;
            }
            // Each extra falls back to its opt default when missing: 0 for the ints, false for the
            // boolean and "" for the string.
            if (action.equals(StringDecoder.decode("")) && obj != null) {
                ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), obj.optInt(StringDecoder.decode("")))
                .withInt(StringDecoder.decode(""), obj.optInt(StringDecoder.decode("")))
                .withInt(StringDecoder.decode(""), obj.optInt(StringDecoder.decode("")))
                .withInt(StringDecoder.decode(""), obj.optInt(StringDecoder.decode("")))
                .withBoolean(StringDecoder.decode(""), obj.optBoolean(StringDecoder.decode("")))
                .withString(StringDecoder.decode(""), obj.optString(StringDecoder.decode("")))
                .navigation();
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // A missing count becomes Integer.MAX_VALUE rather than 0. A missing image path
                // stays null, so the extra is put as a null string.
                int num = obj.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
                String needSetImagePath = obj.optString(StringDecoder.decode(""), null);
                ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), num)
                .withString(StringDecoder.decode(""), needSetImagePath)
                .navigation();
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // Only ever switches the controller on; no branch here switches it off.
                SwitchController.setOn(true);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                if (obj != null) {
                    // The command carries the negation of the payload flag: a payload value of
                    // true sends false, and a missing or false value sends true.
                    boolean result = obj.optBoolean(StringDecoder.decode(""));
                    BoolCommand command = new BoolCommand();
                    // The ternary here is the same as !result.
                    command.setValue(result ? false : true);
                    WebBridgeManager.getInstance().send(command);
                    return;
                }
            }
            // The action is recognised but does nothing. Returning here stops it from reaching any
            // later branch.
            if (action.equals(StringDecoder.decode(""))) {
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                JsonCommand command = new JsonCommand();
                // The action string itself becomes the command key, and the whole payload, which
                // may be null, is forwarded unchanged.
                command.setKey(action);
                command.setData(obj);
                WebBridgeManager.getInstance().send(command);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), obj.optString(StringDecoder.decode(""), "")).navigation();
                return;
            }
            action.equals(StringDecoder.decode(""));
            if (action.equals(StringDecoder.decode(""))) {
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // Zero, negative and missing amounts (the default is 0) are dropped without
                // sending anything; only positive values reach the bridge.
                int amount = obj.optInt(StringDecoder.decode(""), 0);
                if (amount > 0) {
                    IntCommand command = new IntCommand();
                    command.setValue(amount);
                    WebBridgeManager.getInstance().send(command);
                }
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // Always sends index 1, whatever the payload holds.
                IndexCommand command = new IndexCommand(1);
                WebBridgeManager.getInstance().send(command);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                String eventName = obj.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(eventName)) {
                    // When the params field is missing, optString gives "". new JSONObject("")
                    // then throws JSONException, so the outer catch skips the tracking call.
                    String params = obj.optString(StringDecoder.decode(""));
                    JSONObject p = new JSONObject(params);
                    EventTracker.track(eventName, p);
                }
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                String eventName = obj.optString(StringDecoder.decode(""), "");
                if (!TextUtils.isEmpty(eventName)) {
                    String params = obj.optString(StringDecoder.decode(""));
                    JSONObject p = new JSONObject(params);
                    // When the params object has the time field, that field is replaced by the
                    // whole seconds between it and server time. For example, with a stored
                    // 1,000,000 and a server time of 1,010,500, the result is |-10,500| / 1000 =
                    // 10, because integer division truncates.
                    if (p.has(StringDecoder.decode(""))) {
                        long start = ServerTimeMillis.getCurrentTimeInLong();
                        // A server time of 0 means no server time is available yet, and the field
                        // is then written as 0 rather than as a difference against zero.
                        if (start == 0L) {
                            p.put(StringDecoder.decode(""), 0L);
                        } else {
                            long result = Math.abs(p.getLong(StringDecoder.decode("")) - start) / 1000;
                            p.put(StringDecoder.decode(""), result);
                        }
                    }
                    EventTracker.track(eventName, p);
                }
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // Like the switch above, this only enables the setting and never disables it.
                TabConfig.setEnabled(true);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                RefreshCommand command = new RefreshCommand();
                WebBridgeManager.getInstance().send(command);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                ReloadCommand command = new ReloadCommand();
                WebBridgeManager.getInstance().send(command);
                return;
            }
            action.equals(StringDecoder.decode(""));
            if (action.equals(StringDecoder.decode(""))) {
                // Takes no payload; the sync runs with whatever state SyncHelper holds.
                SyncHelper.sync();
                return;
            }
            action.equals(StringDecoder.decode(""));
            if (action.equals(StringDecoder.decode(""))) {
                // A missing id becomes 0L; the mode extra is always 1.
                long startSongId = obj.optLong(StringDecoder.decode(""), 0L);
                ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 1)
                .withLong(StringDecoder.decode(""), startSongId)
                .navigation();
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // getInt throws when the field is missing or not numeric. The outer catch then
                // skips the write, so the stored value stays as it was.
                int inc = obj.getInt(StringDecoder.decode(""));
                int base = MmkvHelper.getInt(StringDecoder.decode(""), 0);
                // Adds the increment to the stored value, which defaults to 0 when nothing is
                // stored. For example, a stored 5 and an increment of 3 give 8, and a negative
                // increment lowers the count. The sum is plain int addition and wraps on overflow.
                int updated = base + inc;
                MmkvHelper.putInteger(StringDecoder.decode(""), updated);
                String incLog = StringDecoder.decode("") + inc;
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // Reads the stored integer, defaulting to 0, and sends it back wrapped in a
                // one-field JSON object.
                int base = MmkvHelper.getInt(StringDecoder.decode(""), 0);
                JSONObject response = new JSONObject();
                response.put(StringDecoder.decode(""), base);
                AppBootstrap2.sendMessage(StringDecoder.decode(""), response.toString());
                String baseLog = StringDecoder.decode("") + base;
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // Both fields are read with strict getters, so a missing or mistyped field throws
                // before anything is saved.
                String k = obj.getString(StringDecoder.decode(""));
                boolean v = obj.getBoolean(StringDecoder.decode(""));
                SettingsStore.save(k, v);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                String key = obj.getString(StringDecoder.decode(""));
                // An absent flag field counts as false, which clears the flag instead of setting
                // it.
                boolean fix = obj.has(StringDecoder.decode("")) ? obj.getBoolean(StringDecoder.decode("")) : false;
                if (fix) {
                    SettingsStore.setFlag(key, true);
                } else {
                    SettingsStore.clearFlag(key);
                }
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // getString throws when the field is missing, so the label is left unchanged in
                // that case.
                String label = obj.getString(StringDecoder.decode(""));
                SettingsStore.setLabel(label);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                String title = obj.getString(StringDecoder.decode(""));
                SettingsStore.setTitle(title);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // The int extra is always 23 for this action.
                ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 23)
                .navigation();
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // A missing field turns listening off, because the default is false.
                boolean listening = obj.optBoolean(StringDecoder.decode(""), false);
                ShakeDetector.setListening(listening);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // A missing threshold is passed through as 0.
                int threshold = obj.optInt(StringDecoder.decode(""), 0);
                ShakeDetector.setThreshold(threshold);
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                JSONObject response = new JSONObject();
                // Replies with the app version name and channel name together in one JSON message.
                response.put(StringDecoder.decode(""), AppInfo.getVersionName());
                response.put(StringDecoder.decode(""), AppInfo.getChannelName());
                AppBootstrap2.sendMessage(StringDecoder.decode(""), response.toString());
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // The title is required and throws when absent. The two ad paths are optional and
                // fall back to empty strings.
                String title = obj.getString(StringDecoder.decode(""));
                String adPathA = obj.has(StringDecoder.decode("")) ? obj.getString(StringDecoder.decode("")) : "";
                String adPathB = obj.has(StringDecoder.decode("")) ? obj.getString(StringDecoder.decode("")) : "";
                ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), title)
                .withString(StringDecoder.decode(""), adPathA)
                .withString(StringDecoder.decode(""), adPathB)
                .navigation();
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // The request runs through a callback, so dispatch returns before any reply is
                // sent. The reply is sent later from onResult or onError.
                JsonRequestLauncher.request(new ResultCallback2<JSONObject>() {
                    @Override
                    public void onResult(JSONObject jsonObject) {
                        AppBootstrap2.sendMessage(StringDecoder.decode(""), jsonObject.toString());
                    }

                    @Override
                    public void onError(String error) {
                        // Wraps the error text in a JSON object with a fixed status field. A
                        // JSONException here is only printed, so no reply is sent in that case.
                        JSONObject object = new JSONObject();
                        try {
                            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            object.put(StringDecoder.decode(""), error);
                            AppBootstrap2.sendMessage(StringDecoder.decode(""), object.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // Uses the application context from CommonApp rather than the caller's.
                // requireNonNull throws on null, which the outer catch absorbs, so no reply is
                // sent.
                Context appContext = CommonApp.getInstance().getContext();
                Objects.requireNonNull(appContext);
                boolean canJump = ActivityNavigator.check(appContext);
                JSONObject response = new JSONObject();
                try {
                    // The reply field holds one of two fixed values, chosen by whether
                    // ActivityNavigator.check allows the jump.
                    if (canJump) {
                        response.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        response.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    AppBootstrap2.sendMessage(StringDecoder.decode(""), response.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                NoopCommand command = new NoopCommand();
                WebBridgeManager.getInstance().send(command);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            String s = StringDecoder.decode("") + e.toString();
        }
    }

    /**
     * A null or empty route is replaced by "", so the navigation always receives a non-null string
     * extra.
     */
    public static void openRoute(Context context, String route) {
        if (TextUtils.isEmpty(route)) {
            route = "";
        }
        ARouter.getInstance().build(StringDecoder.decode(""))
        .withString(StringDecoder.decode(""), route).navigation();
    }
}
