package com.dalreto.lookup;

import android.content.Context;
import android.text.TextUtils;

import com.zx.sdk.api.Callback;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class ConfigTask implements Runnable {
    public final Context context;
    public final Callback callback;

    public ConfigTask(SdkCore sdkCore, Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Context context = this.context;
            String ticket;
            // Reuses the cached ticket when it is usable, otherwise reads it again.
            if (!TextUtils.isEmpty(Settings2.ticket) && !StringDecoder.decode("").equals(Settings2.ticket)) {
                ticket = Settings2.ticket;
            } else {
                Settings2.appContext = context.getApplicationContext();
                Dispatcher dispatcher = Dispatcher.Holder.instance;
                Settings2.init(dispatcher.storage);
                ticket = dispatcher.storage.loadValue(16);
                Settings2.ticket = ticket;
            }
            boolean failed = false;
            try {
                JSONObject jSONObject = new JSONObject(ticket);
                failed = StringDecoder.decode("").equals(jSONObject.optString(StringDecoder.decode("")));
            } catch (Throwable ignored) {
            }
            if (failed) {
                this.callback.onFailed(10001, StringDecoder.decode(""));
            } else {
                String string = ContextUtils.getString(StringDecoder.decode(""));
                this.callback.onSuccess(TextUtils.isEmpty(string) ? "" : string);
            }
        } catch (Throwable throwable) {
            Callback callback = this.callback;
            if (callback != null) {
                callback.onFailed(10000, throwable.getMessage());
            }
            ErrorReporter.report(throwable, StringBuilderUtils.newBuilder(StringDecoder.decode("")));
        }
    }
}
