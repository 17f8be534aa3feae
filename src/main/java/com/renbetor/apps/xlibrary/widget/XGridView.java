/*
 * GridView that registers itself as its own scroll listener and, each time scrolling stops,
 * records in moveStatus whether the grid rests at its bottom (2), at its top (1) or at neither
 * (0). Callers read the result through getMoveStatus. Setting another scroll listener replaces
 * this one and stops the tracking.
 */
package com.renbetor.apps.xlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * 记录是否滚动到顶部/底部的Gridview
 */
public class XGridView extends GridView implements GridView.OnScrollListener {
    /**
     * 0 while scrolling or when neither end is reached, 1 at the top, 2 at the bottom.
     */
    int moveStatus = 0;
    int numColumns;

    public XGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public int getMoveStatus() {
        return moveStatus;
    }

    public void setMoveStatus(int moveStatus) {
        this.moveStatus = moveStatus;
    }

    @Override
    public void setNumColumns(int columns) {
        numColumns = columns;
        super.setNumColumns(columns);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        if (i == SCROLL_STATE_IDLE) {
            // The bottom check runs first, so a grid short enough to show both ends is reported as
            // bottom.
            if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                //移动到底部

                View v = absListView.getChildAt(absListView.getChildCount() - 1);
                // Allows 16px of slack: with a height of 800, a last child whose bottom is at 784
                // or more counts as the bottom. If it falls short, moveStatus keeps its previous
                // value.
                if (v.getBottom() >= getHeight() - 16) {
                    moveStatus = 2;
                    Log.d("ooxx","xgridview scroll to bottom");
                }
            }else if(absListView.getFirstVisiblePosition()==0){
                //移动到顶部
                View v = absListView.getChildAt(0);

                if(v.getTop()>=0){
                    moveStatus = 1;
                    Log.d("ooxx","xgridview scroll to top");
                }
            }else {
                moveStatus = 0;
            }
        }else {
            // Any state other than idle clears the status.
            moveStatus = 0;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }
}
