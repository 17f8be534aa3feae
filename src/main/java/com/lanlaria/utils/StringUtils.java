package com.lanlaria.utils;

public class StringUtils {

    /**
     * string转int（解决空指针异常）
     *
     * @param value
     * @return
     */
    public static int parseIntOrZero(String value) {
        // Null, empty or non-numeric input returns 0. A value outside the int range throws
        // NumberFormatException, which is also caught, so it returns 0 too.
        try {
            if (isEmpty(value))
                return 0;
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 判断字符串是否为null或长度为0
     *
     * @param s 待校验字符串
     * @return {@code true}: 空<br> {@code false}: 不为空
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

}
