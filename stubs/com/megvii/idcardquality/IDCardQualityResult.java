// Stand-in for the Megvii ID-card quality SDK (native detection, not served): the verdict on one frame.
package com.megvii.idcardquality;

import android.graphics.Bitmap;

public class IDCardQualityResult {
    /** Why the frame failed (0 when it passed; 1 = no card in the frame). */
    public final int c;
    private final Bitmap card;

    IDCardQualityResult(int failType, Bitmap card) {
        this.c = failType;
        this.card = card;
    }

    public boolean isValid() {
        return c == 0;
    }

    /** The card cut out of the frame (null when the frame failed). */
    public Bitmap croppedImageOfIDCard() {
        return card;
    }
}
