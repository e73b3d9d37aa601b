package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's reward video ad (not served): the members the app calls, and the keys
 * under which the SDK's reward callback hands over its extra Bundle. The stand-in SDK never loads one (every load
 * ends in the listener's onError), so no object of this type is made.
 */
public interface TTRewardVideoAd {

    String KEY_REWARD_NAME = "reward_name";
    String KEY_REWARD_AMOUNT = "reward_amount";
    String KEY_TRADE_ID = "trade_id";
    String KEY_ERROR_CODE = "error_code";
    String KEY_ERROR_MESSAGE = "error_message";

    Map<String, Object> getMediaExtraInfo();

    long getExpirationTimestamp();

    void setDownloadListener(TTAppDownloadListener listener);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
