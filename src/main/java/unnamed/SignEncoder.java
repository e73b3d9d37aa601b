/*
 * Hashes the text with blankj EncryptUtils SHA-1 and lowercases the hexadecimal string that comes
 * back.
 */
package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 请求签名：对拼接好的参数串取 SHA-1 摘要，输出小写十六进制
 */
public class SignEncoder {

    public static String encode(String text) {
        return EncryptUtils.encryptSHA1ToString(text).toLowerCase();
    }
}
