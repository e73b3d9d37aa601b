/*
 * Reports whether an install has started. It checks an in-memory static flag first and falls back
 * to a boolean stored in a private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class InstallTracker {
    private static final String KEY = "_install_started_v2";
    public static Lazy2<SharedPreferences> prefsCache =
            new Lazy2<SharedPreferences>() {
                @Override
                public SharedPreferences create(Object... args) {
                    return PrefsHelper.getSharedPreferences((Context) args[0], "ug_install_settings_pref", Context.MODE_PRIVATE);
                }
            };
    public static boolean installStarted;

    public static boolean isInstallStarted(Context context) {
        if (context == null) {
            return false;
        }
        // A true flag returns at once. A false flag leads to a read of KEY, which defaults to
        // false, and the value read is not written back to the flag.
        if (!installStarted) {
            SharedPreferences prefs = prefsCache.get(context);
            return prefs.getBoolean(KEY, false);
        }
        return true;
    }

}
