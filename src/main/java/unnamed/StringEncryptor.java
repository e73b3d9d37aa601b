/*
 * Encrypts through the EncryptHelper singleton, using a key obtained from StringDecoder, and lets
 * any exception it throws propagate.
 */
package unnamed;

/**
 * 保存前加密字符串（AES，密钥是隐藏字符串）
 */
public class StringEncryptor {

    public static String encrypt(String value) throws Exception {
        return EncryptHelper.getInstance().encrypt(value, StringDecoder.decode(""));
    }
}
