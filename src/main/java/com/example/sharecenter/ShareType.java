/*
 * Int constants for the two WeChat targets; @IntDef lets lint check annotated int parameters.
 */
package com.example.sharecenter;

import android.support.annotation.IntDef;

@IntDef({ShareType.WX_CHAT, ShareType.WX_CIRCLE})
public @interface ShareType {
    int WX_CHAT = 1;
    int WX_CIRCLE = 2;
}
