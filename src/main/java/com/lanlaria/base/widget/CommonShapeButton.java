/*
 * Builds the whole background in the constructor from five styled attributes. Two
 * GradientDrawables share the stroke and the corner radius; one is used for the pressed state and
 * the other as the default, and both go into a StateListDrawable. No method in this class changes
 * these values afterwards.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.lanlaria.android.lanlaria.base.R;

/**
 * 圆角/描边按钮：背景是由属性生成的 shape（填充色、按下色、描边、圆角），不用再写 drawable。
 */
public class CommonShapeButton extends AppCompatButton {

    public CommonShapeButton(Context context) {
        this(context, null);
    }

    public CommonShapeButton(Context context, AttributeSet attrs) {
        // The theme's buttonStyle is passed as the default style to AppCompatButton.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CommonShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No default style attribute is given here, so the csb values come only from the layout
        // element, its style attribute or the theme.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeButton);
        int fillColor = a.getColor(R.styleable.CommonShapeButton_csb_fillColor, Color.TRANSPARENT);
        // The pressed colour falls back to the fill colour, so without csb_pressedColor a press
        // shows no visible change.
        int pressedColor = a.getColor(R.styleable.CommonShapeButton_csb_pressedColor, fillColor);
        int strokeColor = a.getColor(R.styleable.CommonShapeButton_csb_strokeColor, Color.TRANSPARENT);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.CommonShapeButton_csb_strokeWidth, 0);
        float radius = a.getDimension(R.styleable.CommonShapeButton_csb_cornerRadius, 0f);
        // The TypedArray must not be read after recycle, so every value is taken out first.
        a.recycle();

        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set matches
        // everything. The pressed shape must therefore be added before the default one, or it
        // would never show.
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor, strokeColor, strokeWidth, radius));
        background.addState(new int[]{}, shape(fillColor, strokeColor, strokeWidth, radius));
        setBackground(background);
    }

    private static GradientDrawable shape(int fillColor, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        // A width of 0 draws no stroke at all, and the stroke colour is then ignored.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
