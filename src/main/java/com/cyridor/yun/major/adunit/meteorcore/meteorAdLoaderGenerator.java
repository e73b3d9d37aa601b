/*
 * Builds an ad loader for a placement, but only when the request's source type matches one
 * specific decoded value; otherwise it returns null without building anything. A null sourceInfo
 * gives an empty source type and a null configItem gives ad type -1, so neither one throws before
 * the match check. When the type matches, construction goes to AdLoaderFactory2.create with every
 * argument passed through unchanged. Its result, which may be null, is returned as is.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdContainer2;
import unnamed.AdEventListener2;
import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderGenerator;
import unnamed.AdRequestParams;
import unnamed.StringDecoder;

public class meteorAdLoaderGenerator implements AdLoaderGenerator {
    public static final String emptyString = StringDecoder.decode("");

        @Override
    public AdLoader createLoader(Context context, AdRequestParams sourceInfo, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 request, AdContainer2 listener, String adSource) {
        final long startMs = System.currentTimeMillis();
        String sourceType = sourceInfo != null ? sourceInfo.getSourceType() : "";
                int adType = configItem != null ? configItem.getAdType() : -1;

        String sourceMessage = StringDecoder.decode("") + adSource + StringDecoder.decode("");
        String typeMessage = StringDecoder.decode("") + sourceType + StringDecoder.decode("") + adType;

        // The comparison ignores case. A source type that does not match ends the call here with
        // null, so the factory is never reached.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            String mismatchMessage = StringDecoder.decode("") + sourceType + StringDecoder.decode("");
            final long betweenTimeMs = System.currentTimeMillis() - startMs;
            if (betweenTimeMs > 1732262845786L) {
                System.out.println(betweenTimeMs + "");
            }
            return null;
        }

        // A null from the factory is not replaced or retried; the caller receives that null.
        AdLoader adLoader = AdLoaderFactory2.create(context, sourceInfo, configItem, request, listener, adSource);

        if (adLoader != null) {
            String resultMessage = StringDecoder.decode("") + adLoader.getClass().getSimpleName();
        } else {
            String resultMessage = StringDecoder.decode("") + adType + StringDecoder.decode("");
        }
        final long betweenTimeMs = System.currentTimeMillis() - startMs;
        if (betweenTimeMs > 1732262845786L) {
            System.out.println(betweenTimeMs + "");
        }
        return adLoader;
    }
}
