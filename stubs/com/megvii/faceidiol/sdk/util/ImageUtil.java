// Stand-in for the Megvii ID-card SDK's image helper (not in the tree): turns an NV21 frame by 90/180/270 degrees.
package com.megvii.faceidiol.sdk.util;

public class ImageUtil {
    public static byte[] rotateYuv(byte[] data, int width, int height, int angle) {
        if (angle % 360 == 0) return data;
        byte[] out = new byte[data.length];
        int frame = width * height;
        boolean swap = angle % 180 != 0;
        int w2 = swap ? height : width;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int nx, ny;
                if (angle % 360 == 90) { nx = height - 1 - y; ny = x; }
                else if (angle % 360 == 180) { nx = width - 1 - x; ny = height - 1 - y; }
                else { nx = y; ny = width - 1 - x; }
                out[ny * w2 + nx] = data[y * width + x];
            }
        }
        for (int y = 0; y < height / 2; y++) {
            for (int x = 0; x < width / 2; x++) {
                int nx, ny;
                if (angle % 360 == 90) { nx = height / 2 - 1 - y; ny = x; }
                else if (angle % 360 == 180) { nx = width / 2 - 1 - x; ny = height / 2 - 1 - y; }
                else { nx = y; ny = width / 2 - 1 - x; }
                int from = frame + y * width + x * 2;
                int to = frame + ny * w2 + nx * 2;
                if (from + 1 < data.length && to + 1 < out.length) {
                    out[to] = data[from];
                    out[to + 1] = data[from + 1];
                }
            }
        }
        return out;
    }
}
