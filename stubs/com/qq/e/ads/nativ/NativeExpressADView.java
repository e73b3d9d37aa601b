package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.Map;

/**
 * Stand-in for the GDT (Tencent Ads) SDK's express ad view (not served): the members the app calls. The stand-in
 * loader never fills, so no view of this type is made.
 */
public abstract class NativeExpressADView extends FrameLayout {

    protected NativeExpressADView(Context context) {
        super(context);
    }

    public abstract AdData getBoundData();

    public abstract Map<String, Object> getExtraInfo();

    public abstract void render();

    public abstract void destroy();

    public abstract void sendWinNotification(int price);

    public abstract void sendLossNotification(int price, int reason, String winner);
}
