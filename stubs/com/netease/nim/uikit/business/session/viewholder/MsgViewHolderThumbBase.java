/* Stand-in for NetEase NIM UIKit's MsgViewHolderThumbBase (library not served): only the thumbnail size helper is used. */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;

public abstract class MsgViewHolderThumbBase {
    // longest edge of a message thumbnail: half the screen width
    public static int getImageMaxEdge() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
