// Stand-in for the ZXID SDK's module-bus callback (com.zx.module.base.Callback): not served by any registry.
package com.zx.module.base;

public interface Callback {
    void callback(String data);
}
