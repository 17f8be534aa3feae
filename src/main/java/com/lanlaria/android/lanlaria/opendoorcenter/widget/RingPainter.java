/*
 * Draws a circle outline on a canvas and holds an open state and a lock state, each an int set
 * from outside.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RingPainter {

    /**
     * Writes the color and stroke width into the caller's Paint before drawing, so the paint keeps
     * them afterwards. The paint's own style decides whether the circle is filled or outlined.
     */
    public void drawStrokeCircle(Canvas canvas, int centerX, int centerY,
                                 float radius, int color, int stroke, Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    private int openState;
    private int lockState;

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }
}
