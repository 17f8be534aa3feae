package com.lanlaria.utils;

import android.view.View;

/**
 * View 的内边距工具
 */
public class ViewPaddingUtils {

    /**
     * 在 view 原有的内边距上再加上给定的值（px）
     */
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft() + left, view.getPaddingTop() + top,
                view.getPaddingRight() + right, view.getPaddingBottom() + bottom);
    }
}
