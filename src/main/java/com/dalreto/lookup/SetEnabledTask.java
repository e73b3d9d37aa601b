package com.dalreto.lookup;

import unnamed.StringDecoder;

public class SetEnabledTask implements Runnable {
    public final boolean enabled;

    public SetEnabledTask(Launcher launcher, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            AppHolder.Holder.INSTANCE.cache.setQuality(this.enabled ? 1 : 0);
        } catch (Throwable th) {
            ErrorReporter.report(th, StringBuilderUtils.create(StringDecoder.decode("")));
        }
    }
}
