/*
 * Maps a numeric print-size code to its display label, returning "未知" for any code other than 1,
 * 2, 4 or 8.
 */
package com.lanlaria.android.lanlaria.utils;

public class PrintUtils {
    public static String getPrintSize(int key) {
        if (key == 1) {
            return "A4";
        } else if (key == 2) {
            return " 照片6寸";
        } else if (key == 4) {
            return "A3";
        } else if (key == 8) {
            return "B5";
        }
        return "未知";
    }
}
