/*
 * Looks up an installed package's PackageInfo through the PackageManager that DeviceInfo returns
 * for Settings2.appContext. That context must be set first, for example by
 * Settings2.loadFromDatabase. An unknown package name throws NameNotFoundException to the caller.
 */
package com.dalreto.lookup;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package info of an installed package, through the SDK's context.
 */
public class PackageInfoUtils {
    public static PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return DeviceInfo.getPackageManager(Settings2.appContext).getPackageInfo(packageName, flags);
    }
}
