package com.lanlaria.android.lanlaria.widget.camera2basic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ImageView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.utils.AutoDisposeUtils;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.CameraHelper;
import com.lanlaria.utils.ImageUtils;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.ToastUtils;

import io.reactivex.a.b.a_2;
import io.reactivex.b.f;
import io.reactivex.m;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.u;
import okhttp3.v;
import okhttp3.z;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes a photo, rotates it upright, saves it, compresses it and uploads it as the user's face
 * photo.
 */
public class CameraActivity extends BaseActivity {

    private Button pictureButton;
    private SurfaceView surfaceView;
    private CameraHelper cameraHelper;
    private ImageView closeView;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        pictureButton = findViewById(R.id.picture);
        closeView = findViewById(R.id.ivClose);
        surfaceView = findViewById(R.id.surfaceView);
        cameraHelper = new CameraHelper(this, surfaceView);
        cameraHelper.setCallback(new CameraHelper.Callback() {

            @Override
            public void onPictureTaken(byte[] data) {
                processPicture(data);
            }

            @Override
            public void onFacesDetected(ArrayList<RectF> rectFs) {

            }

            @Override
            public void onPreviewFrame(byte[] bytes) {

            }
        });
        // Clicks within 500 ms of the last one are ignored, so the loading spinner starts and the
        // photo is taken once per tap.
        com.jakewharton.rxbinding2.a.a_2.a(pictureButton).d(500, TimeUnit.MILLISECONDS).a(a_2.a()).b((f<Object>) o -> {
            showLoading();
            // The file name is set before the capture, and processPicture writes to this field, so
            // a new tap before processing ends would redirect the write.
            photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "pic.jpg");
            cameraHelper.takePicture();
        });
        com.jakewharton.rxbinding2.a.a_2.a(closeView).d(500, TimeUnit.MILLISECONDS).a(a_2.a()).b((f<Object>) o -> {
            finish();
        });
    }

    private void processPicture(byte[] bytes) {
        // Decoding, rotating and writing run on a background thread; the result is handled on the
        // main thread.
        m.a(bytes)
                .b(io.reactivex.f.a_2.b())
                .a(a_2.a())
                .b((io.reactivex.b.g<byte[], File>) bytes1 -> {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.length);
                    // Front camera frames are rotated 270 degrees and then mirrored so the saved
                    // photo matches the preview; back camera frames only need 90 degrees.
                    if (cameraHelper.getFacing() == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        bitmap = ImageUtils.mirror(ImageUtils.rotate(bitmap, 270.0f));
                    } else {
                        bitmap = ImageUtils.rotate(bitmap, 90.0f);
                    }

                    // A failed write is only logged, and the file path is still passed on for
                    // compression.
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(photoFile));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return photoFile;
                })
                .b((f<File>) file ->
                        compressAndUpload(photoFile));
    }

    @Override
    protected void onDestroy() {
        cameraHelper.release();
        super.onDestroy();
    }

    /**
     * Does nothing when the file is missing, and then the loading spinner is not dismissed.
     */
    private void uploadFacePhoto(File file) {
        if (file.exists()) {
            z z1 = z.a(u.a("multipart/form-data"), file);
            v.b b1 = v.b.a("file", file.getName(), z1);
            BaseRepository.getInstance().updateFacePhoto(b1)
                    .a(RxSchedulers.ioToMain())
                    .c(new HttpObserver<BaseEntity<Object>>() {
                        @Override
                        protected void onSuccess(BaseEntity<Object> objectBaseEntity) {
                            dismissLoading();
                            // On success, marks the user as face-enabled, updates the shared user
                            // data, shows a dialog that closes this screen and tells other screens
                            // to refresh.
                            if (objectBaseEntity.isSuccess(CameraActivity.this)) {
                                AppConfig.currentUser.isFace = 1;
                                AppConfig.userLiveData.setValue(AppConfig.currentUser);
                                new AlertDialog.Builder(CameraActivity.this)
                                        .setTitle("开启成功")
                                        .setMessage("支持您刷脸开启的门在您走近时自动开启")
                                        .setPositiveButton("我知道了", new FinishClickListener(CameraActivity.this))
                                        .show();
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.FaceRefresh));
                            }
                        }

                        @Override
                        protected void onFailure(String onFailure) {
                            dismissLoading();
                        }
                    });
        }
    }

    private String createThumbDir() {
        // The thumb directory is deleted if present and then recreated, so each upload starts with
        // an empty directory; delete only succeeds when it is empty.
        File thumb = getExternalFilesDir(Environment.DIRECTORY_PICTURES + File.separator + "thumb");
        if (thumb.exists())
            thumb.delete();
        thumb.mkdir();
        return thumb.toString();
    }

    private void compressAndUpload(File file) {
        // Compresses at quality 75 into the thumb directory off the main thread, and the
        // subscription ends with this activity.
        new a.a.a.a_2(this)
                .a(createThumbDir())
                .c(75)
                .c(file)
                .a(a_2.a())
                .b(io.reactivex.f.a_2.b())
                .a(AutoDisposeUtils.scopeOf(this))
                .a(file1 -> {
                    LogUtils.logDebug("======", "压缩后的路径：" + file1.toString());
                    // The log line above already calls file1.toString(), so a null result would
                    // fail there before this check.
                    if (file1 != null) {
                        uploadFacePhoto(file1);
                    }
                }, e -> {
                    e.printStackTrace();
                    dismissLoading();
                    ToastUtils.show("上传失败，请稍后再试", this, false, 100);
                });
    }
}
