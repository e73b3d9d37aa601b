/*
 * Runnable that asks the shared Launcher instance for an id lookup. Any Throwable is turned into a
 * failure callback with code 10000 and the error message, when a callback is given, and is then
 * sent to ErrorReporter.
 */
package com.dalreto.lookup;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class CallbackTask implements Runnable {
    public final String key;
    
    public final Callback callback;
    
    public CallbackTask(Launcher syncLauncher, String key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            Launcher.getInstance().lookupId(key, callback);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, LogBuilder.create(StringDecoder.decode("")));
        }
    }
}
