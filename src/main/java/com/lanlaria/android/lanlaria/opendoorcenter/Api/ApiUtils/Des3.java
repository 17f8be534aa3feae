package com.lanlaria.android.lanlaria.opendoorcenter.Api.ApiUtils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES (DESede) of a text under a 24-byte key, as Base64.
 */
public class Des3 {
    public static String encode(String plainText, String key) throws Exception {
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decode(String encryptText, String key) throws Exception {
        byte[] data = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
        return new String(data, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }
}
