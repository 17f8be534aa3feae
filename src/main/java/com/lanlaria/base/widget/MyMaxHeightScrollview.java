/*
 * Caps a ScrollView's height at a fraction of AppConfig.screenHeight, taken from the max_ratio_h
 * attribute with 0.8 when it is absent. The fraction is read once at construction and applied on
 * every measure pass.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.common.AppConfig;

public class MyMaxHeightScrollview extends ScrollView {
    /**
     * Fraction of the screen height used as the AT_MOST bound; it is set only in initAttrs.
     */
    private float maxHeightRatio;

    public MyMaxHeightScrollview(Context context) {
        super(context);
        initAttrs(context,null);
    }

    public MyMaxHeightScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
    }

    public MyMaxHeightScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyMaxHeightScrollview);
        maxHeightRatio = typedArray.getFloat(R.styleable.MyMaxHeightScrollview_max_ratio_h,0.8f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try{
            // The parent's height spec is discarded. With screenHeight 1920 and the default 0.8,
            // the view may be at most 1536 px tall, or shorter if its content is. If building the
            // spec throws, the parent's original height spec is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(AppConfig.screenHeight* maxHeightRatio),MeasureSpec.AT_MOST);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
