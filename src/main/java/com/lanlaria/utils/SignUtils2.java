/*
 * Builds a request signature. A query-style string of key, content length, time and a random
 * number is signed with HMAC-SHA1 under the secret, then the digest and that string are Base64
 * encoded together.
 */
package com.lanlaria.utils;

import android.util.Base64;

import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils2 {

    public static String signRequest(String key, String secret, long currentTime, long contentLength) {
        try {
            int rnd = Math.abs(new Random().nextInt());
            // The fields go in fixed order a=key, b=length, c=time, d=random, for example
            // a=k&b=10&c=1700&d=42; the random part makes each call's output differ.
            String signStr = String.format("a=%s&b=%d&c=%d&d=%d", key, contentLength, currentTime, rnd);
            byte[] hmacBytes = hmacSha1(signStr, secret);
            // the signature is the HMAC digest followed by the signed text, Base64 encoded
            byte[] baseBytes = new byte[hmacBytes.length + signStr.getBytes().length];
            System.arraycopy(hmacBytes, 0, baseBytes, 0, hmacBytes.length);
            System.arraycopy(signStr.getBytes(), 0, baseBytes, hmacBytes.length, signStr.getBytes().length);

            // Base64.DEFAULT wraps long output and ends it with a newline, and the regex strips
            // those breaks along with other whitespace to leave one token.
            return toBase64(baseBytes).replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as a missing HmacSHA1 provider, is printed and yields null, so
        // callers must handle null.
        return null;
    }

    public static String toBase64(byte[] b) {
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    public static byte[] hmacSha1(byte[] value, String key) throws Exception {
        SecretKeySpec secret = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(secret);
        return mac.doFinal(value);
    }

    public static byte[] hmacSha1(String value, String key) throws Exception {
        return hmacSha1(value.getBytes(), key);
    }
}
