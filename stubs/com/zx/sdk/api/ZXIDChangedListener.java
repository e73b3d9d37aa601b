// Stand-in for the ZXID device-id SDK's change listener (com.zx.sdk.api.ZXIDChangedListener): not served by any registry.
package com.zx.sdk.api;

public interface ZXIDChangedListener {
    void onChange(ZXID zxid);
}
