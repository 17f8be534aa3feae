/*
 * Limits a RelativeLayout's measured size to AT_MOST a fraction of AppConfig.screenWidth, with the
 * fraction read from the wh_ratio_h attribute (0.5 by default). The fraction is fixed at
 * construction, and each measure pass builds the spec from it.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.common.AppConfig;

public class MyMaxWHConstraintLayout extends RelativeLayout {
    private float heightRatio;

    public MyMaxWHConstraintLayout(Context context) {
        super(context);
        initAttrs(context,null);
    }

    public MyMaxWHConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
    }

    public MyMaxWHConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyMaxWHConstraintLayout);
        heightRatio = typedArray.getFloat(R.styleable.MyMaxWHConstraintLayout_wh_ratio_h,0.5f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try{
            // With screenWidth 1080 and the default 0.5 the bound is 540 px. If building the spec
            // throws, the incoming height spec is used instead.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(AppConfig.screenWidth* heightRatio),MeasureSpec.AT_MOST);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);

    }
}
