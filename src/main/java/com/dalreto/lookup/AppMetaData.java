package com.dalreto.lookup;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;

import unnamed.StringDecoder;

public class AppMetaData {
    public static JSONArray getMetaValues() {
        JSONArray appKeys = new JSONArray();
        try {
            Bundle metaData = getMetaData(ConfigStore.appContext);
            if (metaData == null) {
                return appKeys;
            }
            for (String key : metaData.keySet()) {
                if (key.startsWith(StringDecoder.decode(""))) {
                    String appKey = metaData.getString(key);
                    if (!TextUtils.isEmpty(appKey)) {
                        appKeys.put(appKey);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.warnThrowable(e);
        }
        return appKeys;
    }

    public static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        if (ConfigStore.pendingArgs == null) {
            PackageManager pm = ContextUtils.getPackageManager(context.getApplicationContext());
            if (TextUtils.isEmpty(ConfigStore.packageName)) {
                ConfigStore.packageName = context.getPackageName();
            }
            ConfigStore.pendingArgs = pm.getApplicationInfo(ConfigStore.packageName, 128).metaData;
        }
        return ConfigStore.pendingArgs;
    }

    public static void loadChannelId(Context context) {
        try {
            ConfigStore.lastError = getMetaData(context).getString(StringDecoder.decode(""));
            LogUtil.verbose(StringDecoder.decode("") + ConfigStore.lastError + StringDecoder.decode(""));
        } catch (Exception e) {
            LogUtil.warnThrowable(e);
        }
    }

    public static String getAppId(Context context) throws Exception {
        String appId;
        if (TextUtils.isEmpty(ConfigStore.buildInfo)) {
            if (context == null) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            try {
                appId = getMetaData(context).getString(StringDecoder.decode(""));
            } catch (Exception e) {
                LogUtil.warnThrowable(e);
                appId = null;
            }
            if (TextUtils.isEmpty(appId)) {
                if (ConfigStore.lastError == null) {
                    loadChannelId(context);
                }
                if (!TextUtils.isEmpty(ConfigStore.lastError)) {
                    if (TextUtils.isEmpty(ConfigStore.packageName)) {
                        ConfigStore.packageName = context.getPackageName();
                    }
                    appId = a(ConfigStore.packageName);
                } else {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
            }
            return appId.trim();
        }
        return ConfigStore.buildInfo.trim();
    }

    @Java2C.Method2C
    private static native String a(String packageName) throws NoSuchAlgorithmException, InvalidKeyException;

    @Java2C.Method2C
    private static native String b();
}
