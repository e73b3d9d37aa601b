/*
 * Builds lists of AutoPermission entries, keyed by integer types, and opens PermissionListActivity
 * to show them. initPermissions fills the shared static lists selectedPermissions and
 * allPermissions, either from a loaded config or, when that config is empty, from the device
 * checks in this class. It then passes allPermissions to RomPermissionHelper and sets initialized.
 * startPermissionList, startAllPermissionList and checkPermissionStates read those lists, so they
 * see whatever the last completed load stored. The device checks combine RomDetector tags, the SDK
 * level and Build.MODEL to decide which types apply.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionHelper2 {
    /**
     * Intent extra keys that PermissionListActivity reads: one for a list of permissions, one for
     * a single type.
     */
    public static final String EXTRA_PERMISSION_LIST = SD.decode("");

    public static final String EXTRA_PERMISSION_TYPE = SD.decode("");

    public static final String TAG = PermissionHelper2.class.getSimpleName();

    /**
     * Filled by initPermissions. Until that load completes it is empty, so checkPermissionStates
     * returns an empty map and isAllPermissionsGranted returns true.
     */
    public static ArrayList<AutoPermission> selectedPermissions = new ArrayList<>();

    public static ArrayList<AutoPermission> allPermissions = new ArrayList<>();

    public static Map<String, List<String>> romPermissions = new HashMap<>();

    public static List<String> reservedList = new ArrayList<>();

    /**
     * Set to true only at the end of the loadConfig callback and not reset in this class. Callers
     * can check isInitialized before trusting the lists.
     */
    public static boolean initialized = false;

    static {
        // Which entries this map holds depends on the SDK level when the class loads. The second
        // list gets two more entries from API 26, and the last key is added only from API 29.
        List<String> xm = new ArrayList<>();
        xm.add(SD.decode(""));
        xm.add(SD.decode(""));
        romPermissions.put(SD.decode(""), xm);
        List<String> xmm = new ArrayList<>();
        xmm.add(SD.decode(""));
        xmm.add(SD.decode(""));
        xmm.add(SD.decode(""));
        xmm.add(SD.decode(""));
        xmm.add(SD.decode(""));
        if (Build.VERSION.SDK_INT >= 26) {
            xmm.add(SD.decode(""));
            xmm.add(SD.decode(""));
        }
        romPermissions.put(SD.decode(""), xmm);
        List<String> mi = new ArrayList<>();
        mi.add(SD.decode(""));
        mi.add(SD.decode(""));
        mi.add(SD.decode(""));
        romPermissions.put(SD.decode(""), mi);
        if (Build.VERSION.SDK_INT >= 29) {
            List<String> hua = new ArrayList<>();
            hua.add(SD.decode(""));
            romPermissions.put(SD.decode(""), hua);
        }
    }

    /**
     * Sends the current selectedPermissions to the activity. The boolean travels under
     * Constants.TAG, and the result comes back to the activity's onActivityResult with
     * requestCode.
     */
    public static void startPermissionList(Activity activity, boolean requestOnly, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PermissionListActivity.class)
                .putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, selectedPermissions)
                .putExtra(Constants.TAG, requestOnly), requestCode);
    }

    /**
     * Types other than 1, 2, 3, 31, 32 and 100 fall through the switch and return an
     * AutoPermission with no title or icon set.
     */
    public static AutoPermission buildPermission(int type) {
        AutoPermission permission = new AutoPermission(type);
        switch (type) {
            case 32:
                permission.setTitle(SD.decode(""));
                permission.setIconRes(R.mipmap.ic_lockscreen);
                break;
            case 31:
                permission.setTitle(SD.decode(""));
                permission.setIconRes(R.mipmap.ic_permission_list_audio);
                break;
            case 100:
                permission.setTitle(SD.decode(""));
                permission.setIconRes(R.mipmap.ic_permission_list_background_jump);
                break;
            case 3:
                permission.setTitle(SD.decode(""));
                permission.setIconRes(R.mipmap.ic_permission_list_launch);
                break;
            case 2:
                permission.setTitle(SD.decode(""));
                permission.setIconRes(R.mipmap.ic_permission_list_notification);
                break;
            case 1:
                permission.setTitle(SD.decode(""));
                permission.setIconRes(R.mipmap.ic_permission_list_float);
                break;
        }
        return permission;
    }

    /**
     * Takes entries from RomPermissionHelper's map in the fixed order 1, 31, 32, 100, 3, 2. Types
     * 1 and 31 need only be present in the map. The others must also pass their device check, and
     * any type missing from the map is skipped.
     */
    public static ArrayList<AutoPermission> getDefaultPermissions() {
        ArrayList<AutoPermission> permissionList = new ArrayList<>();
        Map<Integer, AutoPermission> permissionMap = RomPermissionHelper.getInstance().getPermissionMap();
        if (permissionMap.containsKey(1)) {
            permissionList.add(permissionMap.get(1));
        }
        if (permissionMap.containsKey(31)) {
            permissionList.add(permissionMap.get(31));
        }
        if (isCustomRom() && permissionMap.containsKey(32)) {
            permissionList.add(permissionMap.get(32));
        }
        if (isBackgroundStartAllowed() && permissionMap.containsKey(100)) {
            permissionList.add(permissionMap.get(100));
        }
        if (isBrandSpecificDevice() && permissionMap.containsKey(3)) {
            permissionList.add(permissionMap.get(3));
        }
        if (canUseFeature() && permissionMap.containsKey(2)) {
            permissionList.add(permissionMap.get(2));
        }
        return permissionList;
    }

    /**
     * Opens the activity for one type, with the Constants.TAG flag fixed to true. No list extra is
     * sent.
     */
    public static void startPermissionPage(Activity activity, int type, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PermissionListActivity.class)
                .putExtra(EXTRA_PERMISSION_TYPE, type)
                .putExtra(Constants.TAG, true), requestCode);
    }

    /**
     * Unlike startPermissionList, this sends allPermissions and adds one more boolean extra set to
     * true.
     */
    public static void startAllPermissionList(Activity activity, int requestCode, boolean onlyShowUnsupport) {
        activity.startActivityForResult(new Intent(activity, PermissionListActivity.class)
                .putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, allPermissions)
                .putExtra(Constants.TAG, onlyShowUnsupport)
                .putExtra(SD.decode(""), true), requestCode);
    }

    /**
     * Returns false as soon as one selected type is not granted. It returns true when every type
     * is granted, including when selectedPermissions is empty.
     */
    public static boolean isAllPermissionsGranted() {
        for (Map.Entry<Integer, Boolean> entry : checkPermissionStates(RomPermissionHelper.getInstance().getContext()).entrySet()) {
            if (!entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * For a RomTagI device, this returns true unless the model is on the exclusion list. It also
     * returns true when the model is null. For RomTagE it returns true, and for any other device
     * false.
     */
    public static boolean isCustomRom() {
        if (RomDetector.isRomTagI()) {
            String model = Build.MODEL;
            if (model == null) return true;
            // Models in this list are excluded
            switch (model.hashCode()) {
                case -1699311443:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case -1641714572:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 222278200:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 341571998:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 341572122:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 341573920:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 1673585583:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 1673585586:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 1673586441:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 1673586497:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 1809209101:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 1835072703:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 1862673438:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 1996052733:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                case 1997994914:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
                    break;
                default:
                    break;
            }
            return true;
        } else if (RomDetector.isRomTagE()) {
            return true;
        }
        return false;
    }

    /**
     * True below API 26 on any device, and from API 26 on only for RomTagB devices.
     * getDefaultPermissions uses it to decide whether type 2 is included.
     */
    public static boolean canUseFeature() {
        return Build.VERSION.SDK_INT < 26 || RomDetector.isRomTagB();
    }

    /**
     * Same extras as startPermissionPage, but the result is delivered to the fragment's
     * onActivityResult rather than the activity's.
     */
    public static void startPermissionPageFromFragment(Fragment fragment, int type, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PermissionListActivity.class)
                .putExtra(EXTRA_PERMISSION_TYPE, type)
                .putExtra(Constants.TAG, true), requestCode);
    }

    /**
     * Work happens in the loadConfig callback, so the lists are not ready when this method
     * returns. initialized marks completion.
     */
    public static void initPermissions(Context context) {
        RomPermissionLoader.loadConfig(context, response -> {
            Map<String, List<Integer>> groups = response.getResponse(new HashMap<>());
            // A non-empty config clears the existing lists in place, so list references callers
            // already hold see the new contents.
            if (!groups.isEmpty()) {
                selectedPermissions.clear();
                allPermissions.clear();
                StringBuilder sb = new StringBuilder();
                Map<Integer, AutoPermission> permissionMap = RomPermissionHelper.getInstance().getPermissionMap();
                if (RomPermissionHelper.getInstance().isRomSupported()) {
                    // The ROM is supported here, so the first config group decides
                    // selectedPermissions. Types absent from RomPermissionHelper's map are
                    // dropped, and a type repeated in the group is added twice.
                    for (Integer type : groups.get(SD.decode(""))) {
                        if (permissionMap.containsKey(type)) {
                            AutoPermission permission = permissionMap.get(type);
                            sb.append(permission.getTitle()).append(" ");
                            selectedPermissions.add(permission);
                        }
                    }
                    String required = SD.decode("") + sb.toString();
                }
                // The builder is reused for the second group's titles, so it is emptied first.
                sb.setLength(0);
                for (Integer type : groups.get(SD.decode(""))) {
                    if (permissionMap.containsKey(type)) {
                        AutoPermission permission = permissionMap.get(type);
                        allPermissions.add(permission);
                        // When the ROM is not supported, the first group is ignored and every
                        // known type from the second group is also selected.
                        if (!RomPermissionHelper.getInstance().isRomSupported()) {
                            selectedPermissions.add(permission);
                        }
                        sb.append(permission.getTitle()).append(" ");
                    }
                }
                String all = SD.decode("") + sb.toString();
            } else {
                // With an empty config, the lists are replaced by new instances. References
                // obtained earlier from getSelectedPermissions or getAllPermissions keep the old
                // contents.
                if (RomPermissionHelper.getInstance().isRomSupported()) {
                    selectedPermissions = getDefaultPermissions();
                } else {
                    selectedPermissions = buildAllPermissions();
                }
                allPermissions = buildAllPermissions();
            }
            // This runs on both branches, so RomPermissionHelper always receives the list that
            // allPermissions points to after the update.
            RomPermissionHelper.getInstance().setPermissions(context, allPermissions);
            initialized = true;
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static ArrayList<AutoPermission> getAllPermissions() {
        return allPermissions;
    }

    /**
     * Builds fresh AutoPermission objects rather than reading RomPermissionHelper's map. Types 1,
     * 31 and 2 are always included, and 32, 100 and 3 depend on device checks.
     */
    public static ArrayList<AutoPermission> buildAllPermissions() {
        ArrayList<AutoPermission> permissionList = new ArrayList<>();
        AutoPermission floatWindow = new AutoPermission(1);
        floatWindow.setTitle(SD.decode(""));
        floatWindow.setIconRes(R.mipmap.ic_permission_list_float);
        permissionList.add(floatWindow);

        AutoPermission backgroundPopup = new AutoPermission(31);
        backgroundPopup.setTitle(SD.decode(""));
        backgroundPopup.setIconRes(R.mipmap.ic_permission_list_audio);
        permissionList.add(backgroundPopup);

        if (isCustomRom()) {
            AutoPermission lockScreen = new AutoPermission(32);
            lockScreen.setTitle(SD.decode(""));
            lockScreen.setIconRes(R.mipmap.ic_lockscreen);
            permissionList.add(lockScreen);
        }
        if (isBackgroundStartAllowed()) {
            AutoPermission backgroundStart = new AutoPermission(100);
            backgroundStart.setTitle(SD.decode(""));
            backgroundStart.setIconRes(R.mipmap.ic_permission_list_background_jump);
            permissionList.add(backgroundStart);
        }
        // This condition reduces to "not RomTagF, or isBrandSpecificDevice". For example, a device
        // that is neither RomTagF nor RomTagB gets type 3 here, but getDefaultPermissions omits
        // type 3 for it because isBrandSpecificDevice returns false.
        if ((RomDetector.isRomTagF() && isBrandSpecificDevice()) || !RomDetector.isRomTagF()) {
            AutoPermission autoStart = new AutoPermission(3);
            autoStart.setTitle(SD.decode(""));
            autoStart.setIconRes(R.mipmap.ic_permission_list_launch);
            permissionList.add(autoStart);
        }
        // Added without a canUseFeature check, unlike in getDefaultPermissions.
        AutoPermission notification = new AutoPermission(2);
        notification.setTitle(SD.decode(""));
        notification.setIconRes(R.mipmap.ic_permission_list_notification);
        permissionList.add(notification);

        return permissionList;
    }

    /**
     * For RomTagF, this returns false only for the one listed model and true otherwise, including
     * when the model is null. It returns true for RomTagB and false for every other device.
     */
    public static boolean isBrandSpecificDevice() {
        if (RomDetector.isRomTagF()) {
            String model = Build.MODEL;
            if (model == null) {
                return true;
            }

            // The single case has no break, but it is the last case, so control leaves the switch
            // and returns true when equals fails.
            switch (model.hashCode()) {
                case 1209989496:
                    if (model.equals(SD.decode(""))) {
                        return false;
                    }
            }
            return true;
        } else if (RomDetector.isRomTagB()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The result of the first check is discarded, so only the second check decides the result.
     */
    public static boolean hasPermission(String permission, Context context) {
        PermissionChecker.checkSelfPermission(context, permission);
        // Below API 23, this returns true without checking. From API 23 on, it returns true only
        // when the check returns 0, PermissionChecker's PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 23 || 0 == PermissionChecker.checkSelfPermission(context, permission);
    }

    public static ArrayList<AutoPermission> getSelectedPermissions() {
        return selectedPermissions;
    }

    /**
     * True only for a RomTagI device that DeviceUtils2 does not flag, at API 23 or lower, for
     * types 3, 32, 100 or 1. For example, type 2 on such a device returns false.
     */
    public static boolean isUnsupportedOnOldSdk(int type) {
        if (RomDetector.isRomTagI()) {
            if (DeviceUtils2.isUnsupportedDevice()) {
                return false;
            }
            if (Build.VERSION.SDK_INT <= 23) {
                if (type == 3 || type == 32 || type == 100 || type == 1) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * For RomTagI, API 23 gives false and API 24 gives true. This matches isUnsupportedOnOldSdk,
     * which reports type 100 as unsupported at API 23 or lower.
     */
    public static boolean isBackgroundStartAllowed() {
        if (RomDetector.isRomTagE()) {
            return true;
        }
        if (RomDetector.isRomTagI()) {
            return Build.VERSION.SDK_INT > 23;
        }
        return false;
    }

    /**
     * Keys are permission types, so duplicate selected entries collapse into one key. A type
     * counts as granted only when checkOpMode, called with 2 as its third argument, returns 3.
     */
    public static Map<Integer, Boolean> checkPermissionStates(Context context) {
        Map<Integer, Boolean> result = new HashMap<>();
        for (AutoPermission permission : selectedPermissions) {
            result.put(permission.getType(), AppOpsHelper.checkOpMode(context, permission.getType(), 2) == 3);
        }
        return result;
    }
}
