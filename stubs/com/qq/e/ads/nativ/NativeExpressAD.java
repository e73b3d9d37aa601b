// Stand-in for the GDT (Tencent Ads) SDK's express feed ad (com.qq.e.ads.nativ.NativeExpressAD): not served.
// loadAD(n) answers the listener's onNoAD with the SDK's "no ad" error on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.ads.comm.util.AdError;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

public class NativeExpressAD extends LiteAbstractAD {
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this(context, size, posId, listener);
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        postNoAd(() -> listener.onNoAD(noAdError()));
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError adError);
    }
}
