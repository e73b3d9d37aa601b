/*
 * Registers the network type "hit" for tests, and its init reports success at once through
 * initSucceed with no setup. Positions configured with this type can therefore go straight to
 * loading through hitAdLoaderGenerator.
 */
package com.cyridor.yun.major.adunit.hitcore;

import android.content.Context;

import unnamed.AdConfig;
import unnamed.AdRequestParams;

/**
 * A test ad network "hit", found by AdapterRegistry under its name like the real ones: no SDK stand-in ever fills, so
 * the tests that need a loaded ad configure a position with this network (see hitAdLoaderGenerator).
 */
public class hitSource extends AdRequestParams {

    @Override
    public String getSourceType() {
        return "hit";
    }

    @Override
    public String getVersionName() {
        return "";
    }

    @Override
    public void init(Context context, AdConfig config) {
        initSucceed();
    }
}
