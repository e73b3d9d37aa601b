package com.dalreto.lookup;

import android.text.TextUtils;

import com.zx.module.base.Listener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class MessageSender implements MessageChannel {

    public final AtomicBoolean connected = new AtomicBoolean(false);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public Listener listener;

    public static void sendStatus(MessageSender messageSender) throws Throwable {
        String clientId = Settings2.clientId;
        if (!Settings2.enabled) {
            ConfigFetcher.fetchConfig();
        }

        RemoteConfigManager.refreshConfig();
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(StringDecoder.decode(""), 0);
        String b = Settings2.toJson();
        jSONObject.put(StringDecoder.decode(""), b);
        b = jSONObject.toString();
        messageSender.listener.onMessage(StringDecoder.decode(""), b);
        if (!TextUtils.equals(clientId, Settings2.clientId)) {
            messageSender.listener.onMessage(StringDecoder.decode(""), b);
        }
    }
}
