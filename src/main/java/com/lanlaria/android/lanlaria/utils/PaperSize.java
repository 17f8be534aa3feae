/*
 * Maps a paper size code to its display name.
 */
package com.lanlaria.android.lanlaria.utils;

/**
 * 纸张代码对应的名称
 * 1 A4
 * 2 照片6寸
 * 4 A3
 * 8 B5
 */
public class PaperSize {

    public static String getPaperSizeName(int code) {
        if (code == 1) {
            return "A4";
        } else if (code == 2) {
            return " 照片6寸";
        } else if (code == 4) {
            return "A3";
        } else if (code == 8) {
            return "B5";
        }
        // Codes are matched exactly, so a value such as 3 or 0 returns 未知.
        return "未知";
    }
}
