// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), not served by Maven: helper shared by the
// stand-in classes. Every load answers "no fill" on the main thread through the caller's own error callback.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int CODE = 3;
    static final String MESSAGE = "no fill";

    private NoFill() {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
