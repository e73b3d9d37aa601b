/*
 * Sends analytics events through the Sensors Data SDK. track2 sends them right away. trackEvent
 * with async set hands them to AdStatsManager to save. The helper methods build a JSONObject from
 * one or two string values under decoded property keys and pass it to track2 or trackEvent. Empty
 * event names are dropped, and a null property object is replaced by an empty one before any send.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

    /**
     * The single place events reach SensorsDataAPI. It returns without sending when the name is
     * null or empty.
     */
    public static void track2(String eventName, JSONObject obj) {
        if (TextUtils.isEmpty(eventName))
            return;

        if (obj == null) {
            obj = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(eventName, obj);
    }


    /**
     * The JSONException is caught around the puts only. If a put fails, the event is still sent
     * with whatever properties were added before the failure.
     */
    public static void trackPair(String key1, String key2) {
        JSONObject json = new JSONObject();

        try {
            json.put(StringDecoder.decode(""), key1);
            json.put(StringDecoder.decode(""), key2);
            json.put(StringDecoder.decode(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        track2(StringDecoder.decode(""), json);
    }

    /**
     * The catch also wraps the send, so a failing put skips tracking entirely, and errors from
     * track2 are printed rather than thrown.
     */
    public static void trackPairSafe(String key1, String key2) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), key1);
            obj.put(StringDecoder.decode(""), key2);
            track2(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One property under a decoded key. Any exception from building or sending is printed and
     * swallowed.
     */
    public static void trackSingleValue(String key) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), key);
            track2(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSingleValueSafe(String key) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), key);
            track2(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSingleValueGuarded(String key) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), key);
            track2(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With async true, the event is stored through AdStatsManager for the application context
     * instead of being tracked now. With async false, it goes straight to track2.
     */
    public static void trackEvent(String eventName, JSONObject props, boolean async) {
        if (TextUtils.isEmpty(eventName))
            return;

        if (props == null) {
            props = new JSONObject();
        }

        if (async) {
            AdStatsManager.getInstance(Utils.getApp())
                    .saveEvent(eventName, props);
        } else {
            track2(eventName, props);
        }
    }

    public static void trackRemote(String value) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), value);

            // Always takes the async path through AdStatsManager.
            trackEvent(
                    StringDecoder.decode(""),
                    obj,
                    true
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
