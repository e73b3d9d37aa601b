/*
 * Holds the permission state as a lazily created singleton that keeps most of its data in static
 * fields. The shared data are the app context, package name, app name, the permission list and a
 * type-keyed map of it. Per instance it holds ROM info, a PermissionConfig and a popup. init must
 * come first: it stores the context and ROM info, initializes PermissionHelper2, computes
 * memoryTier from available memory, and starts the download service and EventTracker4.
 * setPermissions then fills the package data and the map. The open and start methods hand off to
 * PermissionHelper2. The ROM getters fall back to "", 0 or true when romInfo is null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.service.PermissionDownloadService;
import com.test.rommatch.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RomPermissionHelper {

    /**
     * Static, so every instance shares it. It is set by init and setContext, and by setPermissions
     * only while it is still null.
     */
    public static Context context;
    public static String appKey = "";
    public static String packageName = "";
    /**
     * Stays null until init runs. Every getter that reads it checks for null first.
     */
    public AutoPermissionSettings romInfo;
    public static ArrayList<AutoPermission> permissionList;
    /**
     * LinkedHashMap keeps the order in which types were first inserted. A duplicate type replaces
     * the earlier value but keeps the earlier position.
     */
    public final static HashMap<Integer, AutoPermission> permissionMap = new LinkedHashMap<Integer, AutoPermission>();
    /**
     * Filled once, by the static block below. getMessage returns null for any code that has no
     * entry here.
     */
    public static ArrayMap messageMap = new ArrayMap();
    public static RomPermissionHelper instance;
    public PermissionConfig settings;
    public boolean showTip = true;
    public String pendingTag;
    public TipPopup popup;

    public static volatile boolean enabled = true;
    public static boolean busy = false;
    public static int launchCount = 0;
    // 80 on the first call, 200 afterwards
    public static int getEntryDelay() {
        if (launchCount == 0) {
            launchCount++;
            return 80;
        }
        return 200;
    }
    /**
     * Reads and writes both go through the class lock, on top of the volatile field.
     */
    public static synchronized boolean isEnabled() {
        return enabled;
    }

    public static synchronized void setEnabled(boolean value) {
        enabled = value;
    }
    public static CompositeDisposable disposables = new CompositeDisposable();

    static {
        // The value for key 1 is chosen once, at class initialization, from RomDetector.isRomTagB.
        messageMap.put(1, StringTable.decode(RomDetector.isRomTagB() ? "" : ""));
        messageMap.put(3, StringTable.decode(""));
        messageMap.put(2, StringTable.decode(""));
        messageMap.put(31, StringTable.decode(""));
        messageMap.put(32, StringTable.decode(""));
        messageMap.put(100, StringTable.decode(""));
        messageMap.put(-1, StringTable.decode(""));
    }

    public static RomPermissionHelper getInstance() {
        if (instance == null) {
            instance = new RomPermissionHelper();
        }
        return instance;
    }

    public boolean isSupportedRom() {
        return PermissionHelper2.isInitialized();
    }

    public boolean isRomSupported() {
        return romInfo != null && romInfo.isSupported();
    }


    /**
     * planB is the negation of isRomTagI. On a ROM where that tag is false, the full permission
     * list opens; otherwise the plain list opens.
     */
    public void openSettings(final Activity act, int priority, boolean bool) {
        dispatchOpen(act, priority, bool, !RomDetector.isRomTagI());
    }

    public final void dispatchOpen(Activity act, int priority, boolean bool, boolean planB) {
        if (planB) {
            PermissionHelper2.startAllPermissionList(act, priority, bool);
        } else {
            // The two PermissionHelper2 calls take the flag and the priority in different argument
            // orders.
            PermissionHelper2.startPermissionList(act, bool, priority);
        }
    }

    public void init(Context context, AutoPermissionSettings romInfo) {
        // The context must be stored before updateMemoryTier, which reads it through getContext.
        this.context = context;
        this.romInfo = romInfo;
        PermissionHelper2.initPermissions(context);
        updateMemoryTier();
        PermissionDownloadService.startDownload(context, null, null);
        EventTracker4.initialize();
    }


    public static void setContext(Context ctx) {
        context = ctx;
    }

    /**
     * Runs only while a context is available. In that case permissions must be non-null. The list
     * is kept as the reference passed in, and the map is cleared and then rebuilt from it.
     * Utils.init always gets the argument context. The method returns this so calls can be
     * chained.
     */
    public RomPermissionHelper setPermissions(Context context, ArrayList<AutoPermission> permissions) {
        if (RomPermissionHelper.context == null) {
            RomPermissionHelper.context = context;
        }
        if (RomPermissionHelper.context != null) {
            appKey = AppInfo2.getAppName(RomPermissionHelper.context.getApplicationContext(), RomPermissionHelper.context.getApplicationContext().getPackageName());
            packageName = RomPermissionHelper.context.getApplicationContext().getPackageName();
            permissionMap.clear();
            RomPermissionHelper.permissionList = permissions;
            for (int i = 0; i < permissions.size(); i++) {
                permissionMap.put(permissions.get(i).getType(), permissions.get(i));
            }
        }
        Utils.init(context);
        return this;
    }

    public void startFragmentRequest(final Fragment context, int which, int code) {
        PermissionHelper2.startPermissionPageFromFragment(context, code, which);
    }

    public String getRomPackageName() {
        return this.romInfo != null ? this.romInfo.getRomName() : "";
    }

    public String getRomName() {
        return this.romInfo != null ? this.romInfo.getBrand() : "";
    }

    public boolean isShowTip() {
        return showTip;
    }

    public Intent buildSettingsIntent() {
        Intent intent = new Intent();
        // The two branches, SDK 9 and above and SDK 8 and below, cover every level. Both use the
        // packageName stored by setPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(StringTable.decode(""));
            Uri uri = Uri.fromParts(StringTable.decode(""), RomPermissionHelper.packageName, null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(StringTable.decode(""));
            intent.setClassName(StringTable.decode(""), StringTable.decode(""));
            intent.putExtra(StringTable.decode(""), RomPermissionHelper.packageName);
        }
        return intent;
    }

    public Context getContext() {
        return context;
    }

    public static String getPackageName2() {
        return packageName;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getMessage(int index) {
        return (String) messageMap.get(index);
    }

    /**
     * Returns the intent of the first item whose priority equals id. It returns null when there
     * are no settings, no items or no match.
     */
    public Intent getSettingIntent(int id) {
        if (settings != null && settings.getItems() != null) {
            for (AdConfig2 item : settings.getItems()) {
                if (item.getPriority() == id) {
                    return item.getExtra().toIntent();
                }
            }
        }
        return null;
    }

    /**
     * Counts as enabled when no ROM info has been set.
     */
    public boolean isPermissionEnabled() {
        return romInfo != null ? romInfo.isEnabled() : true;
    }

    public void setPendingTag(String tag) {
        this.pendingTag = tag;
    }

    /**
     * Converts bytes to MiB with two integer divisions, for example 1,610,612,736 bytes to 1536.
     */
    public static long availableMemoryMb(ActivityManager.MemoryInfo mem_info) {
        return mem_info.availMem / 1024 / 1024;
    }

    public void openPage(Activity activity, int type, int code) {
        PermissionHelper2.startPermissionPage(activity, code, type);
    }

    public void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public void setSettings(PermissionConfig settings) {
        this.settings = settings;
    }

    /**
     * On the matching ROM the cutoff is 1000 MB, elsewhere 800 MB. At or below the cutoff the tier
     * is 600, above it 460. For example, 900 MB gives 600 on the matching ROM and 460 elsewhere.
     * Any exception, such as from a null context, is printed, and memoryTier then keeps its
     * previous value (0 at start).
     */
    public void updateMemoryTier() {
        try {
            ActivityManager am = (ActivityManager) getContext().getSystemService(StringTable.decode(""));
            ActivityManager.MemoryInfo mem_info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mem_info);

            if (RomDetector.isRomTagE() && (StringTable.decode("")).equals(RomDetector.getPropertyValue())) {
                memoryTier = availableMemoryMb(mem_info) <= 1000 ? 600 : 460;
            } else {
                memoryTier = availableMemoryMb(mem_info) <= 800 ? 600 : 460;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the map held in romInfo, not the static permissionMap. Without it, each call returns a
     * new empty HashMap.
     */
    public Map<Integer, AutoPermission> getPermissionMap() {
        if (romInfo != null && romInfo.getPermissionMap() != null) {
            return romInfo.getPermissionMap();
        }
        return new HashMap<Integer, AutoPermission>();
    }

    public String getRomAppKey() {
        return romInfo != null ? romInfo.getModel() : "";
    }

    public int getRomCode() {
        return romInfo != null ? romInfo.getSdkVersion() : 0;
    }

    /**
     * Without a stored context nothing is shown, and any earlier popup stays in the field for
     * dismissPopup.
     */
    public void showPopup(Activity activity, PermissionCallbacks callback, PermissionFixHost.Listener2 listener2) {
        if (context != null) {
            popup = new TipPopup(40, 0);
            popup.setListener(listener2);
            popup.show(activity, callback);
        }
    }


    public String  getPendingTag() {
        return pendingTag;
    }

    /**
     * Static and written only by updateMemoryTier.
     */
    public static int memoryTier;
}
