/*
 * Sends analytics events through SensorsDataAPI.sharedInstance().track. Each method puts its
 * arguments into a new JSONObject under keys from StringDecoder.decode, then tracks it under an
 * event name also from StringDecoder.decode. A JSONException while building the properties is
 * printed and the event is not sent.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackHelper {
    /**
     * 手动插入神策函数
     * */
    //插入事件
    public static void trackEvent(String si) {
        try {
            JSONObject jsonObject = new JSONObject();
            // org.json's put removes the key when the value is null, so a null si sends the event
            // without this property.
            jsonObject.put(StringDecoder.decode(""), si);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //插入事件
    public static void trackEventNamed(String si) {
        // Same steps as trackEvent: one string property, then one track call.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), si);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackEventWithValue(String name, float si) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), name);
            // put widens the float to double; NaN or an infinite value throws JSONException, which
            // skips the track call entirely.
            jsonObject.put(StringDecoder.decode(""), si);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackEventWithThreeValues(String name, String title, String cardName) {
        try {
            JSONObject jsonObject = new JSONObject();
            // All properties are put before track runs, so a failure on any one of them means
            // nothing is sent.
            jsonObject.put(StringDecoder.decode(""), name);
            jsonObject.put(StringDecoder.decode(""), title);
            jsonObject.put(StringDecoder.decode(""), cardName);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackFloatEvent(String name, float sj) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), name);
            // As in trackEventWithValue, sj is stored as a double, so Float.NaN ends the method
            // without tracking.
            jsonObject.put(StringDecoder.decode(""), sj);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackFloatEventNamed(String si, float power) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), si);
            jsonObject.put(StringDecoder.decode(""), power);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackSimpleEvent(String name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), name);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackTwoValues(String st, String ed) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Both strings go under separate keys in one event; if either argument is null, its
            // key is simply absent.
            jsonObject.put(StringDecoder.decode(""), st);
            jsonObject.put(StringDecoder.decode(""), ed);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
