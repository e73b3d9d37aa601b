package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT (Tencent Ads) SDK's LiteAbstractAD, the base of its ad objects (splash, reward video,
 * interstitial), which no registry serves. Only the bidding members the app calls: the ad's price, price level
 * and extra info as set by a load (the stand-in never loads an ad, so no price: -1, null, empty), and the
 * win / loss notices, which it keeps.
 */
public abstract class LiteAbstractAD {
    protected int ecpm = -1;
    protected String ecpmLevel;
    protected final Map<String, Object> extraInfo = new HashMap<>();
    protected int winPrice = -1;
    protected int lossPrice = -1;
    protected int lossReason;
    protected String winnerId;

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossReason = reason;
        winnerId = adnId;
    }
}
