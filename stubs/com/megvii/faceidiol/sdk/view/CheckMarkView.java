// Stand-in for the Megvii ID-card SDK's check-mark view (not in the tree): draws a tick, as far as the ratio says.
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CheckMarkView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio;

    public CheckMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(6);
    }

    public void setTicketRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), done = 1 - ratio;
        canvas.drawLine(w * 0.2f, h * 0.5f, w * (0.2f + 0.2f * done), h * (0.5f + 0.2f * done), paint);
        canvas.drawLine(w * 0.4f, h * 0.7f, w * (0.4f + 0.4f * done), h * (0.7f - 0.4f * done), paint);
    }
}
