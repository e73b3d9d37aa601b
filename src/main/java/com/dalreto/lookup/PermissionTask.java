/*
 * A Runnable that tells a PermissionCallback whether the app is authorized, asking the user first
 * when needed. If PermissionManager still needs a request, a PermissionRequestTask is posted to
 * the main handler and the answer comes later. Otherwise the callback is told at once, and any
 * error is reported instead of thrown.
 */
package com.dalreto.lookup;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

import static unnamed.StringDecoder.decode;

public class PermissionTask implements Runnable
{
    public final PermissionCallback callback;
    public final Activity activity;

    public PermissionTask(final Launcher launcher, final PermissionCallback callback, final Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The callback is wrapped once, and the same wrapper goes to the request task, so both
            // paths notify through it.
            final PermissionCallbackWrapper wrapper = new PermissionCallbackWrapper(this.callback);
            final Handler handler = PermissionManager.mainHandler;
            final PermissionManager manager = PermissionManager.Holder.INSTANCE;
            if (manager.needsRequest()) {
                // the request has to be shown on the main thread
                handler.post(new PermissionRequestTask(manager, this.activity, wrapper));
                return;
            }
            if (manager.isAuthorized()) {
                wrapper.onAuthorized();
            }
            else {
                wrapper.onUnauthorized();
            }
        }
        catch (Throwable t) {
            ErrorReporter.report(t, StringBuilderUtils.create(decode("")));
        }
    }
}
