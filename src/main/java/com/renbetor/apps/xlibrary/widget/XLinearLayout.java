/*
 * LinearLayout that fills its measured area with translucent black before its children draw over
 * it.
 */
package com.renbetor.apps.xlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XLinearLayout extends LinearLayout {
    Paint paint = new Paint();
    Context context;
    public XLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 60 out of 255 makes the black fill mostly transparent.
        paint.setARGB(60, 0, 0, 0);
        this.context = context;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
        RectF rectf = new RectF();
        rectf.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Zero corner radii draw a plain rectangle; drawing it before super.dispatchDraw keeps the
        // children on top.
        canvas.drawRoundRect(rectf, 0, 0, paint);
		super.dispatchDraw(canvas);
	}
	
}
