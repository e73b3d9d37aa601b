/*
 * Builds headers from Headers.buildParams on the value of a() and a body from a(encTarget, query),
 * then executes the request on the shared client. Only exceptions raised while building or
 * executing reach the caller.
 */
package com.dalreto.lookup;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import unnamed.StringDecoder;

public class EncryptedPoster {
    
    public static final SecureRandom AES_RNG = new SecureRandom();
    public static SecretKey aesKey;
    public static byte[] aesIvBytes;
    
    public static void postEncrypted(String encTarget, String query) throws Exception {
        Request2.Builder requestBuilder = new Request2.Builder();
        
        String source = a();
        HashMap<String, String> headerMap = Headers.buildParams(source);
        
        requestBuilder.headers.clear();
        
        requestBuilder.headers.putAll(headerMap);
        
        Request2.Builder builder2 = requestBuilder.setUrl(StringDecoder.decode(""));
        builder2.method = StringDecoder.decode("");
        
        builder2.body = RequestBody2.fromString(ContentType.parseOrNull(StringDecoder.decode("")),
                a(encTarget, query));
        
        builder2.tag = StringDecoder.decode("");
        
        Chain chain = new Chain(Headers.client, new Request2(requestBuilder));
        // The returned response is discarded, so the status code and body have no effect here.
        chain.execute();
    }
    
    // Header source, implemented in native code
    @Java2C.Method2C
    public static synchronized native String a();
    
    // Builds the encrypted request body, implemented in native code
    @Java2C.Method2C
    private static native String a(String target, String content) throws Exception;
}
