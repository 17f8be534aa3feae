/*
 * A RelativeLayout that caps its measured width at the screen width, read at construction, times a
 * ratio from the wh_ratio_h attribute. onMeasure swaps the parent's width spec for an AT_MOST spec
 * of that product and passes the height spec through unchanged.
 */
package com.lanlaria.mixpacetime.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.common.AppConfig;

/**
 * Limits the measured width to a ratio of the screen width.
 */
public class MyMaxWRelativeLayout extends RelativeLayout {
    private int maxWidth;
    /**
     * Although it is named for height, onMeasure applies this ratio to the width bound. It is 0.5
     * when the attribute is missing or attrs is null.
     */
    private float heightRatio;

    public MyMaxWRelativeLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public MyMaxWRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MyMaxWRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Read once at construction. Unlike the other layout, no margin is subtracted.
        maxWidth = AppConfig.screenWidth;
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.MyMaxWHConstraintLayout);
        heightRatio = attrsArray.getFloat(R.styleable.MyMaxWHConstraintLayout_wh_ratio_h, 0.5f);
        // The TypedArray returns to the pool here and is not read again.
        attrsArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Example: screenWidth 1080 and ratio 0.5 give an AT_MOST width of 540px. Whatever
            // width spec the parent passed is replaced.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (maxWidth * heightRatio), MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
