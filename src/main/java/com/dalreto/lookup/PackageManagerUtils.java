package com.dalreto.lookup;

/**
 * Another name of DeviceInfo (getPackageManager).
 */
public class PackageManagerUtils extends DeviceInfo {
}
