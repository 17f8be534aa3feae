/*
 * Forces a LinearLayout to measure exactly one quarter of AppConfig.screenWidth wide, whatever
 * width its parent offers, while height is measured by LinearLayout as usual.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elvishew.xlog.XLog;
import com.lanlaria.common.AppConfig;

public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is replaced outright: with screenWidth 1080 the width becomes
        // EXACTLY 270 px.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(AppConfig.screenWidth/4, MeasureSpec.EXACTLY);
        // Logs the packed spec int, mode bits included, rather than the pixel width.
        XLog.d(">>>>>MyLinearLayout = "+widthMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
