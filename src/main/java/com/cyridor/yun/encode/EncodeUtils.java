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
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 解密响应体；解不开时返回 null */
    public static String decryptAesBody(String body) {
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
            return null;
        }
    }
}
