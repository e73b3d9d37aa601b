// Stand-in for the Alipay SDK's AuthTask (the Alipay SDK is not served by any registry): a plain sign-in stand-in.
// No Alipay app is here to sign in with, so every sign-in answers the SDK's failure status (4000) in its result map,
// and the caller's own failure branch runs.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Returns at once, ignoring both arguments; Alipay's authV2 blocks during sign-in.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
