package com.dalreto.lookup;

/**
 * A sender of status messages to the module bus (com.zx.module.base.Listener).
 */
public interface MessageChannel {
}
