/*
 * Fetches remote configuration, decrypts the reply and copies each section into ConfigStore and
 * the AppHolder cache. Request headers come from Headers.buildParams applied to the value of a(),
 * and the body from b(). Each section is written only when its serialized text differs from what
 * ConfigStore already holds, so a repeat fetch with unchanged data causes no cache writes.
 * Decryption uses whatever configKey holds at call time, and within this class keyBytes is read
 * only for mode 3 header entries.
 */
package com.dalreto.lookup;

import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ConfigFetcher {
    
    public static final SecureRandom RNG = new SecureRandom();
    public static SecretKey configKey;
    public static byte[] keyBytes;
    
    /**
     * Missing required fields make org.json throw, which ends the method midway. Sections handled
     * before the missing one stay updated and later ones are left as they were.
     */
    public static void fetchConfig() throws Exception {
        Request2.Builder requestBuilder = new Request2.Builder();
        String source = a();
        HashMap<String, String> headerMap = Headers.buildParams(source);
        requestBuilder.headers.clear();
        requestBuilder.headers.putAll(headerMap);
        
        Request2.Builder builder2 = requestBuilder.setUrl(StringDecoder.decode(""));
        builder2.method = StringDecoder.decode("");
        builder2.body = RequestBody2.fromString(ContentType.parseOrNull(StringDecoder.decode("")), b());
        builder2.tag = StringDecoder.decode("");
        
        Chain chain = new Chain(Headers.client, new Request2(requestBuilder));
        Response2 response2 = chain.execute();
        int code1 = response2.code;
        // Any status other than 200 throws a RuntimeException whose message joins two response
        // header values, so nothing in ConfigStore changes on an error reply.
        if (code1 != 200) {
            String err1 = response2.getHeader(StringDecoder.decode(""));
            String err2 = response2.getHeader(StringDecoder.decode(""));
            String message = StringDecoder.decode("") + err1 + StringDecoder.decode("") + err2;
            throw new RuntimeException(message);
        }
        
        String responseText2 = response2.body.string();
        
        JSONObject obj1 = new JSONObject(responseText2);
        String encDataStr2 = obj1.getString(StringDecoder.decode(""));
        
        // The reply wraps Base64 ciphertext in one JSON field. It is decoded without line wrapping
        // and GCM-decrypted with configKey into the inner JSON document read below.
        byte[] bytes1 = Base64.decode(encDataStr2, Base64.NO_WRAP);
        
        String decrypted = CryptoUtils.gcmDecrypt(bytes1, configKey, StringDecoder.decode(""));
        JSONObject obj2 = new JSONObject(decrypted);
        
        String region = obj2.getString(StringDecoder.decode(""));
        AppHolder appHolder = AppHolder.Holder.INSTANCE;
        if (!TextUtils.equals(region, ConfigStore.region)) {
            ConfigStore.region = region;
            appHolder.cache.put(4, region, false);
        }
        
        // Region, account, user and remote are all required: getString and getJSONObject throw
        // when a field is missing.
        JSONObject account = obj2.getJSONObject(StringDecoder.decode(""));
        if (!TextUtils.equals(account.toString(), ConfigStore.accountId)) {
            ConfigStore.accountId = account.toString();
            appHolder.cache.put(11, account.toString(), true);
        }
        
        JSONObject user = obj2.getJSONObject(StringDecoder.decode(""));
        if (!TextUtils.equals(user.toString(), ConfigStore.userName)) {
            ConfigStore.userName = user.toString();
            appHolder.cache.put(12, user.toString(), true);
        }
        
        JSONObject remote = obj2.getJSONObject(StringDecoder.decode(""));
        if (!TextUtils.equals(remote.toString(), ConfigStore.serverUrl)) {
            ConfigStore.serverUrl = remote.toString();
            appHolder.cache.put(15, remote.toString(), true);
        }
        
        // Optional section. When it is absent, ConfigStore.channel keeps its previous value.
        // Exceptions inside are logged and swallowed so the sections after it still apply.
        JSONObject extra2 = obj2.optJSONObject(StringDecoder.decode(""));
        if (extra2 != null) {
            Logger3.verbose(StringDecoder.decode(""));
            
            try {
                JSONArray heads = extra2.getJSONArray(StringDecoder.decode(""));
                if (heads != null && heads.length() > 0) {
                    int len1 = heads.length();
                    // A missing mode field throws and lands in the catch below. A mode other than
                    // 1 or 3 leaves the entries as received but still stores the section.
                    int type3 = extra2.getInt(StringDecoder.decode(""));
                    // Mode 1: entries decrypted with the config key; mode 3: with a key derived from the session id
                    if (type3 == 1) {
                        for (int i1 = 0; i1 < len1; i1++) {
                            String head = heads.getString(i1);
                            byte[] decodeArr = Base64.decode(head, Base64.NO_WRAP);
                            String dec1 = CryptoUtils.gcmDecrypt(decodeArr, configKey,
                                    StringDecoder.decode(""));
                            // Entries are overwritten in place inside heads, which belongs to
                            // extra2, so the text stored as channel holds plaintext. For example,
                            // a two-entry array becomes two decrypted strings before
                            // extra2.toString() runs.
                            heads.put(i1, dec1);
                        }
                    } else if (type3 == 3) {
                        String sessionId = ConfigStore.stripSuffix(ConfigStore.sessionId);
                        
                        // The key is rebuilt from keyBytes and the session id minus its suffix, so
                        // it follows any change of session id.
                        SecretKey derivedKey = CryptoUtils.deriveAesKey(keyBytes, sessionId);
                        for (int i1 = 0; i1 < len1; i1++) {
                            String head = heads.getString(i1);
                            byte[] decodeArr = Base64.decode(head, Base64.NO_WRAP);
                            // The same IV bytes are used for every entry.
                            byte[] aesIvBytes = StringDecoder.decode("").getBytes(StandardCharsets.UTF_8);
                            IvParameterSpec iv = new IvParameterSpec(aesIvBytes);
                            byte[] dec1 = CryptoUtils.decryptAes(StringDecoder.decode(""), derivedKey, iv,
                                    decodeArr);
                            heads.put(i1, new String(dec1, StandardCharsets.UTF_8));
                        }
                    }
                    AppHolder holder = AppHolder.Holder.INSTANCE;
                    if (!TextUtils.equals(extra2.toString(), ConfigStore.channel)) {
                        ConfigStore.channel = extra2.toString();
                        holder.cache.put(21, extra2.toString(), true);
                    }
                } else {
                    Logger3.warn(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                Logger3.warnThrowable(e);
            }
        }
        
        JSONObject ident = obj2.optJSONObject(StringDecoder.decode(""));
        if (ident != null) {
            AppHolder holder = AppHolder.Holder.INSTANCE;
            if (!TextUtils.equals(ident.toString(), ConfigStore.expiryConfig)) {
                ConfigStore.expiryConfig = ident.toString();
                holder.cache.put(22, ident.toString(), true);
            }
        }
        
        JSONObject config = obj2.optJSONObject(StringDecoder.decode(""));
        if (config != null) {
            AppHolder holder = AppHolder.Holder.INSTANCE;
            String config1 = config.toString();
            // Holding the cache lock makes the comparison, applyRules and the cache write one step
            // for any other code that locks the same cache. rulesJson is assigned before
            // applyRules runs.
            synchronized (holder.cache) {
                if (!TextUtils.equals(config1, ConfigStore.rulesJson)) {
                    ConfigStore.rulesJson = config1;
                    ConfigStore.applyRules();
                    holder.cache.put(19, ConfigStore.rulesJson, true);
                }
            }
        }
        
        // Reached only after every required section parsed. After that, enabled stays true, and
        // the text "true" is written once under cache slot 6.
        if (!ConfigStore.enabled) {
            AppHolder holder = AppHolder.Holder.INSTANCE;
            if (true != ConfigStore.enabled) {
                ConfigStore.enabled = true;
                holder.cache.put(6, "" + ConfigStore.enabled, false);
            }
        }
    }
    
    // Header source, implemented in native code
    @Java2C.Method2C
    public static synchronized native String a();
    
    // Builds the request body, implemented in native code
    @Java2C.Method2C
    private static native String b() throws Exception;
}
