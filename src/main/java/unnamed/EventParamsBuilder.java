/*
 * Collects one pending event through fluent setters, and build turns it into ContentValues keyed
 * by EventDbProvider's columns.
 */
package unnamed;

import android.content.ContentValues;

import org.json.JSONObject;

/**
 * 一条待上报事件的参数：事件名、事件属性、记录时间
 */
public class EventParamsBuilder {
    public String event;
    public JSONObject data;

    public EventParamsBuilder setEvent(String event) {
        this.event = event;
        return this;
    }

    public EventParamsBuilder setData(JSONObject data) {
        this.data = data;
        return this;
    }

    public ContentValues build() {
        ContentValues values = new ContentValues();
        // A null name becomes an empty string and null data becomes "{}", so flush always finds
        // text to parse in both columns.
        values.put(EventDbProvider.COLUMN_NAME, event == null ? "" : event);
        values.put(EventDbProvider.COLUMN_DATA, data == null ? "{}" : data.toString());
        // The timestamp is taken when build runs, not when the setters are called.
        values.put(EventDbProvider.COLUMN_TIME, System.currentTimeMillis());
        return values;
    }
}
