package com.lanlaria.android.lanlaria.utils;

import java.util.Random;

/**
 * 杂项工具：随机串等
 */
public class DimenUtil {
    private static final String DIGITS = "0123456789";
    private static final String LETTERS_AND_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    /**
     * 生成随机串，numbersOnly 为 true 时只含数字，否则含字母和数字
     */
    public static String randomString(boolean numbersOnly, int length) {
        String chars = numbersOnly ? DIGITS : LETTERS_AND_DIGITS;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
