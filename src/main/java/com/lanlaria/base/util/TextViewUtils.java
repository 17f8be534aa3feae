/*
 * Resolves the colour resource with ContextCompat against the TextView's own context and applies
 * it as the text colour.
 */
package com.lanlaria.base.util;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * 按颜色资源设置文字颜色
 */
public class TextViewUtils {

    public static void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }
}
