/*
 * A RelativeLayout that bounds its measurement by a size fixed at construction: screen width less
 * 24dp, times a ratio read from the wh_ratio_h attribute. Each constructor runs readAttributes
 * after the superclass constructor. onMeasure replaces the incoming height spec with an AT_MOST
 * spec of that product before RelativeLayout measures.
 */
package com.lanlaria.mixpacetime.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.common.AppConfig;
import com.lanlaria.utils.DensityUtils;

/**
 * Limits both measured dimensions to a ratio of the screen width minus 24dp.
 */
public class MyMaxWHRelativeLayout extends RelativeLayout {
    /**
     * Screen width in pixels less 24dp, read once, so later changes to AppConfig.screenWidth are
     * not seen by an existing view.
     */
    private int maxWidth;
    private float heightRatio;

    public MyMaxWHRelativeLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public MyMaxWHRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MyMaxWHRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Example: with screenWidth 1080 and dp2px returning 72 for 24dp, maxWidth is 1008.
        maxWidth = AppConfig.screenWidth - DensityUtils.dp2px(context, 24);
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.MyMaxWHConstraintLayout);
        // Falls back to 0.5 when the attribute is absent, including when attrs is null from the
        // one-argument constructor.
        heightRatio = attrsArray.getFloat(R.styleable.MyMaxWHConstraintLayout_wh_ratio_h, 0.5f);
        // The TypedArray goes back to the system pool here and must not be read afterwards.
        attrsArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Example: maxWidth 1008 and ratio 0.5 give an AT_MOST bound of 504px. The int cast
            // drops any fraction.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (maxWidth * heightRatio), MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

}
