package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's entry point (not served): init records that it ran, and it hands out the
 * ad manager. The stand-in SDK
 * loads no ads: every load ends in its listener's error callback ("no fill").
 */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    private static boolean initialized;

    /** Initialises the SDK for the config's app id (nothing else happens: no ad ever loads) */
    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
