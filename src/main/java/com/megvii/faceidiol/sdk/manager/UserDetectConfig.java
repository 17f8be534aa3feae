/*
 * Holds two int detection options, both 0 by default, that are passed to IDCardManager.init. The
 * setters accept any value without checking.
 */
package com.megvii.faceidiol.sdk.manager;

public class UserDetectConfig {
    private int screenDirection = 0;        // 屏幕方向
    private int captureImage = 0;

    public int getScreenDirection() {
        return screenDirection;
    }

    public void setScreenDirection(int screenDirection) {
        this.screenDirection = screenDirection;
    }

    public int getCaptureImage() {
        return captureImage;
    }

    public void setCaptureImage(int captureImage) {
        this.captureImage = captureImage;
    }
}
