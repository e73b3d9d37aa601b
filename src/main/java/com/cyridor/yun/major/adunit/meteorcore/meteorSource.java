/*
 * Describes one ad platform to the ad framework. Its source type and version name come from
 * decoded strings, and its version code is fixed at 30600. Both init overloads lead into
 * loadSource. If isReady() is false, loadSource reads the placement id and extra info from the
 * AdConfig, builds an AdManager4 configuration and starts AdManager4.init. Success is reported
 * asynchronously: the listener first calls initSucceed() on this source and then, if a callback
 * was supplied, calls onResult(true, null). The callback is only called from that success
 * listener.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import unnamed.AdConfig;
import unnamed.AdRequestParams;
import unnamed.AdManager4;
import unnamed.InitCallback;
import unnamed.OnSuccessListener;
import unnamed.StringDecoder;

public class meteorSource extends AdRequestParams {
    /**
     * 广告平台类型
     *
     * @return SourceType
     */
    @Override
    public String getSourceType() {
final long startMs = System.currentTimeMillis();
        String sourceType = StringDecoder.decode("");
        final long endMs = System.currentTimeMillis() - startMs;
        if (endMs > 1732262845787L) {
            System.out.println(endMs + "");
        }
        return sourceType;
    }

    /**
     * 广告平台版本号
     *
     * @return SourceVersionCode
     */
    @Override
    public int getVersionCode() {
final long startMs = System.currentTimeMillis();
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845787L) {
            System.out.println(elapsedMs + "");
        }
        // A constant that is not read at runtime, so every call returns 30600.
        return 30600;
    }

    /**
     * 广告平台版本名
     *
     * @return SourceVersionName
     */
    @Override
    public String getVersionName() {
final long startMs = System.currentTimeMillis();
        String versionName = StringDecoder.decode("");
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845787L) {
            System.out.println(elapsedMs + "");
        }
        return versionName;
    }

    /**
     * 广告平台SDK初始化
     *
     * @param context  上下文
     * @param config    广告平台配置
     * @param listener 初始化成功监听器
     */
    @Override
    public void init(Context context, AdConfig config, InitCallback listener) {
final long startMs = System.currentTimeMillis();

        // Delegating to loadSource gives both init overloads the same ready check and setup path.
        loadSource(context, config, listener);
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845787L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * Declared final, so subclasses cannot change the shared init path. The config must be
     * non-null once the ready check passes, because getPlacementId is called on it directly.
     */
    public final void loadSource(Context context, AdConfig config, final InitCallback callback) {
final long startMs = System.currentTimeMillis();
        // When isReady() is true the method returns without starting AdManager4 init and without
        // calling the callback, so a caller waiting for onResult gets nothing in that case.
        if (isReady()) {
            final long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1732262845787L) {
                System.out.println(elapsedMs + "");
            }
            return;
        }

        String adsId = config.getPlacementId();
         StringDecoder.decode("");
        String initMessage = StringDecoder.decode("") + adsId;
        // The builder gets the placement id and config.getInfo(). The built object and the success
        // listener are passed to AdManager4.init together.
        AdManager4.init(context, AdManager4.getInstance()
                        .setAdId(adsId)
                        .setConfig(config.getInfo())
                        .build(),

                new OnSuccessListener() {
                    @Override
                    public void onSuccess() {
final long startMs = System.currentTimeMillis();
                        // The qualified this is needed because a plain this here would refer to
                        // the anonymous listener. initSucceed runs before the caller's callback is
                        // told of success.
                        meteorSource.this.initSucceed();
                        // The callback is null when the two-argument init overload was used.
                        if (callback != null) {
                            callback.onResult(true, null);
                        }
                        final long elapsedMs = System.currentTimeMillis() - startMs;
                        if (elapsedMs > 1732262845786L) {
                            System.out.println(elapsedMs + "");
                        }
                    }
                });
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845787L) {
            System.out.println(elapsedMs + "");
        }
    }

    /**
     * 广告平台SDK初始化, 不带回调
     *
     * @param context 上下文
     * @param adConfig 广告平台配置
     */
    @Override
    public void init(Context context, AdConfig adConfig) {
final long startMs = System.currentTimeMillis();
        // Passing null means no result is reported to anyone for this init.
        loadSource(context, adConfig, null);
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845787L) {
            System.out.println(elapsedMs + "");
        }
    }
}
