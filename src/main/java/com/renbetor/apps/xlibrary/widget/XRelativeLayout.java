/*
 * RelativeLayout that paints a faint white wash over its whole measured area before drawing its
 * children.
 */
package com.renbetor.apps.xlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XRelativeLayout extends RelativeLayout {
    Paint paint = new Paint();
    Context context;

	public XRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        // An alpha of 20 out of 255 gives a mostly transparent white.
        paint.setARGB(20, 255, 255, 255);
        this.context = context;
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
        RectF rectf = new RectF();
        rectf.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Corner radii of 0 make this a plain rectangle. It is drawn before super.dispatchDraw so
        // the children stay above it.
        canvas.drawRoundRect(rectf, 0, 0, paint);
		super.dispatchDraw(canvas);
	}
	
}
