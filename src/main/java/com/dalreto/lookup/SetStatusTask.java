package com.dalreto.lookup;

import unnamed.StringDecoder;

public class SetStatusTask implements Runnable {
    public final boolean enabled;

    public SetStatusTask(Launcher launcher, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            EncryptedCache cache = AppHolder.Holder.INSTANCE.cache;
            int status = this.enabled ? 1 : 0;
            if (status != ConfigStore.refreshInterval) {
                ConfigStore.refreshInterval = status;
                cache.put(20, "" + ConfigStore.refreshInterval, false);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, StringBuilderUtils.create(StringDecoder.decode("")));
        }
    }
}
