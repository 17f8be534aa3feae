/*
 * Builds a sorted parameter string for request signing and computes lower-case hex MD5 digests.
 */
package com.lanlaria.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SignUtils {
    public static String buildSignedParams(Map<String, String> params) {
        StringBuffer sb = new StringBuffer();
        if (params != null) {
            // Keys are copied into an array sized to the map, sorted with a Chinese-locale
            // Collator, and appended as key=value&, followed by the fixed key suffix. For example,
            // {b=2, a=1} gives a=1&b=2& followed by the suffix, and a null value is written as
            // "null".
            Iterator it = params.entrySet().iterator();
            List<String> keyList = new ArrayList<String>();
            String[] arrkey = new String[params.size()];
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                keyList.add(key);
            }
            for (int i = 0; i < keyList.size(); i++) {
                arrkey[i] = keyList.get(i);
            }
            Arrays.sort(arrkey, Collator.getInstance(Locale.CHINA));
            for (int i = 0; i < arrkey.length; i++) {
                sb.append(arrkey[i] + "=" + params.get(arrkey[i]) + "&");
            }
            sb.append("key=" + "YOUR_SIGN_KEY");
        } else {
            // A null map gives only the suffix with a leading &, while an empty map gives it
            // without one.
            sb.append("&key=" + "YOUR_SIGN_KEY");
        }
        return sb.toString();
    }

    public static String md5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            digest.update(input.getBytes());
            StringBuffer sb = new StringBuffer();
            byte[] b = digest.digest();
            for (int i = 0; i < b.length; i++) {
                // Bytes are signed, so negatives get 256 added and single-digit values get a
                // leading 0, e.g. -1 becomes ff and 10 becomes 0a, always two hex digits per byte.
                int v = b[i];
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
