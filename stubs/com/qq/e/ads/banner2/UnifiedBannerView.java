// Stand-in for the GDT (Tencent Ads) SDK's banner view (com.qq.e.ads.banner2.UnifiedBannerView): not served.
// An empty FrameLayout; loadAD() answers the listener's onNoAD with the SDK's "no ad" error on the main thread.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> extra, String token) {
        this(activity, posId, listener);
    }

    /**
     * Ignored here, so the banner never refreshes, unlike the GDT banner, which reloads on the
     * interval it is given.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        LiteAbstractAD.postNoAd(() -> listener.onNoAD(LiteAbstractAD.noAdError()));
    }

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

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
    }
}
