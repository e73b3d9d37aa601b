/*
 * Encrypts request bodies and web parameters through EncryptHelper, decrypts response bodies with
 * the JDK Cipher, and signs parameter objects; every key and salt comes from StringDecoder. The
 * two encrypt methods differ only in how errors leave them: encryptAesWeb passes checked
 * exceptions on, while encryptAesBody wraps them. generateSign and generateOpenSign share one
 * private routine that builds a sorted query string and hashes it together with a salt.
 */
package com.cyridor.yun.encode;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.EncryptHelper;
import unnamed.StringDecoder;

/**
 * 请求体与 web 参数的 AES 加解密（AES/ECB，Base64）。密钥是隐藏字符串。
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** web 端用的加密 */
    public static String encryptAesWeb(String data) throws Exception {
        return EncryptHelper.getInstance().encrypt(data, StringDecoder.decode(""));
    }

    /** 加密请求体；密钥不合法时抛出 */
    public static String encryptAesBody(String body) {
        try {
            return EncryptHelper.getInstance().encrypt(body, StringDecoder.decode(""));
        } catch (RuntimeException e) {
            // Unchecked exceptions are rethrown as they are, and only checked ones are wrapped in
            // IllegalStateException, so callers need no throws clause.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 解密响应体；解不开时返回 null */
    public static String decryptAesBody(String body) {
        // Null or empty input returns null before any cipher work, the same result as a failed
        // decryption, so the caller cannot tell the two cases apart.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(StringDecoder.decode("").getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(body, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // IllegalArgumentException covers body text that Base64 cannot decode, so malformed
            // input also ends up as null.
            return null;
        }
    }

    // ---- 网络组（VolleyJsonRequest、SignedApiClient）调用的成员 ----

    /** 公共参数的签名 */
    public static String generateSign(org.json.JSONObject params) {
        return sign(params, StringDecoder.decode(""));
    }

    /** 开放接口用的签名 */
    public static String generateOpenSign(org.json.JSONObject params) {
        return sign(params, StringDecoder.decode(""));
    }

    /** 参数按键名排序拼成 key=value&...，接上盐取 SHA-1（小写十六进制） */
    private static String sign(org.json.JSONObject params, String salt) {
        // The TreeMap orders keys by natural String order, so the signed text does not depend on
        // the JSONObject's iteration order.
        java.util.TreeMap<String, String> sorted = new java.util.TreeMap<>();
        java.util.Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            sorted.put(key, params.optString(key));
        }
        StringBuilder text = new StringBuilder();
        for (java.util.Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // Every pair, the last one included, ends in '&' before the salt: {"b":"2","a":"1"} gives
        // "a=1&b=2&" followed by the salt, and empty params give the salt alone.
        text.append(salt);
        return unnamed.SignEncoder.encode(text.toString());
    }
}
