/* Stand-in for Marqueen 1.x (com.gongwen.marqueen): a ViewFlipper showing its factory's views one after another. */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    private MarqueeFactory<T, E> factory;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        this.factory = factory;
        factory.attach(this);
        refresh();
    }

    /**
     * Each refresh stops flipping and does not start it again, and skips a view that already has a
     * parent rather than moving it.
     */
    void refresh() {
        stopFlipping();
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            if (view.getParent() == null) {
                addView(view);
            }
        }
    }
}
