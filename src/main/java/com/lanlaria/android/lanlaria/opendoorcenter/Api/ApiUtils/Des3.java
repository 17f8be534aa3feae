/*
 * Encrypts and decrypts text with triple DES in ECB mode with PKCS5 padding, keying the cipher
 * from the UTF-8 bytes of a string. encode returns Base64 with no line breaks, and decode reverses
 * exactly that, so both calls must use the same key string.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.Api.ApiUtils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES（DESede）加解密：德令钥匙串在本地加密保存，Base64 文本
 */
public class Des3 {

    public static String encode(String plainText, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        // DESedeKeySpec needs at least 24 key bytes and uses only the first 24, so a shorter key
        // throws InvalidKeyException. Padding rounds the output up to whole 8-byte blocks: 10
        // bytes of text become 16 bytes, then 24 Base64 characters.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(secretKey.getBytes(StandardCharsets.UTF_8))));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decode(String encryptText, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(secretKey.getBytes(StandardCharsets.UTF_8))));
        // Input must be the NO_WRAP Base64 that encode produced.
        return new String(cipher.doFinal(Base64.decode(encryptText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
