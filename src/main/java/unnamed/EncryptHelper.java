/*
 * AES-encrypts UTF-8 text and returns Base64, with ECB and PKCS5 padding or a transformation and
 * IV the caller picks; it is reached through a lazily created instance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密：AES，结果为 Base64 字符串
 */
public class EncryptHelper {
    /**
     * Created without locking; the helper holds no state, so a second instance made by a race
     * behaves the same.
     */
    public static EncryptHelper instance;

    public static EncryptHelper getInstance() {
        if (instance == null) {
            instance = new EncryptHelper();
        }
        return instance;
    }

    /**
     * AES/ECB 加密
     * @param data 需要加密的字符串
     * @param key 加密主键
     * @return 加密后的Base64字符串
     * @throws Exception 主键不合法等
     */
    public String encrypt(String data, String key) throws Exception {
        // Null or empty data returns "" before the key is checked.
        if (TextUtils.isEmpty(data)) return "";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes must number 16, 24 or 32, or init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // Padding rounds up to 16-byte blocks: a 5-byte input gives 16 bytes, which are 24 Base64
        // characters, and a 16-byte input gives 32 bytes.
        return toBase64(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 按给定加密方法加密
     * @param data 需要加密的字符串
     * @param key 加密主键
     * @param iv 初始化向量
     * @param transformation 加密方法，如 AES/CBC/PKCS5Padding
     * @return 加密后的Base64字符串
     * @throws Exception 主键、向量或加密方法不合法等
     */
    public String encryptParams(String data, String key, String iv, String transformation) throws Exception {
        if (TextUtils.isEmpty(data)) return "";
        // The caller picks the transformation; for AES/CBC the IV's UTF-8 bytes must number
        // exactly 16, or init throws.
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return toBase64(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static String toBase64(byte[] bytes) {
        // NO_WRAP keeps line breaks out, and trim removes any whitespace left at either end.
        return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }
}
