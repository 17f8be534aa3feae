/*
 * A RecyclerView decoration that reserves dividerHeight pixels under each item and paints a bar
 * there. The bar is drawn with the theme's listDivider drawable and, when the four-argument
 * constructor is used, also with a solid Paint in the given color. Only vertical or horizontal
 * LinearLayoutManager orientations are accepted.
 */
package com.lanlaria.android.lanlaria.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecycleView添加分割线的工具类
 */

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * The thickness in pixels, used both for the reserved gap and for the drawn bar. The default
     * is 2.
     */
    private int dividerHeight = 2;
    private int orientation;
    /**
     * Read from the theme. It is null when the theme defines no listDivider, and then nothing is
     * drawn by it.
     */
    private Drawable divider;
    /**
     * Null unless the color constructor was used. In that case the colored bar is drawn over the
     * drawable.
     */
    private Paint paint;

    /**
     * @param context     上下文
     * @param orientation 列表方向
     */
    public RecycleViewDivider(Context context, int orientation) {
        // Any value other than the two LinearLayoutManager constants throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        // The TypedArray is recycled right after the drawable is read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }


    public RecycleViewDivider(Context context, int orientation, int dividerHeight,int mColor) {
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, including the last one, gets only a bottom inset, whatever the orientation.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // VERTICAL and HORIZONTAL both draw a bar under each child;
        // this matches the offsets reserved above.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    // 竖线
    private void drawVertical(Canvas c, RecyclerView parent) {
        // Places a bar of dividerHeight width to the right of each child, spanning the list's
        // height inside its padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    // 横线
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Bars span the list's width inside its horizontal padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child whose bottom is 100 with a bottomMargin of 4 and a
            // dividerHeight of 2 gets a bar from 104 to 106.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                // The drawable is stretched to the bar's bounds, so its own intrinsic height does
                // not matter.
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
