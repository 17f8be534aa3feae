/*
 * A RelativeLayout subclass with no behaviour of its own; each constructor only passes its
 * arguments on to RelativeLayout.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TipsView extends RelativeLayout {
    public TipsView(Context context) {
        super(context);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
