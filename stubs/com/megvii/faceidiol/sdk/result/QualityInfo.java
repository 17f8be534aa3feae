// Stand-in for the Megvii ID-card SDK's result types (not in the tree): one field the OCR read, with its quality.
package com.megvii.faceidiol.sdk.result;

import android.graphics.PointF;

public class QualityInfo {
    private String result;
    private float quality;
    private int logic;
    private PointF[] rect;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setLogic(int logic) {
        this.logic = logic;
    }

    public void setRect(PointF[] rect) {
        this.rect = rect;
    }

    @Override
    public String toString() {
        return result;
    }
}
