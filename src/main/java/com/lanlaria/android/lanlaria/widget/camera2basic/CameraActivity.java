/*
 * Captures a face photo with CameraHelper and uploads it as the user's face image. A throttled
 * button press shows a loading indicator, picks a target file and triggers capture. The picture
 * callback decodes and rotates the image on an io thread, writes it to that file, compresses it
 * with Compressor into a thumb folder, and posts it as multipart data through BaseRepository. On
 * success the user is marked as having a face photo, listeners are notified, and a dialog closes
 * the screen. photoFile is shared between the click handler and the processing chain, so the click
 * must set it before the callback fires.
 */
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
import com.lanlaria.utils.BitmapUtils;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import id.zelory.compressor.Compressor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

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
        // Only onPictureTaken is used; the face and preview-frame callbacks do nothing.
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
        // throttleFirst ignores presses within 500 ms of the last accepted one, so a double tap
        // does not start two captures. photoFile is assigned before takePicture because
        // processPicture writes to whatever file it holds.
        RxView.clicks(pictureButton).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Object>) o -> {
            showLoading();
            // The current time in ms plus pic.jpg, inside the app's external Pictures folder,
            // gives each capture a new file name.
            photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "pic.jpg");
            cameraHelper.takePicture();
        });
        RxView.clicks(closeView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Object>) o -> {
            finish();
        });
    }

    private void processPicture(byte[] bytes) {
        Observable.just(bytes)
                .subscribeOn(Schedulers.io())
                .map((Function<byte[], File>) bytes1 -> {
                    // Decoding, rotating and writing run on the io scheduler, off the main thread.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes1, 0, bytes1.length);
                    // Front-camera images are rotated 270 degrees and then mirrored horizontally;
                    // back-camera images are rotated 90 degrees.
                    if (cameraHelper.getFacing() == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        bitmap = BitmapUtils.flipHorizontal(BitmapUtils.rotateBitmap(bitmap, 270.0f));
                    } else {
                        bitmap = BitmapUtils.rotateBitmap(bitmap, 90.0f);
                    }

                    // The image is saved at JPEG quality 100. An IOException is only printed, and
                    // photoFile is still returned and passed on.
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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<File>) file ->
                        compressAndUpload(photoFile), e -> {
                    e.printStackTrace();
                    dismissLoading();
                    ToastUtils.show("上传失败，请稍后再试", this, false, 100);
                });
    }

    @Override
    protected void onDestroy() {
        // Releases the camera before the base class tears down the activity.
        cameraHelper.release();
        super.onDestroy();
    }

    private void uploadFacePhoto(File file) {
        // Only an existing file is uploaded. It is sent as the multipart field "file" under the
        // file's own name.
        if (file.exists()) {
            RequestBody z1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part b1 = MultipartBody.Part.createFormData("file", file.getName(), z1);
            BaseRepository.getInstance().updateFacePhoto(b1)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new HttpObserver<BaseEntity<Object>>() {
                        @Override
                        protected void onSuccess(BaseEntity<Object> objectBaseEntity) {
                            dismissLoading();
                            // User state and UI change only when isSuccess returns true. Either
                            // way, the loading indicator is already dismissed.
                            if (objectBaseEntity.isSuccess(CameraActivity.this)) {
                                // Marking the shared user with isFace 1 and posting it again
                                // through userLiveData lets observers refresh. The FaceRefresh
                                // event reaches EventBus subscribers.
                                AppConfig.currentUser.isFace = 1;
                                AppConfig.userLiveData.setValue(AppConfig.currentUser);
                                // The dialog's button uses FinishClickListener, which closes this
                                // screen.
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
                            // A failed request only dismisses the loading indicator; no message is
                            // shown.
                            dismissLoading();
                        }
                    });
        }
    }

    private String createThumbDir() {
        // Uses a thumb folder under the app's external Pictures folder. The folder is deleted,
        // created again, and its path returned as Compressor's output directory.
        File thumb = getExternalFilesDir(Environment.DIRECTORY_PICTURES + File.separator + "thumb");
        if (thumb.exists())
            thumb.delete();
        thumb.mkdir();
        return thumb.toString();
    }

    private void compressAndUpload(File file) {
        // Re-encodes at quality 75 into the thumb folder on an io thread and delivers the result
        // on the main thread. AutoDisposeUtils.scopeOf ties the subscription to this activity.
        // Errors dismiss the loading indicator and show the same failure toast as processPicture.
        new Compressor(this)
                .setDestinationDirectoryPath(createThumbDir())
                .setQuality(75)
                .compressToFileAsFlowable(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDisposeUtils.scopeOf(this))
                .subscribe(file1 -> {
                    LogUtils.logDebug("======", "压缩后的路径：" + file1.toString());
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
