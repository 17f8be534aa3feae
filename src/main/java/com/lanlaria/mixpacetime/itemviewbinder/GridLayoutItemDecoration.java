package com.lanlaria.mixpacetime.itemviewbinder;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing for a two-column staggered grid: the gap between columns is split evenly across the two
 * items, and each item gets the full gap below it.
 */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private int columnSpacing;
    private int rowSpacing;
    private int spanCount;
    private int orientation;
    /**
     * Constructor
     *
     * @param spanCount number of columns
     */
    public GridLayoutItemDecoration(int spanCount) {
        this.spanCount = spanCount;
        // The default is 20 px each way and vertical orientation, which the four-argument
        // constructor then overrides.
        setSpacing(20, 20);
        orientation = LinearLayoutManager.VERTICAL;
    }

    /**
     * Constructor
     *
     * @param spanCount     number of columns
     * @param orientation   LinearLayoutManager#HORIZONTAL or LinearLayoutManager#VERTICAL
     * @param columnSpacing horizontal space
     * @param rowSpacing    vertical space
     */
    public GridLayoutItemDecoration(int spanCount, int orientation, int columnSpacing, int rowSpacing) {
        this(spanCount);
        setSpacing(columnSpacing, rowSpacing);
        setOrientation(orientation);
    }

    /**
     * set the layout orientation
     *
     * @param orientation LinearLayoutManager#HORIZONTAL or LinearLayoutManager#VERTICAL
     */
    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted, so the call fails before the
        // field is changed.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // items in even spans sit on the left, the others on the right
        if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % 2 == 0) {
            outRect.left = 0;
            // Half of rowSpacing is used for the column gap, so with 20 each side gets 10 and the
            // gap is 20; columnSpacing and spanCount are not read.
            outRect.right = rowSpacing /2;
            outRect.bottom = rowSpacing;
        } else {
            outRect.left =  rowSpacing/2;
            outRect.right = 0;
            outRect.bottom = rowSpacing;
        }


    }

    /**
     * set column spacing and row spacing
     *
     * @param columnSpacing horizontal space
     * @param rowSpacing    vertical space
     */
    public void setSpacing(int columnSpacing, int rowSpacing) {
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
    }
}
