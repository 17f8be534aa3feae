/*
 * Draws a row of white filled circles whose centres sit on the bottom edge of a FrameLayout, so
 * their upper halves form a scalloped edge. onSizeChanged derives the radius and centre line from
 * the new size, and onDraw places the circles using those values.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanlaria.android.lanlaria.R;

public class CouponTopView extends FrameLayout {

    private Paint paint;
    private int count;// 可绘制的“半圆”个数
    private float radius;
    private int centerY;

    public CouponTopView(Context context) {
        this(context, null);
    }

    public CouponTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default, and without this call the circles would never be
        // drawn.
        setWillNotDraw(false);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paint.setStyle(Paint.Style.FILL);

        // With radius and count at zero, an onDraw before the first size pass draws one circle of
        // radius 0 and the loop never runs.
        radius = 0f;
        count = 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // circles are centred on the bottom edge, so only their upper halves show
        centerY = h;
        count = 15;
        // This is integer division on w, converted to float afterwards. For example, w = 900 gives
        // 900 / 45 = 20, and w = 1000 gives 22 with the remainder dropped.
        radius = w / (count * 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres start at 2r and step by 3r, which leaves a gap of r before the first circle and
        // between neighbours. For r = 20, the 15 centres run 40, 100, …, 880, and the last
        // circle's edge reaches x = 900.
        float cx = radius * 2;
        canvas.drawCircle(cx, centerY, radius, paint);
        for (int i = 1; i < count; i++) {
            cx += radius * 3;
            canvas.drawCircle(cx, centerY, radius, paint);
        }
    }
}
