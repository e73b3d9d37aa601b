package com.dalreto.lookup;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class TokenFetcher {
    public static SecretKey sessionKey;
    public static byte[] sessionIv;
    public static final SecureRandom random = new SecureRandom();

    @Java2C.Method2C
    public static synchronized native String a();

    public static String fetchDecryptedConfig() throws Exception {
        Request2.Builder builder = new Request2.Builder();
        HashMap<String, String> headerMap = Headers.buildParams(a());
        builder.headers.clear();
        builder.headers.putAll(headerMap);
        Request2.Builder urlBuilder = builder.setUrl(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = RequestBody2.fromString(ContentType.parseOrNull(StringDecoder.decode("")), b());
        urlBuilder.tag = StringDecoder.decode("");
        ConnectionConfig client = Headers.client;
        Request2 request = new Request2(builder);
        Response2 response = new Chain(client, request).execute();
        if (response.code != 200) {
            String code = response.getHeader(StringDecoder.decode(""));
            String message = response.getHeader(StringDecoder.decode(""));
            throw new RuntimeException(StringDecoder.decode("") + code + StringDecoder.decode("") + message);
        }
        String encrypted = new JSONObject(response.body.string()).getString(StringDecoder.decode(""));
        return CryptoUtils.gcmDecrypt(Base64.decode(encrypted, 2), sessionKey, StringDecoder.decode(""));
    }

    @Java2C.Method2C
    private static native String b() throws Exception;
}
