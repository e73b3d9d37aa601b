/*
 * Supplies the ad chain with loaders that fill without any network. Each loader runs the base
 * startLoad, then posts a step to the main looper. That step marks the loader loaded and
 * successful, clears started, and hands the loader to chain.postLoadNow. Because of the post, the
 * result arrives only after startLoad has returned and the main looper has run, so a test must
 * idle or wait on that looper to see the fill.
 */
package com.cyridor.yun.major.adunit.hitcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdContainer2;
import unnamed.AdEventListener2;
import unnamed.AdLoaderGenerator;
import unnamed.AdRequestParams;

/** The "hit" network's loaders fill once their chain starts them, and hand the loaded loader back to the chain. */
public class hitAdLoaderGenerator implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem configItem,
                                 AdEventListener2 listener, AdContainer2 container, String adSource) {
        return new AdLoader(context, sourceInfo, configItem, listener, container, adSource) {
            @Override
            public void startLoad() {
                super.startLoad();
                // the ad comes back on the main thread, as an SDK's answer does
                new Handler(Looper.getMainLooper()).post(() -> {
                    loaded = true;
                    isLoaded = true;
                    isSuccess = true;
                    // Cleared before the hand-off, so the loader no longer reads as loading when
                    // the chain receives it.
                    started = false;
                    chain.postLoadNow(this);
                });
            }
        };
    }
}
