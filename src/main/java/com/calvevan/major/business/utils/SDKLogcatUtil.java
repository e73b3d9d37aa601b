/*
 * Keeps one process-wide SdkType: null until init, then whatever the latest init passed.
 */
package com.calvevan.major.business.utils;

/**
 * 记下输出 logcat 日志的 SDK
 */
public class SDKLogcatUtil {

    public enum SdkType {
        SCENE
    }

    public static SdkType sdkType;

    public static void init(SdkType type) {
        sdkType = type;
    }
}
