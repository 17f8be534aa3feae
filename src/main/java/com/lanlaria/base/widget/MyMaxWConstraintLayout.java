/*
 * Bounds a RelativeLayout's width, and optionally its height, by fractions of the screen width
 * left after subtracting a left and a right margin. Four float attributes are read once at
 * construction. Each measure pass recomputes the available width from AppConfig.screenWidth and
 * rewrites the specs before RelativeLayout measures its children.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.common.AppConfig;
import com.lanlaria.utils.DensityUtils;

public class MyMaxWConstraintLayout extends RelativeLayout {
    private float widthRatio;
    private float marginRight;
    private float marginLeft;
    private float widthHeightRatio;

    public MyMaxWConstraintLayout(Context context) {
        super(context);
        initAttrs(context,null);
    }

    public MyMaxWConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
    }

    public MyMaxWConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyMaxWConstraintLayout);
        widthRatio = typedArray.getFloat(R.styleable.MyMaxWConstraintLayout_w_ratio,0.5f);
        marginRight = typedArray.getFloat(R.styleable.MyMaxWConstraintLayout_mrg_right,0.5f);
        marginLeft = typedArray.getFloat(R.styleable.MyMaxWConstraintLayout_mrg_left,0.5f);
        // The default of 0 leaves the parent's height spec untouched; only a positive value caps
        // the height.
        widthHeightRatio = typedArray.getFloat(R.styleable.MyMaxWConstraintLayout_w_h_ratio,0f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try{
            // Each margin attribute (default 0.5) goes through DensityUtils.dp2px with the
            // application context before it is subtracted. For example, 1080 minus two results of
            // 16 gives a viewWidth of 1048.
            float viewWidth = AppConfig.screenWidth-DensityUtils.dp2px(LanlariaApplication.appContext,marginLeft)-DensityUtils.dp2px(LanlariaApplication.appContext,marginRight);
            // The bound is AT_MOST, so content narrower than viewWidth * widthRatio stays
            // narrower. With 1048 and the default 0.5 the cap is 524 px.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)(viewWidth* widthRatio),MeasureSpec.AT_MOST);
            // Height is derived from viewWidth, not from the capped width: with viewWidth 1048 and
            // a ratio of 0.75, the height bound is 786 px.
            if(widthHeightRatio>0){
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(viewWidth* widthHeightRatio),MeasureSpec.AT_MOST);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
