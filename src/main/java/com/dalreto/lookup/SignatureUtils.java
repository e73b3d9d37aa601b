/*
 * Returns the signing certificates of an installed package, using the package manager of
 * Settings2.appContext. An unknown package throws NameNotFoundException to the caller.
 */
package com.dalreto.lookup;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureUtils {
    // The signing certificates of an installed package
    public static Signature[] getSignatures(String packageName) throws PackageManager.NameNotFoundException {
        return Settings2.appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
