/*
 * Sends one encrypted request and returns a single string field from the decrypted reply. Headers
 * come from Headers.buildParams on the value of a(), and the body from a(payload, target, query).
 * The reply's ciphertext field is Base64-decoded without wrapping and GCM-decrypted with the
 * static aesKey as it stands at call time.
 */
package com.dalreto.lookup;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class DecryptedRequest {
    
    public static final SecureRandom RNG = new SecureRandom();
    public static SecretKey aesKey;
    public static byte[] aesIv;
    
    /**
     * Either returns the result field or throws: a non-200 status, a missing field or a failed
     * decryption all raise instead of producing a partial value.
     */
    public static String postDecrypted(JSONObject payload, String target, String query)
            throws Exception {
        Request2.Builder requestBuilder = new Request2.Builder();
        
        String source = a();
        HashMap<String, String> headerMap = Headers.buildParams(source);
        requestBuilder.headers.clear();
        requestBuilder.headers.putAll(headerMap);
        
        Request2.Builder builder2 = requestBuilder.setUrl(StringDecoder.decode(""));
        builder2.method = StringDecoder.decode("");
        
        builder2.body = RequestBody2.fromString(ContentType.parseOrNull(StringDecoder.decode("")),
                a(payload, target, query));
        builder2.tag = StringDecoder.decode("");
        
        Chain chain = new Chain(Headers.client, new Request2(requestBuilder));
        Response2 response2 = chain.execute();
        // On a non-200 status the body is never read, and the exception message joins two response
        // header values.
        if (response2.code != 200) {
            String err1 = response2.getHeader(StringDecoder.decode(""));
            String err2 = response2.getHeader(StringDecoder.decode(""));
            throw new RuntimeException(StringDecoder.decode("") + err1 + StringDecoder.decode("") + err2);
        }
        
        String responseText = response2.body.string();
        
        JSONObject obj1 = new JSONObject(responseText);
        String encDataStr = obj1.getString(StringDecoder.decode(""));
        String decrypted = CryptoUtils.gcmDecrypt(Base64.decode(encDataStr, Base64.NO_WRAP),
                aesKey, StringDecoder.decode(""));
        
        JSONObject obj2 = new JSONObject(decrypted);
        // getString throws when the result field is absent, so a reply without it fails here
        // rather than returning null.
        String result = obj2.getString(StringDecoder.decode(""));
        return result;
    }
    
    // Header source, implemented in native code
    @Java2C.Method2C
    public static synchronized native String a();
    
    // Builds the encrypted request body, implemented in native code
    @Java2C.Method2C
    private static native String a(JSONObject jsonObject, String target, String content)
            throws Exception;
}
