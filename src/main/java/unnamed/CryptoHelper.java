/*
 * Encrypts and decrypts strings with a caller-chosen cipher transformation, key, IV and algorithm,
 * carrying ciphertext as Base64 text. The shared instance holds no state, so each call depends
 * only on its arguments. Encryption lets cipher errors reach the caller. Decryption catches them,
 * reports them through IModuleSceneAdService when ServiceRegistry supplies one, and returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoHelper {
    public static CryptoHelper instance;

    /**
     * The instance is created lazily on the first call, without locking.
     */
    public static CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    /**
     * 加密
     * @param dataBytes 需要加密的字符串
     * @param transformation 加密方法
     * @param key 加密主键
     * @param iv 初始化
     * @param algorithm 算法
     * @return 加密后的Base64字符串
     * @throws Exception
     */
    public String encrypt(String dataBytes,String key,String iv,String transformation,String algorithm) throws Exception {
        // Null or empty input returns "" before any cipher is created.
        if(TextUtils.isEmpty(dataBytes))return "";
        Cipher cipher = Cipher.getInstance(transformation);
        // Key and IV bytes come from the platform default charset, and their lengths must suit the
        // algorithm and transformation or init throws.
        SecretKeySpec k =new SecretKeySpec(key.getBytes(),algorithm);
        cipher.init(cipher.ENCRYPT_MODE,k,new IvParameterSpec(iv.getBytes()));
        String encodeStr = StandardCharsets.UTF_8.name();
        byte[] bytes = cipher.doFinal(dataBytes.getBytes(encodeStr));
        // NO_WRAP yields one line of Base64 with no line breaks.
        String encrypt = new String(Base64.encode(bytes,Base64.NO_WRAP),encodeStr).trim();
        return encrypt;
    }

    /**
     * 解密
     * @param byteArray 需要解密的Base64字符串
     * @param transformation 解密方法
     * @param key 解密主键
     * @param iv 解密因子
     * @param algorithm 解密算法
     * @return 解密后的字符串，失败时为null
     * @throws Exception
     */
    public String decrypt(String byteArray,String key,String iv,String transformation,String algorithm) throws Exception {
        // Empty input gives "", which callers can tell apart from the null that marks a failed
        // decryption.
        if(TextUtils.isEmpty(byteArray))return "";

        String result = null;
        try {
            // Key bytes use the charset named by this decoded string, while the IV below uses the
            // default charset.
            String encodeStr = StringDecoder.decode("");
            // 处理密匙
            Key k = new SecretKeySpec(key.getBytes(encodeStr), algorithm);

            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(iv.getBytes()));
            byte[] bs = cipher.doFinal(Base64.decode(byteArray, Base64.DEFAULT));
            result = new String(bs, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            IModuleSceneAdService iAdModuleService = ServiceRegistry.getService(IModuleSceneAdService.class);
            if (iAdModuleService != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String message = e.getMessage();
                    // The error report carries two fields: the exception message and the Base64
                    // input that failed.
                    jsonObject.put(StringDecoder.decode(""), message);
                    jsonObject.put(StringDecoder.decode(""), byteArray);
                    iAdModuleService.trackError(jsonObject);
                } catch (JSONException jsonException) {
                }
            }
            result = null;
        }
        return result;
    }

}
