// Stand-in for the ZXID device-id SDK's consent callback (com.zx.sdk.api.PermissionCallback); the SDK is not served by any registry.
package com.zx.sdk.api;

public interface PermissionCallback {
    void onAuthorized();

    void onUnauthorized();
}
