// Stand-in for the GDT (Tencent Ads) SDK's reward video ad (com.qq.e.ads.rewardvideo.RewardVideoAD): not served.
// Only the called members; a load answers "no fill" through the listener's onError, so no ad is ever shown.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import com.qq.ads.comm.util.AdError;
import com.qq.e.ads.LiteAbstractAD;

public class RewardVideoAD extends LiteAbstractAD {
    static final int NO_FILL = 5004;

    private final String posId;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private final String token;
    private ServerSideVerificationOptions verificationOptions;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
        this.token = token;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onError(new AdError(NO_FILL, "no fill"));
        }
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        // nothing was loaded: there is no ad to show
    }
}
