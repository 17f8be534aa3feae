// Stand-in for the Megvii ID-card SDK's scan frame for the landscape card (not in the tree): IDCardGuide with
// the card placed across the view.
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

public class IDCardGuideH extends IDCardGuide {
    public IDCardGuideH(Context context, AttributeSet attrs) {
        super(context, attrs, new RectF(0.15f, 0.1f, 0.85f, 0.9f));
    }
}
