/*
 * Loads a JSON permission configuration on a background thread and picks the permission lists that
 * apply to the running device. loadConfig prefers a config file in the config directory, used when
 * a permission check passes and the file is readable, and falls back to a bundled asset. It parses
 * the input with Gson into a PermissionConfig and walks its match items in order. matchesRom
 * decides each item by checking its feature items, routing each by key to the ROM version, OS
 * version, ROM name or ROM detector check. Every outcome, errors included, is posted to the
 * callback through HandlerUtils.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.test.rommatch.entity.FeatureItem;
import com.test.rommatch.entity.MatchItem;
import com.test.rommatch.entity.PermissionConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RomPermissionLoader {
    /**
     * A null item counts as a match, and so does an item whose feature list is empty, because the
     * loop never runs. Otherwise every feature must pass, and the first failing feature returns
     * false at once.
     */
    public static boolean matchesRom(MatchItem matchItem) {
        if (matchItem == null) {
            return true;
        }

        for (FeatureItem featureItem : matchItem.getFeature_items()) {
            String key = featureItem.getKey();
            // Feature keys without a known check are skipped
            boolean systemOSCheck = true;

            // The hash code only picks a candidate branch and equals confirms it. A different key
            // with a colliding hash fails equals and keeps the default true, just like an
            // unrecognised key.
            switch (key.hashCode()) {
                case -1627656662:
                    if (key.equals(StringDecoder.decode(""))) {
                        systemOSCheck = matchesRomVersion(featureItem);
                    }
                    break;
                case -290659267:
                    if (key.equals(StringDecoder.decode(""))) {
                        systemOSCheck = matchesOsVersion(featureItem);
                    }
                    break;
                case -40165511:
                    if (key.equals(StringDecoder.decode(""))) {
                        systemOSCheck = matchesStringCondition(featureItem);
                    }
                    break;
                case 113104:
                    if (key.equals(StringDecoder.decode(""))) {
                        systemOSCheck = matchesValueCheck(featureItem);
                    }
                    break;
                default:
                    break;
            }

            if (!systemOSCheck) {
                return false;
            }
        }
        return true;
    }
    /**
     * Returns at once; all work runs on AsyncTask's shared thread pool and results reach the
     * callback only through HandlerUtils.post, so the callback never runs before this method
     * returns. Each use of the callback is guarded by a null check.
     */
    public static void loadConfig(Context context, final ResultConsumer<ResponseCallback<Map<String, List<Integer>>>> callback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(()->{
            InputStream inputStream = null;
            try {
                // The external file is used only when the permission check passes and the file
                // exists and is readable. In every other case inputStream stays null and the asset
                // fallback below is tried.
                if (PermissionHelper2.hasPermission(StringDecoder.decode(""), context)) {
                    File file = new File(FileUtils2.getConfigDir(), StringDecoder.decode(""));
                    if (file.exists() && file.canRead()) {
                        inputStream = new FileInputStream(file);
                    }
                }

                if (inputStream == null) {
                    AssetManager assets = context.getAssets();
                    if (assets != null) {
                        inputStream = assets.open(StringDecoder.decode(""));
                    }
                }

                // With neither source opened, the callback receives an empty response and the task
                // ends.
                if (inputStream == null && callback != null) {
                    HandlerUtils.post(()->callback.accept(ResponseCallback.empty()));
                    return;
                }

                InputStreamReader streamReader = new InputStreamReader(inputStream);
                Gson gson = new Gson();
                // A null result from Gson skips the matching loop and falls through to the empty
                // response below.
                PermissionConfig permissionConfig = gson.fromJson(streamReader, PermissionConfig.class);
                if (permissionConfig != null) {
                    Map<String, List<Integer>> permissionMap = new HashMap<>();
                    List<MatchItem> matchItems = permissionConfig.getMatch_items();
                    // Items are tried in file order and only the first one that matchesRom accepts
                    // is used. Later matching items are ignored, so their order in the config sets
                    // their priority.
                    for (MatchItem matchItem : matchItems) {
                        if (matchesRom(matchItem)) {
                            // Both lists go into one map under two separate keys: the item's
                            // permissions and its full permission list.
                            permissionMap.put(StringDecoder.decode(""), matchItem.getPermissions());
                            permissionMap.put(StringDecoder.decode(""), matchItem.getAllpermissions());
                            if (callback != null){
                                HandlerUtils.post(()->callback.accept(ResponseCallback.ok(permissionMap)));
                            }
                            // Returning here skips the empty-response post below, so a run that
                            // finds a match posts only the ok response.
                            return;
                        }
                    }
                }

                if (callback != null){
                    HandlerUtils.post(()->callback.accept(ResponseCallback.empty()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null){
                    HandlerUtils.post(()->callback.accept(ResponseCallback.empty()));
                }
            }
        });
    }
    /**
     * Checks the value against RomDetector.isRomMatch under one of three conditions: a list form
     * that splits the value and succeeds when any part matches, a single-value match, and its
     * negation. An unknown condition returns false, while an unknown key in matchesRom passes.
     */
    public static boolean matchesValueCheck(FeatureItem FeatureItem) {
        String key = FeatureItem.getKey();
        String value = FeatureItem.getValue();
        String condition = FeatureItem.getCondition();
        switch (condition.hashCode()) {
            case -567445985:
                if (condition.equals(StringDecoder.decode(""))) {
                    String[] values = value.split(StringDecoder.decode(""));
                    if(values!=null){
                        List<String> valueList = Arrays.asList(values);
                        if(valueList!=null){
                            for (String v: valueList){
                                // Returns on the first part that matches. If none match, control
                                // breaks out of the switch and reaches the false at the end.
                                if (RomDetector.isRomMatch(v)){
                                    return true;
                                }
                            }
                        }
                    }
                }
                break;
            case -1295482945:
                if (condition.equals(StringDecoder.decode(""))) {
                    return RomDetector.isRomMatch(value);
                }
                break;
            case 3511:
                if (condition.equals(StringDecoder.decode(""))) {
                    return !RomDetector.isRomMatch(value);
                }
                break;
            default:
                break;
        }
        return false;
    }
    public static boolean matchesOsVersion(FeatureItem FeatureItem) {
        String key = FeatureItem.getKey();
        String value = FeatureItem.getValue();
        String condition = FeatureItem.getCondition();
        // The OS version code comes from the context held by RomPermissionHelper.getInstance().
        // The conditions cover list membership, string equality, and the numeric comparisons <,
        // <=, >, >= and !=.
        int versionCode = PermissionConstants2.getOsVersion(RomPermissionHelper.getInstance().getContext());
        switch (condition.hashCode()) {
            case -567445985:
                if (condition.equals(StringDecoder.decode(""))) {
                    String[] values = value.split(StringDecoder.decode(""));
                    if(values!=null){
                        List<String> valueList = Arrays.asList(values);
                        // Membership compares decimal strings, so listed parts must be written
                        // exactly as String.valueOf prints the code: code 12 matches a part "12"
                        // but not "012" or " 12".
                        return valueList != null && valueList.contains(String.valueOf(versionCode));
                    }
                }
                break;
            case -1295482945:
                if (condition.equals(StringDecoder.decode(""))) {
                    // TextUtils.equals treats two nulls as equal. A null value against the version
                    // string is simply unequal rather than an error.
                    return TextUtils.equals(value, String.valueOf(versionCode));
                }
                break;
            case 3318169:
                if (condition.equals(StringDecoder.decode(""))) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric value. Inside
                    // loadConfig that lands in its catch and yields an empty response. With value
                    // "12", code 11 gives true and code 12 gives false.
                    return versionCode < Integer.valueOf(value);
                }
                break;
            case 3449:
                if (condition.equals(StringDecoder.decode(""))) {
                    return versionCode <= Integer.valueOf(value);
                }
                break;
            case 283601914:
                if (condition.equals(StringDecoder.decode(""))) {
                    return versionCode > Integer.valueOf(value);
                }
                break;
            case 3294:
                if (condition.equals(StringDecoder.decode(""))) {
                    return versionCode >= Integer.valueOf(value);
                }
                break;
            case 3511:
                if (condition.equals(StringDecoder.decode(""))) {
                    // This branch compares ints while the equality branch compares strings. For
                    // the value "029" and code 29, both this condition and the equality condition
                    // are false.
                    return versionCode != Integer.valueOf(value);
                }
                break;
            default:
                break;
        }
        return false;
    }

    // 检测字符串 匹配情况
    public static boolean matchesStringCondition(FeatureItem FeatureItem) {
        String key = FeatureItem.getKey();
        String value = FeatureItem.getValue();
        String condition = FeatureItem.getCondition();
        // The ROM name is compared as text, so only list membership, equality and inequality are
        // handled; every other condition reaches the false at the end.
        String romName = PermissionConstants2.getRomName();
        switch (condition.hashCode()) {
            case -567445985:
                if (condition.equals(StringDecoder.decode(""))) {
                    String[] values = value.split(StringDecoder.decode(""));
                    if (values != null) {
                        List<String> arrays = Arrays.asList(values);
                        return arrays != null && arrays.contains(romName);
                    }
                    return false;
                }
                break;
            case -1295482945:
                if (condition.equals(StringDecoder.decode(""))) {
                    // Inequality below is the exact negation of this check, so for a given value
                    // exactly one of those two conditions holds.
                    return TextUtils.equals(value, romName);
                }
                break;
            case 3511:
                if (condition.equals(StringDecoder.decode(""))) {
                    return !TextUtils.equals(value, romName);
                }
                break;
            default:
                break;
        }
        return false;
    }

    public static boolean matchesRomVersion(FeatureItem FeatureItem) {
        String key = FeatureItem.getKey();
        String value = FeatureItem.getValue();
        String condition = FeatureItem.getCondition();
        // Same conditions and comparisons as matchesOsVersion, but against
        // PermissionConstants2.getSdkVersion(), which is called without a context.
        int versionCode = PermissionConstants2.getSdkVersion();
        switch (condition.hashCode()) {
            case -567445985:
                if (condition.equals(StringDecoder.decode(""))) {
                    String[] values = value.split(StringDecoder.decode(""));
                    if (values != null) {
                        List<String> arrays = Arrays.asList(values);
                        return arrays != null && arrays.contains(String.valueOf(versionCode));
                    }
                }
                break;
            case -1295482945:
                if (condition.equals(StringDecoder.decode(""))) {
                    return TextUtils.equals(value, String.valueOf(versionCode));
                }
                break;
            case 3318169:
                if (condition.equals(StringDecoder.decode(""))) {
                    // With value "30", SDK 29 passes and SDK 30 fails here; the <= branch accepts
                    // both.
                    return versionCode < Integer.valueOf(value);
                }
                break;
            case 3449:
                if (condition.equals(StringDecoder.decode(""))) {
                    return versionCode <= Integer.valueOf(value);
                }
                break;
            case 283601914:
                if (condition.equals(StringDecoder.decode(""))) {
                    return versionCode > Integer.valueOf(value);
                }
                break;
            case 3294:
                if (condition.equals(StringDecoder.decode(""))) {
                    return versionCode >= Integer.valueOf(value);
                }
                break;
            case 3511:
                if (condition.equals(StringDecoder.decode(""))) {
                    // As in matchesOsVersion, a value with leading zeros counts as equal here
                    // while the string equality branch rejects it, so "029" against SDK 29 fails
                    // both conditions.
                    return versionCode != Integer.valueOf(value);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
