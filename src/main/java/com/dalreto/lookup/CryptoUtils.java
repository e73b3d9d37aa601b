package com.dalreto.lookup;

import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

public class CryptoUtils {
    public static final SecureRandom random = new SecureRandom();

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        int length = data.length;
        for (int i = 0; i < length; i++) {
            int value = data[i];
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                sb.append(StringDecoder.decode(""));
            }
            sb.append(Integer.toHexString(value));
        }
        return sb.toString();
    }

    public static String digestToHex(String algorithm, byte[] input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.update(input);
        return toHex(md.digest());
    }

    public static String hashString(String input, String algorithm) {
        String result = "";
        if (TextUtils.isEmpty(input)) {
            return result;
        }
        try {
            return digestToHex(algorithm, input.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            LogUtil.warnThrowable(e);
            return result;
        }
    }

    @Java2C.Method2C
    public static native String a(String input, boolean flag) throws NoSuchAlgorithmException;

    public static byte[] gcmEncrypt(String payload, SecretKey key, String aad) throws Exception {
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, nonce));
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        byte[] encrypted = cipher.doFinal(payload.getBytes(StandardCharsets.UTF_8));
        ByteBuffer buf = ByteBuffer.allocate(encrypted.length + 12);
        buf.put(nonce);
        buf.put(encrypted);
        return buf.array();
    }

    public static String gcmDecrypt(byte[] payload, SecretKey key, String aad) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, payload, 0, 12));
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        return new String(cipher.doFinal(payload, 12, payload.length - 12), StandardCharsets.UTF_8);
    }

    public static SecretKey deriveAesKey(byte[] payload, String secret) {
        SecretKey key = null;
        try {
            Mac mac = Mac.getInstance(StringDecoder.decode(""));
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), StringDecoder.decode("")));
            byte[] digest = mac.doFinal(payload);
            byte[] keyBytes = new byte[16];
            System.arraycopy(digest, 0, keyBytes, 0, 16);
            key = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
        } catch (Exception e) {
            LogUtil.warnThrowable(e);
        }
        return key;
    }

    public static SecretKey deriveHmacKey(byte[] payload, String secret) {
        SecretKey key = null;
        try {
            Mac mac = Mac.getInstance(StringDecoder.decode(""));
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), StringDecoder.decode("")));
            byte[] digest = mac.doFinal(payload);
            key = new SecretKeySpec(digest, StringDecoder.decode(""));
        } catch (Exception e) {
            LogUtil.warnThrowable(e);
        }
        return key;
    }

    public static byte[] encryptAes(String algorithm, SecretKey key, IvParameterSpec iv, byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    public static byte[] decryptAes(String algorithm, SecretKey key, IvParameterSpec iv, byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }
}
