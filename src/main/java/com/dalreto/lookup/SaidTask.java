/*
 * Runnable holding the registration parameters for Launcher.register. run forwards them to the
 * shared Launcher instance. On any Throwable it passes code 10000 and the message to the callback
 * when one was given, then reports the error to ErrorReporter.
 */
package com.dalreto.lookup;

import com.zx.sdk.api.SAIDCallback;

import unnamed.StringDecoder;

public class SaidTask implements Runnable {
    public final String appId;
    public final String appKey;
    public final String appSecret;
    public final String channel;
    public final String version;
    public final String extra;
    
    public final SAIDCallback callback;
    
    public SaidTask(Launcher syncLauncher, String appId, String appKey,
            String appSecret, String channel, String version, String extra,
            SAIDCallback callback) {
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.channel = channel;
        this.version = version;
        this.extra = extra;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            Launcher.getInstance().register(appId, appKey, appSecret, channel, version,
                    extra, callback);
        } catch (Throwable e) {
            // A null callback is allowed, and the failure then only goes to ErrorReporter.
            if (callback != null) {
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, LogBuilder.create(StringDecoder.decode("")));
        }
    }
}
