/*
 * Stores the tab list JSON in a private SharedPreferences file. loadJson returns an empty string
 * when nothing has been saved yet, and saveJson writes asynchronously through apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * tab 列表的本地缓存（json）
 */
public class TabCache {

    public static final String PREFS_NAME = "main_tab_cache";
    public static final String KEY_TABS = "tabs_json";

    public final SharedPreferences prefs;

    public TabCache(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String loadJson() {
        return prefs.getString(KEY_TABS, "");
    }

    public void saveJson(String json) {
        prefs.edit().putString(KEY_TABS, json).apply();
    }
}
