/*
 * Passes consent results on to a caller's PermissionCallback. A null callback is skipped, and
 * anything the callback throws goes to ErrorReporter instead of continuing up the stack.
 * PermissionRequestTask relies on this, because it calls these methods both from dialog button
 * handlers and from its own catch block.
 */
package com.dalreto.lookup;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

/**
 * Passes the consent answer to the caller's callback; a failing callback is reported, not thrown.
 */
public class PermissionCallbackWrapper implements PermissionCallback {
    public final PermissionCallback callback;

    public PermissionCallbackWrapper(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthorized() {
        try {
            if (callback != null) {
                callback.onAuthorized();
            }
        } catch (Throwable t) {
            // Catching Throwable stops an exception in the caller's callback from reaching the
            // thread that delivered the answer.
            ErrorReporter.report(t, StringBuilderUtils.create(StringDecoder.decode("")));
        }
    }

    @Override
    public void onUnauthorized() {
        try {
            if (callback != null) {
                callback.onUnauthorized();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, StringBuilderUtils.create(StringDecoder.decode("")));
        }
    }
}
