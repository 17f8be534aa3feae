/*
 * Small static helpers that share one Random and one compiled email Pattern: an input check,
 * random codes, and a fallback page address built from the HTTP client's base URL.
 */
package com.lanlaria.android.lanlaria.utils;

import com.lanlaria.http.HttpClient2;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * 杂项工具：随机串、邮箱校验
 */
public class DimenUtil {
    private static final String DIGITS = "0123456789";
    private static final String LETTERS_AND_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * 邮箱格式校验
     */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * 生成随机串，numbersOnly 为 true 时只含数字，否则含字母和数字
     */
    public static String randomString(boolean numbersOnly, int length) {
        String chars = numbersOnly ? DIGITS : LETTERS_AND_DIGITS;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked on its own. A length of 0 gives an empty string, and a
            // negative length throws in the StringBuilder constructor.
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * 空间没有 h5 链接时，按空间 id 拼出空间详情页地址
     */
    public static String buildDefaultUrl(String spaceId) {
        return HttpClient2.getBaseUrl() + "/h5/space?id=" + spaceId;
    }
}
