/*
 * A RecyclerView subclass that passes the three standard constructor forms straight to
 * RecyclerView and overrides no behaviour, so it scrolls and handles touch exactly as RecyclerView
 * does.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class OutRecyclerView extends RecyclerView {

    private int lastX = 0;
    private int lastY = 0;

    public OutRecyclerView(Context context) {
        super(context);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
