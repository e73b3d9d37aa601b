// Stand-in for the ZXID device-id SDK's id type (com.zx.sdk.api.ZXID): not served by any registry.
// Holds the key an id was requested under and the id value the SDK's answer carried.
package com.zx.sdk.api;

public class ZXID {
    public final String key;
    public final String value;

    public ZXID(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
