/*
 * Moves a view in step with a sibling RecyclerView inside a CoordinatorLayout. Only RecyclerView
 * dependencies are tracked, and onDependentViewChanged runs as the list moves. The first nonzero
 * gap between the list top and the child height is kept in deltaY and scales every later offset.
 */
package com.lanlaria.android.lanlaria.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.lanlaria.utils.LogUtils;

public class SampleTitleBehavior extends CoordinatorLayout.Behavior<View> {
    private static final String TAG = SampleTitleBehavior.class.getName();
    private float deltaY;

    public SampleTitleBehavior() {
        super();
    }

    public SampleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof RecyclerView) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // A zero gap leaves deltaY unset, so it is taken again on the next call and the offset
        // stays 0 until then.
        if (deltaY == 0) {
            deltaY = dependency.getY() - child.getHeight();
        }

        float rawY = dependency.getY();
        float y = rawY - child.getHeight();
        if (y < 0) {
            y = 0;
        }

        float delta = 0;
        // Slide the title up in proportion to how far the list has moved from its initial offset
        if (deltaY != 0) {
            // Example: a child 100 tall with the list top at 300 gives deltaY 200 and an offset of
            // -100. At a list top of 200 the offset is -50. At 100 or higher, y clamps to 0 and
            // the offset is 0.
            delta = -((y / deltaY)) * child.getHeight();
        }
        child.setTranslationY(delta);
        LogUtils.logDebug(TAG, ">>>>>>>>>>>>>>>" + delta);

        return true;
    }
}
