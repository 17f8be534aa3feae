/*
 * A RecyclerView that drops the height limit its parent gives it and measures itself to the full
 * height of its items; the three constructors only forward to RecyclerView.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecyclerView extends RecyclerView{

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    //重写onMeasure方法，高度设置为AT_MOST方式
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by two gives the largest size that fits in MeasureSpec's 30 size bits,
        // because the top two bits hold the mode. With AT_MOST, this lets the list grow as tall as
        // its items need instead of scrolling inside itself. The width spec is passed through
        // unchanged.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2,MeasureSpec.AT_MOST));
    }


}
