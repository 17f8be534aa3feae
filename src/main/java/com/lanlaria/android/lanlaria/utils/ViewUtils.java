package com.lanlaria.android.lanlaria.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view that is not on screen into a bitmap (share pictures).
 */
public class ViewUtils {

    /**
     * Lays the view out at the screen width and its own height, then draws it into a new bitmap.
     */
    public static Bitmap convertViewToBitmap2(View view, Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The width is fixed to the screen width. The height is UNSPECIFIED, so the view takes its
        // full content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap throws on a zero size, so an empty view yields a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The same at the view's own context's screen width.
     */
    public static Bitmap convertViewToBitmap(View view) {
        return convertViewToBitmap2(view, view.getContext());
    }
}
