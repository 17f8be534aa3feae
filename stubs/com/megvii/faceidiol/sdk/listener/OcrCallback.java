// Stand-in for the Megvii ID-card SDK's OCR callback (not in the tree).
package com.megvii.faceidiol.sdk.listener;

public interface OcrCallback {
    void onSuccess(String result);

    void onFailure(int code, byte[] response);
}
