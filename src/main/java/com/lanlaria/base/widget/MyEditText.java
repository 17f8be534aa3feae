/*
 * An EditText for use inside a scrolling parent. Every touch asks the parent not to intercept, so
 * drags scroll the text. Once the text is scrolled to its bottom, onScrollChanged releases that
 * hold. The bottom limit comes from heights and paddings cached on each measure pass.
 */
package com.lanlaria.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 当此控件被scrollview包住，scrollview不会自动滑动
 */
@SuppressLint("AppCompatCustomView")
public class MyEditText extends EditText{

    public MyEditText(Context context) {
        super(context);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Height of the text layout, taken after each measure pass.
     */
    public int layoutHeight;
    public Layout layout;
    public int totalPaddingTop;

    public int totalPaddingBottom;

    /**
     * Measured height of this view, recomputed by every onMeasure.
     */
    public int viewHeight;

    private void init(){

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read after super.onMeasure, which has built the text layout for this pass.
        layout = getLayout();
        layoutHeight = layout.getHeight();
        totalPaddingTop = getTotalPaddingTop();
        totalPaddingBottom = getTotalPaddingBottom();
        // getMeasuredHeight is set by super.onMeasure above, so it holds the height of this pass.
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onTouchEvent=super.onTouchEvent(event);
        //让父控件不再干扰
        getParent().requestDisallowInterceptTouchEvent(true);
        return onTouchEvent;
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // True when the vertical scroll reaches its maximum. For example, layout 500 + paddings 10
        // + 10 − view 200 gives 320, and only then is the parent allowed to intercept again. The
        // check uses exact equality, so any other value leaves the parent blocked.
        if(vert==layoutHeight+totalPaddingTop+totalPaddingBottom-viewHeight){
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }
}
