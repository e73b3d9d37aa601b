// Stand-in for the Baidu mobads SDK's RewardVideoAd: only the bidding reports the code calls (no ad is ever loaded).
package com.baidu.mobads.sdk.api;

import java.util.Map;

public class RewardVideoAd {
    public void biddingFail(String reason, Map<String, Object> params) {
    }

    public void biddingSuccess(String price, Map<String, Object> params) {
    }
}

// Stand-in for the Baidu mobads SDK's RewardVideoAd (the SDK is not served by Maven). Only the members the
// project calls: the bidding result notices, which this stand-in has no server to send to.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public class RewardVideoAd {
    public void biddingSuccess(String secondPrice, HashMap<String, Object> params) {
    }

    public void biddingFail(String winPrice, HashMap<String, Object> params) {
    }
}
