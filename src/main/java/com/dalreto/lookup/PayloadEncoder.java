/*
 * Wraps a value with session context and encrypts it. An inner object holds the session id with
 * its suffix removed and the client id, the outer object holds that object and the value, and the
 * JSON text is GCM-encrypted with the static aesKey and returned as unwrapped Base64 text.
 */
package com.dalreto.lookup;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class PayloadEncoder {
    
    public static final SecureRandom RNG = new SecureRandom();
    public static SecretKey aesKey;
    public static byte[] aesIv;
    
    public static String encryptPayload(String value) throws Exception {
        JSONObject jsonObject = new JSONObject();
        JSONObject innerObject = new JSONObject();
        {
            // Both ids are read from ConfigStore at call time, so the same value is wrapped with
            // whatever session and client ids are current.
            String sid = ConfigStore.stripSuffix(ConfigStore.sessionId);
            innerObject.put(StringDecoder.decode(""), sid);
            String cid = ConfigStore.clientId;
            innerObject.put(StringDecoder.decode(""), cid);
        }
        jsonObject.put(StringDecoder.decode(""), innerObject);
        jsonObject.put(StringDecoder.decode(""), value);
        byte[] bytes = CryptoUtils.gcmEncrypt(jsonObject.toString(),
                aesKey, StringDecoder.decode(""));
        return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
    
    // Header source, implemented in native code
    @Java2C.Method2C
    public static synchronized native String a();
    
    // Implemented in native code
    @Java2C.Method2C
    public static native void a(String secret);
}
