/*
 * Static AES string helpers. encrypt passes the text and a key from StringDecoder to
 * EncryptHelper, and decrypt reverses that with the JDK Cipher and the same key.
 */
package com.cyridor.yun.encode;

import unnamed.EncryptHelper;
import unnamed.StringDecoder;

/**
 * 设备标识等参数的 AES 加密（AES/ECB，Base64）。密钥是隐藏字符串。
 */
public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String data) throws Exception {
        return EncryptHelper.getInstance().encrypt(data, StringDecoder.decode(""));
    }

    /** 解密 encrypt 的结果（Base64 解码后 AES/ECB 解密） */
    public static String decrypt(String data) throws Exception {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                StringDecoder.decode("").getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"));
        // The input is Base64-decoded before decryption, and nothing here catches errors, so bad
        // Base64 or bad padding reaches the caller as the thrown exception.
        byte[] bytes = cipher.doFinal(android.util.Base64.decode(data, android.util.Base64.NO_WRAP));
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
