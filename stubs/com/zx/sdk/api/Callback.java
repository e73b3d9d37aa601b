// Stand-in for the ZXID device-id SDK's result callback (com.zx.sdk.api.Callback); the SDK is not served by any registry.
package com.zx.sdk.api;

public interface Callback {
    void onSuccess(String value);

    void onFailed(int code, String message);
}
