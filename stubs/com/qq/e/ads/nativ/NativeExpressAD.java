// Stand-in for the GDT (Tencent Ads) SDK's express feed ad (com.qq.e.ads.nativ.NativeExpressAD): not served.
// loadAD(n) answers the listener's onNoAD with the SDK's "no ad" error on the main thread; only a test's own
// answerer (set by the test) gets the load instead and answers it.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.ads.comm.util.AdError;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.function.BiConsumer;

public class NativeExpressAD extends LiteAbstractAD {
    /** Set by a test only: each load's pos id and listener go to it, and it answers; null: no ad */
    public static BiConsumer<String, NativeExpressADListener> testAnswerer;

    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this(context, size, posId, listener);
    }

    public void setVideoOption(VideoOption option) {
    }

    /**
     * The count is ignored here, unlike the GDT SDK, which asks for that many ads; a set
     * testAnswerer is called at once on the caller's thread, while the no-ad answer comes later on
     * the main thread.
     */
    public void loadAD(int count) {
        if (testAnswerer != null) {
            testAnswerer.accept(posId, listener);
        } else {
            postNoAd(() -> listener.onNoAD(noAdError()));
        }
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
