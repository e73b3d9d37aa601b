package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's ad manager (not served): makes the loaders. No plugin is present, so
 * there is no plugin version and no bidding token (null).
 */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    /** The SDK's client-side bidding token for a slot; the stand-in has none. */
    public String getBiddingToken(AdSlot adSlot, boolean useS2S, int adType) {
        return null;
    }

    public String getPluginVersion() {
        return null;
    }
}
