// Stand-in for the GDT (Tencent Ads) SDK's entry point (com.qq.e.comm.managers.GDTAdSdk): not served.
// init() only records that it ran; its manager has no buyer id and no SDK info (null): the server-side bid ends in the caller's own "no buyer id" path.
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManger MANAGER = new GDTAdManger();
    private static boolean initialized;

    /** Initialises the SDK for the app id (nothing else happens: no ad ever loads) */
    public static void init(Context context, String appId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static GDTAdManger getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManger {
        public String getBuyerId(Map<String, Object> extra) {
            return null;
        }

        public String getSDKInfo(String posId) {
            return null;
        }
    }
}
