// Stand-in for the GDT (Tencent Ads) SDK's status (com.qq.e.comm.managers.status.SDKStatus): not served; no plugin is loaded (version 0).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static int getPluginVersion() {
        return 0;
    }
}
