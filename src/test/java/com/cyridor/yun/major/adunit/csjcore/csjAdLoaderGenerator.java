package com.cyridor.yun.major.adunit.csjcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdContainer2;
import unnamed.AdEventListener2;
import unnamed.AdLoaderGenerator;
import unnamed.AdRequestParams;
import unnamed.ExpressFeedAd;

/**
 * The Pangle platform's loader generator, where AdapterRegistry.create looks for it by the platform's name
 * (PACKAGE_PREFIX + name + "core." + name + "AdLoaderGenerator"). The first commit holds none for Pangle, and the
 * platform names in AdSourceManager.registerDefaults are erased, so the engine test supplies it: it makes the Pangle
 * feed adapter over the SDK stand-in, as PangleAdapterTest does, and notes the order the waterfall starts them in.
 */
public class csjAdLoaderGenerator implements AdLoaderGenerator {
    public static final List<String> started = new ArrayList<>();

    @Override
    public AdLoader createLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem configItem,
                                 AdEventListener2 listener, AdContainer2 container, String adSource) {
        final String code = configItem.getAdId();
        return new ExpressFeedAd(context, sourceInfo, configItem, listener, container, adSource) {
            @Override
            public void startRequest() {
                csjAdLoaderGenerator.started.add(code);
                super.startRequest();
            }
        };
    }
}
