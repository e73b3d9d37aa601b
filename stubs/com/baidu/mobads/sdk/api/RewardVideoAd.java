// Stand-in for the Baidu mobads SDK's RewardVideoAd: only the bidding reports the code calls (no ad is ever loaded).
package com.baidu.mobads.sdk.api;

import java.util.Map;

public class RewardVideoAd {
    public void biddingFail(String reason, Map<String, Object> params) {
    }

    public void biddingSuccess(String price, Map<String, Object> params) {
    }
}
