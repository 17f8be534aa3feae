// Stand-in for the Megvii ID-card SDK's swipe-to-close layout (not in the tree): it wraps the activity's
// content (no swipe gesture).
package com.megvii.faceidiol.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingLayout extends FrameLayout {
    public SlidingLayout(Context context) {
        super(context);
    }

    public void bindActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }
}
