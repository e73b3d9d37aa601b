package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.ads.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the GDT (Tencent Ads) SDK's banner view (not served): only the called members; a load answers
 * "no fill" through the listener's onNoAD on the main thread, so the view stays empty and has no price.
 */
public class UnifiedBannerView extends FrameLayout {
    static final int NO_FILL = 5004;

    private final String posId;
    private final UnifiedBannerADListener listener;
    private final String token;
    private int refreshSeconds;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> tags, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) {
                listener.onNoAD(new AdError(NO_FILL, "no fill"));
            }
        });
    }

    /** Nothing was loaded: no price. */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        destroyed = true;
    }
}
