package com.galnelia.autils;

import android.util.Base64;

import com.galnelia.autils.exception.AesException;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密：AES/ECB/PKCS5Padding，密钥为 key 的 UTF-8 字节的 MD5（16 字节），密文为标准 Base64（不换行）
 */
public class AesUtils {

    private static final String CHAR_SET = "UTF-8";
    private static final String CIPHER_RULE = "AES/ECB/PKCS5Padding";

    /**
     * 用任意 key 加密
     * @param text 明文
     * @param key  密钥
     * @return Base64 密文
     */
    public static String encryptAnyKey(String text, String key) throws AesException {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_RULE);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(CHAR_SET)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new AesException("加密失败", e);
        }
    }

    /**
     * 用任意 key 解密
     * @param text Base64 密文
     * @param key  密钥
     * @return 明文
     */
    public static String decryptAnyKey(String text, String key) throws AesException {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_RULE);
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), CHAR_SET);
        } catch (Exception e) {
            throw new AesException("解密失败", e);
        }
    }

    private static SecretKeySpec keyOf(String key) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(CHAR_SET));
        return new SecretKeySpec(md5, "AES");
    }
}
