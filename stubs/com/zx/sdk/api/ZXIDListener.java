// Stand-in for the ZXID device-id SDK's listener (com.zx.sdk.api.ZXIDListener): not served by any registry.
package com.zx.sdk.api;

public interface ZXIDListener {
    void onSuccess(ZXID zxid);

    void onFailed(int code, String message);
}
