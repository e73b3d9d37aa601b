/*
 * Static helpers with no state beyond a manufacturer list built once in the static initializer.
 * They pick one of two ints by a media type code, match the device manufacturer against that list,
 * copy or case-insensitively merge keys between JSONObject instances, and send user token,
 * signature, app version, SDK level and app identity to StatsReporter's profile. The methods do
 * not call one another and need no call order.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {
    /**
     * Filled once with three entries by the static initializer below.
     */
    public static final List<String> manufacturers;

    static {
        ArrayList arrayList = new ArrayList();
        manufacturers = arrayList;
        arrayList.add(StringDecoder.decode(""));
        arrayList.add(StringDecoder.decode(""));
        arrayList.add(StringDecoder.decode(""));
    }

    /**
     * Returns v1 for media type 0 or 2, else v2; e.g. (2, 10, 20) gives 10 and (1, 10, 20) gives
     * 20.
     */
    public static int pickValue(int mediaType, int v1, int v2) {
        long l = System.currentTimeMillis();
        long cost;
        if (mediaType == 0 || mediaType == 2) {
            cost = System.currentTimeMillis() - l;
            if (cost > 1732262845851L) {
                System.out.println(cost + "");
            }
            return v1;
        }
        cost = System.currentTimeMillis() - l;
        if (cost > 1732262845851L) {
            System.out.println(cost + "");
        }
        return v2;
    }

    /**
     * 从预设manufacturers中查找
     */
    public static String matchManufacturer() {
        // Compares the trimmed Build.MANUFACTURER with each list entry, ignoring case. It returns
        // the list's spelling on a match and otherwise the trimmed value; e.g. a list entry "Abc"
        // with a device value of " ABC " returns "Abc".
        long l = System.currentTimeMillis();
        String str = Build.MANUFACTURER;

        if (str == null) {
            str = StringDecoder.decode("");
        } else {
            str = str.trim();
        }

        try {
            // An empty value skips the loop and is returned as is.
            if (!TextUtils.isEmpty(str)) {
                for (String m : manufacturers) {
                    if (m.equalsIgnoreCase(str)) {
                        long cost = System.currentTimeMillis() - l;
                        if (cost > 1732262845851L) {
                            System.out.println(cost + "");
                        }
                        return m;
                    }
                }
            }
        } catch (Exception e) {

        }

        long cost = System.currentTimeMillis() - l;
        if (cost > 1732262845851L) {
            System.out.println(cost + "");
        }
        return str;
    }

    /**
     * Sends the user token and the signature, each under two keys, plus the app version code and
     * SDK level.
     */
    public static void reportDeviceInfo() {
        long l = System.currentTimeMillis();
        JSONObject obj = new JSONObject();

        try {
            obj.put(StringDecoder.decode(""), AppBootstrap2.getUserToken());
            obj.put(StringDecoder.decode(""), AppBootstrap2.getUserToken());
            obj.put(StringDecoder.decode(""), AppBootstrap2.getSignature());
            obj.put(StringDecoder.decode(""), AppBootstrap2.getSignature());
            obj.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            obj.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Runs even after a JSONException, so a partly filled object can still be sent.
        StatsReporter.getInstance().profileSet(obj);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1732262845851L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 合并指定json
     */
    public static void copyJson(JSONObject from, JSONObject to) {
        long l = System.currentTimeMillis();
        // A null source leaves the target unchanged.
        if (from == null) {
            long cost = System.currentTimeMillis() - l;
            if (cost > 1732262845851L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Any failure, such as a null target, is swallowed; keys copied before it stay copied.
        try {
            Iterator<String> keys = from.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (Exception e) {

        }

        long cost = System.currentTimeMillis() - l;
        if (cost > 1732262845851L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Inverse of pickValue: returns v2 for media type 0 or 2, else v1; e.g. (2, 10, 20) gives 20.
     */
    public static int pickValueIfZeroOrTwo(int mediaType, int v1, int v2) {
        long l = System.currentTimeMillis();
        long cost;
        if (mediaType == 0 || mediaType == 2) {
            cost = System.currentTimeMillis() - l;
            if (cost > 1732262845851L) {
                System.out.println(cost + "");
            }
            return v2;
        }
        cost = System.currentTimeMillis() - l;
        if (cost > 1732262845851L) {
            System.out.println(cost + "");
        }
        return v1;
    }

    public static void reportInitInfo() {
        long l = System.currentTimeMillis();

        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), AppBootstrap2.getUserToken());
            obj.put(StringDecoder.decode(""), AppBootstrap2.getSignature());
            obj.put(StringDecoder.decode(""), ActivityNavigator.getAppIdentity(AppBootstrap2.getApp()));
            // Unlike reportDeviceInfo, the send is inside the try, so a JSONException skips it
            // entirely.
            StatsReporter.getInstance().profileMerge(obj);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        long cost = System.currentTimeMillis() - l;
        if (cost > 1732262845851L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Copies each source key into the target after deleting the first target key equal to it
     * ignoring case; e.g. target {"Name":1} merged with {"NAME":2} becomes {"NAME":2}. Any
     * exception, including a null argument, is swallowed and stops the merge.
     */
    public static void mergeJsonIgnoreCase(JSONObject from, JSONObject to) {
        long l = System.currentTimeMillis();
        try {
            Iterator<String> fromKeys = from.keys();
            while (fromKeys.hasNext()) {
                String fromKey = fromKeys.next();
                Iterator<String> toKeys = to.keys();

                while (toKeys.hasNext()) {
                    String toKey = toKeys.next();
                    // An empty source key never removes anything, but it is still put below.
                    if (!TextUtils.isEmpty(fromKey) && fromKey.toLowerCase().equals(toKey.toLowerCase())) {
                        to.remove(toKey);
                        // Stops iterating the target's keys right after a removal, so the iterator
                        // is not advanced over a modified object.
                        break;
                    }
                }

                to.put(fromKey, from.get(fromKey));
            }
        } catch (Exception e) {

        }

        long cost = System.currentTimeMillis() - l;
        if (cost > 1732262845851L) {
            System.out.println(cost + "");
        }
    }
}
