// Stand-in for the Megvii ID-card quality SDK (native detection, a device part that cannot run here): a
// frame passes when it is not blank, that is when the camera saw a card (see the camera stand-in,
// com.megvii.faceidiol.sdk.util.CameraHelper); the model must have been loaded first.
package com.megvii.idcardquality;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardQualityAssessment {
    private boolean loaded;

    public static class Builder {
        public Builder setIsIgnoreShadow(boolean ignore) {
            return this;
        }

        public Builder setIsIgnoreHighlight(boolean ignore) {
            return this;
        }

        public IDCardQualityAssessment build() {
            return new IDCardQualityAssessment();
        }
    }

    /** Loads the detection model; an empty model fails. */
    public boolean init(Context context, byte[] model) {
        loaded = model != null && model.length > 0;
        return loaded;
    }

    public IDCardQualityResult getQuality(byte[] data, int width, int height, IDCardAttr.IDCardSide side, Rect roi) {
        boolean seen = false;
        for (int i = 0; loaded && data != null && i < width * height && i < data.length; i++) {
            if (data[i] != 0) {
                seen = true;
                break;
            }
        }
        if (!seen) return new IDCardQualityResult(1, null);
        int w = roi != null && roi.width() > 0 ? roi.width() : width;
        int h = roi != null && roi.height() > 0 ? roi.height() : height;
        return new IDCardQualityResult(0, Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888));
    }

    public void release() {
        loaded = false;
    }
}
