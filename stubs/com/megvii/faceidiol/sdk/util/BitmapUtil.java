// Stand-in for the Megvii ID-card SDK's bitmap helper (not in the tree): NV21 frames and bitmaps to JPEG bytes.
package com.megvii.faceidiol.sdk.util;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    public static byte[] yuvToJpeg(byte[] data, int width, int height, Rect rect) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(rect, 90, out);
        return out.toByteArray();
    }

    public static byte[] compressToBytes(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
