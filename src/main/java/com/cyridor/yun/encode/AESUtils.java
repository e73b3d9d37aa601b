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
}
