package com.dalreto.lookup;

import unnamed.StringDecoder;

public class ResetTask implements Runnable {
    public ResetTask(SdkCore sdkCore) {
    }

    @Override
    public void run() {
        try {
            Settings2.stateVersion = 0;
            ((Dispatcher.DispatcherHolder) null).instance.encryptedCache.setStep(0);
        } catch (Throwable e) {
            ErrorReporter.report(e, StringBuilderUtils.of(StringDecoder.decode("")));
        }
    }
}
