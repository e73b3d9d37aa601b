/*
 * Reads each reward field from the Bundle by its TTRewardVideoAd key on every call, so nothing is
 * cached here. Bundle gives 0 for a missing int key and null for a missing string key.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频发奖回调（onRewardArrived）带来的附加信息：奖励名称、数量、交易号，发奖失败时的错误码与信息
 */
public class RewardArrivedData {

    public final Bundle extraInfo;

    public RewardArrivedData(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getRewardName() {
        return extraInfo.getString(TTRewardVideoAd.KEY_REWARD_NAME);
    }

    public int getRewardAmount() {
        return extraInfo.getInt(TTRewardVideoAd.KEY_REWARD_AMOUNT);
    }

    public String getTradeId() {
        return extraInfo.getString(TTRewardVideoAd.KEY_TRADE_ID);
    }

    public int getErrorCode() {
        return extraInfo.getInt(TTRewardVideoAd.KEY_ERROR_CODE);
    }

    public String getErrorMessage() {
        return extraInfo.getString(TTRewardVideoAd.KEY_ERROR_MESSAGE);
    }
}
