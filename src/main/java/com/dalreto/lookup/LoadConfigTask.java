package com.dalreto.lookup;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class LoadConfigTask implements Runnable {
    public final String key;
    public final Callback callback;

    public LoadConfigTask(Launcher launcher, String key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Launcher.getInstance().loadConfig(key, callback);
        } catch (Throwable th) {
            if (callback != null) {
                callback.onFailed(10000, th.getMessage());
            }
            ErrorReporter.report(th, StringBuilderUtils.create(StringDecoder.decode("")));
        }
    }
}
