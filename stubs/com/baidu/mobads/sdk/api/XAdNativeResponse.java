// Stand-in for the Baidu mobads SDK's XAdNativeResponse: the SDK's feed response class (never produced: loads answer no fill).
package com.baidu.mobads.sdk.api;

public abstract class XAdNativeResponse implements NativeResponse {
    public abstract void preloadVideoMaterial();
}
