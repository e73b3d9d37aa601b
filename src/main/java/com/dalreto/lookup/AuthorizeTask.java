package com.dalreto.lookup;

import android.content.Context;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class AuthorizeTask implements Runnable {
    public final PermissionCallback permissionCallback;

    public AuthorizeTask(SdkCore sdkCore, PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void run() {
        try {
            Dispatcher.Holder.instance.storage.setPermissionState(1);
            String string2 = StringDecoder.decode("");
            Logger2.logInfo(string2);
            try {
                SdkCore sdkCore = SdkCore.getInstance();
                Context context = Settings2.appContext;
                sdkCore.start(context);
            }
            catch (Exception exception) {
                String string3 = exception.getMessage();
                Logger2.logDebug(string3);
            }
            PermissionCallback aCallback = this.permissionCallback;
            aCallback.onAuthorized();
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable, StringBuilderUtils.newBuilder(StringDecoder.decode("")));
        }
    }
}
