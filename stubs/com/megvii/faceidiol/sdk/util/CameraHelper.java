// Stand-in for the Megvii ID-card SDK's camera helper (a device, not in the tree): the "camera" sees the ID
// card a caller holds in front of it (holdCard) and hands its preview callback a frame every 100 ms while
// the preview runs: a blank frame when no card is held, a lit one when a card is.
package com.megvii.faceidiol.sdk.util;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CameraHelper {
    private static volatile Map<String, String> card;

    public int previewWidth = 320;
    public int previewHeight = 240;
    private final boolean isPortrait;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private Camera.PreviewCallback callback;
    private boolean previewing;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!previewing || camera == null) return;
            byte[] data = new byte[previewWidth * previewHeight * 3 / 2];
            if (card != null) Arrays.fill(data, 0, previewWidth * previewHeight, (byte) 0x80);
            if (callback != null) callback.onPreviewFrame(data, camera);
            handler.postDelayed(this, 100);
        }
    };

    public CameraHelper(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    /** Holds an ID card in front of the camera: its printed fields (name, idcard_number, gender, address, ...). */
    public static void holdCard(Map<String, String> fields) {
        card = fields == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    /** The card in front of the camera, or null. */
    public static Map<String, String> heldCard() {
        return card;
    }

    public Camera openCamera(Activity activity) {
        try {
            camera = Camera.open(0);
        } catch (RuntimeException e) {
            camera = null;
        }
        return camera;
    }

    public RelativeLayout.LayoutParams getLayoutParams(Activity activity) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = isPortrait ? width * previewWidth / previewHeight : width * previewHeight / previewWidth;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public void startPreview(SurfaceTexture texture) {
        if (camera == null || previewing) return;
        previewing = true;
        handler.postDelayed(frame, 100);
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        this.callback = callback;
    }

    public int getCameraAngle(Activity activity) {
        return isPortrait ? 90 : 0;
    }

    public void autoFocus() {
    }

    public void closeCamera() {
        previewing = false;
        handler.removeCallbacks(frame);
        callback = null;
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
