/*
 * An ImageView whose height is derived from its width using the ratio_w and ratio_h attributes,
 * both read once at construction with 0 as the default.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.lanlaria.android.lanlaria.base.R;

public class MyRatioImageView extends AppCompatImageView {

    private float ratioW;
    private float ratioH;

    public MyRatioImageView(Context context) {
        super(context);
        initAttrs(context,null);
    }

    public MyRatioImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
    }

    public MyRatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRatioImageView);
        ratioW = typedArray.getFloat(R.styleable.MyRatioImageView_ratio_w, 0);
        ratioH = typedArray.getFloat(R.styleable.MyRatioImageView_ratio_h, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the width spec is used, whatever its mode, and the drawable's own
        // size plays no part.
        int  width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width * ratioH / ratioW, computed in float and then truncated. For example,
        // width 1080 with ratio_w 16 and ratio_h 9 gives 607 px.
        setMeasuredDimension(width, (int)((((float)width)*ratioH)/ratioW));
    }
}
