// Stand-in for the GDT (Tencent Ads) SDK's express ad view (com.qq.e.ads.nativ.NativeExpressADView): not served.
// Never created by the stand-in SDK (no ad loads); an empty FrameLayout.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return null;
    }

    /**
     * Does nothing, so no onRenderSuccess or onRenderFail follows, unlike the GDT SDK.
     */
    public void render() {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
    }
}
