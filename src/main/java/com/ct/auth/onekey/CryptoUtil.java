package com.ct.auth.onekey;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The key of each attempt, and decryption of the carrier's reply: AES-128/CBC/PKCS5Padding with the
 * key's UTF-8 bytes as both key and IV, the cipher text in Base64.
 */
public class CryptoUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Draws from 62 characters. A 16-character result is 16 UTF-8 bytes, the size an AES-128 key
     * needs.
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String decrypt(String data, String key) throws Exception {
        // The same bytes are the IV, and CBC needs a 16-byte IV, so only a 16-byte key works.
        byte[] keyBytes = key.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        // With the wrong key or altered data, doFinal usually throws a padding error.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
