/*
 * ImageButton with an extra highlighted drawable state. setHightlighted stores the flag and
 * refreshes the drawable state, and onCreateDrawableState then adds the custom attribute so that
 * state-list drawables can match it.
 */
package com.renbetor.apps.xlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.renbetor.apps.xlibrary.R;

/**
 * 可设置高亮状态的图标按钮
 */
public class XHighlightImageButton extends ImageButton {
    private static int[] highlightedState = {
            R.attr.state_hightlighted
    };

    private boolean highlighted;

    public XHighlightImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlighted = false;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (highlighted) {
            // Asks for one spare slot so that mergeDrawableStates has room for the highlighted
            // attribute.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, highlightedState);
            return drawableState;
        }
        return super.onCreateDrawableState(extraSpace);
    }

    public void setHightlighted(boolean hightlighted) {
        // Refreshing only when the value changes avoids rebuilding the state array on repeated
        // calls.
        if (this.highlighted != hightlighted) {
            this.highlighted = hightlighted;
            refreshDrawableState();
        }
    }
}
