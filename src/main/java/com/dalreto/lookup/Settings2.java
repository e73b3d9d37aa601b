/*
 * Holds the SDK's settings in static fields for the whole process. loadFromDatabase sets the app
 * context and package name, and init then fills the stored fields from the shared cache.
 * applyRules parses rulesJson into rules, and readers such as ContextUtils.getString call it on
 * demand while rules is null. toJson exports a few fields, writing nulls as empty strings.
 */
package com.dalreto.lookup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * The id SDK's settings, held in memory and kept in the EncryptedCache (ConfigStore is another name of it).
 */
public class Settings2 {
    public static Context appContext;
    public static String packageName;
    public static Bundle pendingArgs;
    public static String buildInfo;
    public static String lastError;
    public static SecretKey aesKey;
    public static IvParameterSpec aesIv;
    public static String sessionId;
    public static String clientId;
    public static String sessionKey;
    public static String cachedKey;
    public static String pendingBody;
    public static String ticket;
    public static String region;
    public static String accountId;
    public static String userName;
    public static String serverUrl;
    public static String channel;
    public static String expiryConfig;
    public static String rulesJson;
    public static JSONObject rules;
    public static boolean enabled;
    public static int sessionTtl;
    public static int stateVersion;
    public static int retryCount;
    public static int refreshInterval;
    public static int permissionState;

    public static void loadFromDatabase(Context context) {
        // Keeps the application context rather than the context passed in, so an Activity given
        // here is not held by this static field.
        appContext = context.getApplicationContext();
        // A package name set before this call is kept as it is.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        init(Dispatcher.Holder.instance.storage);
    }

    /** Reads the stored values (the keys the cache writes them under). */
    public static void init(EncryptedCache storage) {
        storage.loadStep();
        storage.loadQuality();
        storage.loadCounter();
        aesKey = storage.loadKey();
        aesIv = storage.loadIv();
        accountId = storage.loadValue(11);
        userName = storage.loadValue(12);
        serverUrl = storage.loadValue(15);
        rulesJson = storage.loadValue(19);
        channel = storage.loadValue(21);
        expiryConfig = storage.loadValue(22);
        // Parses rules again from the rulesJson just loaded, so after init, rules always matches
        // the stored text.
        applyRules();
    }

    public static void applyRules() {
        try {
            // Empty text gives null rules without any error; text that is not valid JSON is logged
            // and also gives null.
            rules = TextUtils.isEmpty(rulesJson) ? null : new JSONObject(rulesJson);
        } catch (Exception e) {
            rules = null;
            Logger3.warnThrowable(e);
        }
    }

    public static String stripSuffix(String id) {
        if (id == null) {
            return "";
        }
        // Cuts at the last occurrence of the marker. An id with no marker, or whose only marker is
        // at position 0, is returned unchanged.
        int end = id.lastIndexOf(StringDecoder.decode(""));
        return end > 0 ? id.substring(0, end) : id;
    }

    public static String toJson() {
        JSONObject json = new JSONObject();
        try {
            // Each null string is written as "", so all four keys are always present in the
            // output.
            json.put("clientId", clientId == null ? "" : clientId);
            json.put("sessionId", sessionId == null ? "" : sessionId);
            json.put("region", region == null ? "" : region);
            json.put("enabled", enabled);
        } catch (Exception e) {
            Logger3.warnThrowable(e);
        }
        return json.toString();
    }
}
