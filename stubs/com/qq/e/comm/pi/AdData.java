// Stand-in for the GDT (Tencent Ads) SDK's bound ad data (com.qq.e.comm.pi.AdData): not served.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
