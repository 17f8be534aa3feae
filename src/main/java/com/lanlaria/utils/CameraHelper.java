package com.lanlaria.utils;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 相机预览与拍照：预览画在 SurfaceView 上（优先前置摄像头），拍照结果、人脸框和预览帧经 Callback 交给调用方。
 */
public class CameraHelper implements SurfaceHolder.Callback {

    public interface Callback {
        void onPictureTaken(byte[] data);

        void onFacesDetected(ArrayList<RectF> rectFs);

        void onPreviewFrame(byte[] bytes);
    }

    private final Activity activity;
    private final SurfaceView surfaceView;
    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private Callback callback;

    public CameraHelper(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        surfaceView.getHolder().addCallback(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getFacing() {
        return facing;
    }

    /**
     * 拍照；相机未打开（预览尚未开始）时不做任何事。拍完后重新开始预览。
     */
    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            cam.startPreview();
            startFaceDetection(cam);
            if (callback != null) {
                callback.onPictureTaken(data);
            }
        });
    }

    public void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void openCamera(SurfaceHolder holder) {
        int id = findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (id < 0) {
            id = findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        if (id < 0) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        facing = info.facing;
        camera = Camera.open(id);
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = displayOrientation(info);
        camera.setDisplayOrientation(orientation);
        camera.setPreviewCallback((data, cam) -> {
            if (callback != null) {
                callback.onPreviewFrame(data);
            }
        });
        camera.setFaceDetectionListener((faces, cam) -> {
            // 人脸框是 -1000..1000 的相机坐标，换算成预览控件上的坐标
            ArrayList<RectF> rectFs = new ArrayList<>();
            Matrix matrix = new Matrix();
            matrix.setScale(facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
            matrix.postRotate(orientation);
            matrix.postScale(surfaceView.getWidth() / 2000f, surfaceView.getHeight() / 2000f);
            matrix.postTranslate(surfaceView.getWidth() / 2f, surfaceView.getHeight() / 2f);
            for (Camera.Face face : faces) {
                Rect r = face.rect;
                RectF rectF = new RectF(r);
                matrix.mapRect(rectF);
                rectFs.add(rectF);
            }
            if (callback != null) {
                callback.onFacesDetected(rectFs);
            }
        });
        camera.startPreview();
        startFaceDetection(camera);
    }

    private void startFaceDetection(Camera cam) {
        if (cam.getParameters().getMaxNumDetectedFaces() > 0) {
            cam.startFaceDetection();
        }
    }

    private int findCamera(int wanted) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        return -1;
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
