/*
 * Parses a decimal int and returns 0 for null, empty, non-numeric or out-of-range input such as
 * "3000000000"; toInt is an alias.
 */
package com.lanlaria.utils;

import android.text.TextUtils;

public class NumberUtils {
    public static int toInt(String num) { return parseIntSafe(num); }

    /**
     * 防止转化会因为字符串为null，或者字符串中并不是数字而导致crash
     */
    public static int parseIntSafe(String num) {
        int numInt = 0;
        try {
            if (!TextUtils.isEmpty(num))
                numInt = Integer.valueOf(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return numInt;
    }
}
