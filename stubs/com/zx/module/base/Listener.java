// Stand-in for the ZXID SDK's module-bus listener (com.zx.module.base.Listener): not served by any registry.
package com.zx.module.base;

public interface Listener {
    void onMessage(String command, String data);
}
