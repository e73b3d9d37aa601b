package com.qq.e.comm.pi;

/**
 * Stand-in for the GDT (Tencent Ads) SDK's bound ad data (not served): the price members the app reads.
 */
public interface AdData {
    int getECPM();

    String getECPMLevel();
}
