// Stand-in for the GDT (Tencent Ads) SDK's ad size (com.qq.e.ads.nativ.ADSize): not served.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
