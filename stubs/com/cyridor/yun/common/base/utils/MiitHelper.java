// Stand-in for the MSA OAID helper (MiitHelper over the MSA "mdid" SDK): the MSA SDK is not served by any registry
// and its native library runs on devices only. Without the SDK no device is supported: fetch() answers through
// the caller's own failure path with the MSA code for "device not supported" (1008612) and gives no id.
package com.cyridor.yun.common.base.utils;

import android.content.Context;

public class MiitHelper {

    public interface Callback {
        void onSuccess(String id);

        void onFailure(int code);
    }

    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        callback.onFailure(DEVICE_NOT_SUPPORTED);
    }
}
