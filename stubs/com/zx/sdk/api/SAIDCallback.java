// Stand-in for the ZXID device-id SDK's SAID registration callback (com.zx.sdk.api.SAIDCallback); the SDK is not served by any registry.
package com.zx.sdk.api;

public interface SAIDCallback {
    void onFailed(int code, String message);
}
