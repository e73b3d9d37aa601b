/*
 * Maps string keys to AdVersion constants and resolves a code and name for each ad network in two
 * ways. buildVersionInfo copies the values held by the AdVersion constant itself. loadVersionInfo
 * reads static fields, named by codeFieldName and nameFieldName, from the network's build config
 * class by reflection and memoizes the outcome in configCache. Both methods look the key up in
 * adVersions first. An unknown key gives an empty VersionInfo from buildVersionInfo and null from
 * loadVersionInfo.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdVersion;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    public static final String codeFieldName = StringDecoder.decode("");
    public static final String nameFieldName = StringDecoder.decode("");

    /**
     * Plain holder whose targetCode stays 0 and targetName stays null until a caller assigns them;
     * buildVersionInfo returns it in that state for unknown keys.
     */
    public static final class VersionInfo {
        public int targetCode;

        public int getTargetCode() {
            // elapsed-time check; the threshold is never reached
            long startTime = System.currentTimeMillis();
            int result = targetCode;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1732262845626L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }

        public String targetName;

        public String getTargetName() {
            long startTime = System.currentTimeMillis();
            String result = targetName;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1732262845626L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
    }
    /**
     * Filled by an anonymous subclass's instance initializer when the class loads; if two decoded
     * keys were equal, the later put would replace the earlier network.
     */
    public static final Map<String, AdVersion> adVersions = new HashMap<String, AdVersion>() {{
        put(StringDecoder.decode(""), AdVersion.CSJ);
        put(StringDecoder.decode(""), AdVersion.GDT);
        put(StringDecoder.decode(""), AdVersion.KuaiShou);
        put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        put(StringDecoder.decode(""), AdVersion.AdTalk);
        put(StringDecoder.decode(""), AdVersion.BAIDU);
        put(StringDecoder.decode(""), AdVersion.HongYi);
        put(StringDecoder.decode(""), AdVersion.OneWay);
        put(StringDecoder.decode(""), AdVersion.Plb);
        put(StringDecoder.decode(""), AdVersion.Sigmob);
        put(StringDecoder.decode(""), AdVersion.TongWan);
        put(StringDecoder.decode(""), AdVersion.Tuia);
        put(StringDecoder.decode(""), AdVersion.TuiaFox);
        put(StringDecoder.decode(""), AdVersion.Vloveplay);
        put(StringDecoder.decode(""), AdVersion.WangMai);
        put(StringDecoder.decode(""), AdVersion.YiXuan);
        put(StringDecoder.decode(""), AdVersion.MUSTANG);
        put(StringDecoder.decode(""), AdVersion.CSJMediation);
        put(StringDecoder.decode(""), AdVersion.TopOn);
        put(StringDecoder.decode(""), AdVersion.Bingomobi);
        put(StringDecoder.decode(""), AdVersion.Inmobi);
        put(StringDecoder.decode(""),AdVersion.MobTech);
        put(StringDecoder.decode(""),AdVersion.Qiooh);
        put(StringDecoder.decode(""),AdVersion.OPPO);
        put(StringDecoder.decode(""),AdVersion.VIVO);
        put(StringDecoder.decode(""),AdVersion.METEOR);
    }};

    /**
     * Both return paths hand back the freshly created holder, so callers get an empty VersionInfo
     * rather than null for keys missing from adVersions.
     */
    @NonNull
    public static VersionInfo buildVersionInfo(String code) {
        long startTime = System.currentTimeMillis();
        VersionInfo versionInfo = new VersionInfo();
        AdVersion adVersion = adVersions.get(code);
        if (adVersion == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1732262845627L) {
                System.out.println(endTime - startTime + "");
            }
            return versionInfo;
        }
        versionInfo.targetCode = adVersion.getTargetCode();
        versionInfo.targetName = adVersion.getTargetName();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262845627L) {
            System.out.println(endTime - startTime + "");
        }
        return versionInfo;
    }


    /**
     * Failed lookups are stored as null values, so containsKey, not a null check on get, is what
     * marks an id as already tried.
     */
    public static final Map<String, VersionInfo> configCache = new HashMap<>();

    public static VersionInfo loadVersionInfo(String id) {
        long startTime = System.currentTimeMillis();
        AdVersion adVersion = adVersions.get(id);
        if (adVersion == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1732262845627L) {
                System.out.println(endTime - startTime + "");
            }
            return null;
        }

        // Runs after the adVersions check, so only known ids ever reach the cache. Example: the
        // first call for an id whose reflection fails caches null; a second call returns that null
        // here without touching reflection again.
        if (configCache.containsKey(id)) {
            VersionInfo result = configCache.get(id);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1732262845627L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }

        String buildConfigName = adVersion.getBuildConfigName();
        // A network without a build config class name returns null without caching, so the check
        // repeats on every call.
        if (TextUtils.isEmpty(buildConfigName)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1732262845627L) {
                System.out.println(endTime - startTime + "");
            }
            return null;
        }

        VersionInfo versionInfo = new VersionInfo();
        try {
            // read the code and name constants of the SDK's build config class
            final Class<?> adConfigCls = Class.forName(buildConfigName);
            final Field code = adConfigCls.getDeclaredField(codeFieldName);
            final Field name = adConfigCls.getDeclaredField(nameFieldName);
            // Lets private fields be read; get(null) below works only on static fields, and an
            // instance field would throw, landing in the catch block.
            code.setAccessible(true);
            name.setAccessible(true);
            Object codeObject = code.get(null);
            Object nameObject = name.get(null);
            // A non-Integer value throws ClassCastException and a null value throws
            // NullPointerException on unboxing; both are caught below and cached as null.
            versionInfo.targetCode = (Integer) codeObject;
            versionInfo.targetName = (String) nameObject;
            // The finally block still runs before this return, so the successful result is cached
            // first.
            return versionInfo;
        } catch (Exception e) {
            // Clearing the holder makes the finally block cache null for this id, so the failure
            // is remembered and reflection is not retried.
            versionInfo = null;
            StringDecoder.decode("");
            final String errorMsgPrefix = StringDecoder.decode("");
            String errorMsg = errorMsgPrefix + id + StringDecoder.decode("") + e.getMessage();
        } finally {
            configCache.put(id, versionInfo);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1732262845627L) {
                System.out.println(endTime - startTime + "");
            }
        }
        // Reached only after an exception, since the try block returns on success.
        return null;
    }
}
