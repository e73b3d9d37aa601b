/*
 * Turns org.json objects into plain model objects: config snapshots holding three string lists,
 * items, details and their nested meta. parseItem and parseDetail both hand the shared item fields
 * to fillItem, which calls parseMeta and parseStringList, so the methods form a small tree of
 * readers. Each field is read with an opt getter and an explicit default, so a missing key gives a
 * default instead of an exception. Each method also times itself and prints the cost only past a
 * fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils3 {

    /**
     * Copies the array's entries in order and drops any that read as empty strings. A null or
     * empty array gives an empty list, never null, so callers can iterate without checks.
     */
    public static List<String> parseStringList(JSONArray jsonArray) {
        long start = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds only when they pass the fixed limit; every method in
        // this class ends with the same check.
        if (cost > 1732262845348L) {
            System.out.println(cost + "");
        }
        return list;
    }

    /**
     * Returns null only for null or empty input. Malformed JSON is printed and swallowed, and the
     * snapshot is still returned with whatever lists were set before the failure.
     */
    public static ConfigSnapshot parseResult(String jsonStr) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(jsonStr)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845348L) {
                System.out.println(cost + "");
            }
            return null;
        }
        ConfigSnapshot result = new ConfigSnapshot();
        try {
            JSONObject root = new JSONObject(jsonStr);
            // An absent key gives a null array, which parseStringList turns into an empty list.
            result.hostList = parseStringList(root.optJSONArray(StringDecoder.decode("")));
            result.domainList = parseStringList(root.optJSONArray(StringDecoder.decode("")));
            result.pathList = parseStringList(root.optJSONArray(StringDecoder.decode("")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Debug builds compose a log line that is never emitted.
        if (AppBootstrap2.isDebugBuild()) {
            StringDecoder.decode("");
            String logText = StringDecoder.decode("") + JSON.toJSONString(result);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845348L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Writes into the given object in place; a null obj leaves info untouched. For {} the result
     * is visible true, priority 0, weight 1, selected and locked false, meta null and labels
     * empty.
     */
    public static void fillItem(ItemInfo info, JSONObject obj) {
        long start = System.currentTimeMillis();
        if (obj == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845348L) {
                System.out.println(cost + "");
            }
            return;
        }
        info.name = obj.optString(StringDecoder.decode(""));
        info.visible = obj.optBoolean(StringDecoder.decode(""), true);
        info.priority = obj.optInt(StringDecoder.decode(""), 0);
        info.weight = obj.optInt(StringDecoder.decode(""), 1);
        // Stays null when the nested object is absent, because parseMeta returns null for null.
        info.meta = parseMeta(obj.optJSONObject(StringDecoder.decode("")));
        info.selected = obj.optBoolean(StringDecoder.decode(""), false);
        info.tag = obj.optString(StringDecoder.decode(""));
        info.locked = obj.optBoolean(StringDecoder.decode(""), false);
        info.labels = parseStringList(obj.optJSONArray(StringDecoder.decode("")));
        info.updatedAt = obj.optLong(StringDecoder.decode(""), 0L);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845348L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Always returns a non-null DetailInfo. The shared item fields are filled first through
     * fillItem, which is possible because DetailInfo can be passed as an ItemInfo, and then the
     * detail-only fields follow. A null obj leaves every field at DetailInfo's initial values.
     */
    public static DetailInfo parseDetail(JSONObject obj) {
        long start = System.currentTimeMillis();
        DetailInfo detail = new DetailInfo();
        if (obj != null) {
            fillItem(detail, obj);
            detail.flagged = obj.optBoolean(StringDecoder.decode(""), false);
            detail.token = obj.optString(StringDecoder.decode(""));
            detail.endpoint = obj.optString(StringDecoder.decode(""));
            detail.trackingId = obj.optString(StringDecoder.decode(""));
            detail.group = obj.optString(StringDecoder.decode(""));
            detail.active = obj.optBoolean(StringDecoder.decode(""), false);
            detail.verified = obj.optBoolean(StringDecoder.decode(""), false);
            // expiresAt is assigned only when the key exists, so an absent key keeps the field's
            // initial value instead of overwriting it with 0.
            if (obj.has(StringDecoder.decode(""))) {
                detail.expiresAt = obj.optLong(StringDecoder.decode(""), 0L);
            }
            detail.pinned = obj.optBoolean(StringDecoder.decode(""), false);
            detail.region = obj.optString(StringDecoder.decode(""));
            detail.owner = obj.optString(StringDecoder.decode(""));
            detail.aliases = parseStringList(obj.optJSONArray(StringDecoder.decode("")));
        }
        // Debug builds compose a log line that is never emitted.
        if (AppBootstrap2.isDebugBuild()) {
            StringDecoder.decode("");
            String logText = StringDecoder.decode("") + JSON.toJSONString(detail);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845348L) {
            System.out.println(cost + "");
        }
        return detail;
    }

    /**
     * Unlike parseDetail, this passes a null obj on to fillItem, which returns early, so the
     * caller gets a new ItemInfo with no fields read.
     */
    public static ItemInfo parseItem(JSONObject obj) {
        long start = System.currentTimeMillis();
        ItemInfo info = new ItemInfo();
        fillItem(info, obj);
        // Debug builds compose a log line that is never emitted.
        if (AppBootstrap2.isDebugBuild()) {
            StringDecoder.decode("");
            String logText = StringDecoder.decode("") + JSON.toJSONString(info);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845348L) {
            System.out.println(cost + "");
        }
        return info;
    }

    /**
     * Returns null when the nested object is absent; otherwise enabled defaults to false and
     * expireTime to 0.
     */
    public static MetaInfo parseMeta(JSONObject obj) {
        long start = System.currentTimeMillis();
        if (obj == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1732262845348L) {
                System.out.println(cost + "");
            }
            return null;
        }
        MetaInfo info = new MetaInfo();
        info.enabled = obj.optBoolean(StringDecoder.decode(""), false);
        info.expireTime = obj.optLong(StringDecoder.decode(""), 0L);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1732262845348L) {
            System.out.println(cost + "");
        }
        return info;
    }
}
