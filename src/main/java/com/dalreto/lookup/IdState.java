/*
 * Answers the started SDK's look-ups from values already held in Settings2: ids come from the
 * account JSON, and config values come from the parsed rules. Every answer goes through answer(),
 * which reports an empty value as failure 10001 and any other value as success. initialize starts
 * a config fetch only while Settings2.enabled is false.
 */
package com.dalreto.lookup;

import android.text.TextUtils;

import com.zx.sdk.api.Callback;
import com.zx.sdk.api.SAIDCallback;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * The started SDK (given by Launcher.getInstance() once the user consented): fetches the server config and
 * answers id and config look-ups from what it holds; code 10001 when it holds nothing for the key.
 */
public class IdState {

    public void initialize() throws Exception {
        if (!Settings2.enabled) {
            // fetchConfig is not wrapped in a try block here, so if it throws, the exception
            // reaches whoever called initialize.
            ConfigFetcher.fetchConfig();
        }
    }

    /** An id from the account the server sent (Settings2.accountId). */
    public void lookupId(String key, Callback callback) {
        String id = "";
        try {
            if (!TextUtils.isEmpty(Settings2.accountId)) {
                // accountId must hold a JSON object. A missing key gives "". Text that is not JSON
                // is logged and also leaves id as "", so both cases end as failure 10001.
                id = new JSONObject(Settings2.accountId).optString(key, "");
            }
        } catch (Exception e) {
            Logger3.warnThrowable(e);
        }
        answer(id, callback);
    }

    /** A value of the server's rules. */
    public void loadConfig(String key, Callback callback) {
        answer(ContextUtils.getString(key), callback);
    }

    /** SAID registration is signed and sent by the native part, which this build does not have. */
    public void register(String appId, String appKey, String appSecret, String channel, String version,
                         String extra, SAIDCallback callback) {
        // Fails at once with code 10001, without reading any of the other arguments.
        if (callback != null) {
            callback.onFailed(10001, StringDecoder.decode(""));
        }
    }

    private static void answer(String value, Callback callback) {
        // With no callback, nothing is answered and no error is raised.
        if (callback == null) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both give code 10001.
        if (TextUtils.isEmpty(value)) {
            callback.onFailed(10001, StringDecoder.decode(""));
        } else {
            callback.onSuccess(value);
        }
    }

    public static final class Holder {
        public static final IdState INSTANCE = new IdState();
    }
}
