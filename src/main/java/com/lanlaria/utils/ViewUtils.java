package com.lanlaria.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * View 外形工具（圈子发布弹窗用到的圆角）
 */
public class ViewUtils {

    /**
     * radius 为 dp 值；clip 为 true 时按圆角裁剪内容
     */
    public static void setRoundCorner(View view, float radius, boolean clip) {
        float px = radius * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), px);
            }
        });
        view.setClipToOutline(clip);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }
}
