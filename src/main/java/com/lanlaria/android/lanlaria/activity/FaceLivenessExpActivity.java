/*
 * Asks the user for one randomly chosen face action and, after a successful capture, turns the
 * captured face into a compressed JPEG that it uploads to the server. Data flows
 * onLivenessCompletion → saveAndCompress (full-quality JPEG written to outputFile) → onFileSaved →
 * compressAndUpload (Compressor at quality 85 into a thumb folder) → onCompressed →
 * uploadFaceImage. The outputFile field is the state shared by the write step and the compress
 * step. On upload success the user's face flag is set, saved and announced, and the screen closes.
 * Timeouts and upload failures clear the inherited completion flag and strategy.
 */
package com.lanlaria.android.lanlaria.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.base.LivenessTypeHolder;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.ApiClient;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.LifecycleTransformer;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.ToastUtils;
import com.lanlaria.utils.LogUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    /**
     * Path of the full-quality JPEG. saveAndCompress sets it, writeBitmapToFile writes into it and
     * onFileSaved compresses it, so a second capture before the chain ends replaces the path that
     * both later steps read.
     */
    private File outputFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the shared list in LivenessTypeHolder is refilled with one
        // action each time this screen is created.
        pickRandomLivenessType();
    }

    /**
     * nextInt(7) yields 0 to 6 and every value has its own branch, so after clear() the shared
     * list holds exactly one action. For example, 3 adds HeadDown.
     */
    private void pickRandomLivenessType() {
        Random random = new Random();
        int nextInt = random.nextInt(7);
        LivenessTypeHolder.types.clear();
        if (nextInt == 0) {
            LivenessTypeHolder.types.add(LivenessTypeEnum.Eye);
        } else if (nextInt == 1) {
            LivenessTypeHolder.types.add(LivenessTypeEnum.Mouth);
        } else if (nextInt == 2) {
            LivenessTypeHolder.types.add(LivenessTypeEnum.HeadUp);
        } else if (nextInt == 3) {
            LivenessTypeHolder.types.add(LivenessTypeEnum.HeadDown);
        } else if (nextInt == 4) {
            LivenessTypeHolder.types.add(LivenessTypeEnum.HeadLeft);
        } else if (nextInt == 5) {
            LivenessTypeHolder.types.add(LivenessTypeEnum.HeadRight);
        } else if (nextInt == 6) {
            LivenessTypeHolder.types.add(LivenessTypeEnum.HeadLeftOrRight);
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Only a successful status with the inherited completion flag set leads to saving; the
        // base class handles the result first through super.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            Bitmap bitmap;
            // A frame kept in mBitmap is used after rotation; otherwise the image is decoded from
            // the SDK's base64 map.
            if (mBitmap != null) {
                Matrix matrix = new Matrix();
                // Passing this matrix to createBitmap gives a bitmap with width and height
                // swapped, for example 640x480 becomes 480x640.
                matrix.setRotate(-90, mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f);   //旋转-90度
                bitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
                saveAndCompress(bitmap);
                XLog.d(">>>>>使用开始采集的");
            } else {
                //将HashMap数据转成Bitmap
                bitmap = decodeBestImage(base64ImageMap);
                saveAndCompress(bitmap);
            }
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // All three timeout statuses share this branch. It tells the user to retry and clears
            // the inherited completion flag and strategy, the same reset the upload onFailure
            // applies.
            ToastUtils.show("采集超时,请重新尝试");
            mIsCompletion = false;
            mILivenessStrategy = null;
        }
    }

    private Bitmap decodeBestImage(HashMap<String, String> base64ImageMap) {
        // Reads only the entry under key "bestImage0" and decodes it with the inherited
        // base64ToBitmap; a map without that key hands null to it.
        return base64ToBitmap(base64ImageMap.get("bestImage" + 0));
    }

    private void compressAndUpload(File sourceFile) {
        // Compression runs on an io thread and the result arrives on the main thread. A compressed
        // file goes to onCompressed, and any compression error goes to onUploadFailed.
        new Compressor(this)
                .setDestinationDirectoryPath(getThumbDirectory())
                .setQuality(85)
                .compressToFileAsFlowable(sourceFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(LifecycleTransformer.bindLifecycle(this))
                .subscribe(compressedFile -> onCompressed(compressedFile), throwable -> onUploadFailed(throwable));
    }

    private void onCompressed(File objectFile) {
        LogUtils.logDebug("======", "压缩后的路径：" + objectFile.toString());
        if (objectFile != null) {
            uploadFaceImage(objectFile);
        }
    }

    /**
     * Error handler of the compression chain: prints the trace, hides the loading dialog and shows
     * a failure toast.
     */
    private void onUploadFailed(Throwable throwable) {
        throwable.printStackTrace();
        dismissLoadingDialog();
        ToastUtils.showInContext("上传失败，请稍后再试", this, false, 100);
    }

    private void saveAndCompress(Bitmap bitmap) {
        // The name is the current time in milliseconds plus "pic.jpg", inside the app's external
        // Pictures folder, so each capture gets a new file.
        outputFile = new File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + "pic" + ".jpg");
        // the file is written after switching back to the main thread
        Observable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<Bitmap, File>) path -> {
                    return writeBitmapToFile(bitmap, path);
                })
                .subscribe((Consumer<File>) file -> {
                    onFileSaved(file);
                });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into outputFile and returns outputFile. An
     * IOException is only printed, so the same File comes back even when writing failed.
     */
    private File writeBitmapToFile(Bitmap bitmap, Bitmap path) {
        BufferedOutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputFile;
    }

    private void onFileSaved(File file) {
        // Compresses outputFile, which is the same File that writeBitmapToFile returned.
        compressAndUpload(outputFile);
    }

    /**
     * Returns the path of a "thumb" folder under the app's external Pictures directory. It calls
     * delete on the folder when it exists, then mkdir, before the path reaches Compressor.
     */
    private String getThumbDirectory() {
        File file = getExternalFilesDir(Environment.DIRECTORY_PICTURES + File.separator + "thumb");
        if (file.exists()) {
            file.delete();
        }
        file.mkdir();
        return file.toString();
    }

    private void uploadFaceImage(File objectFile) {
        if (objectFile.exists()) {
            // Sends the compressed file as a multipart part named "file" under its own file name;
            // nothing is sent when the file does not exist.
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), objectFile);
            MultipartBody.Part part2 = MultipartBody.Part.createFormData("file", objectFile.getName(), requestBody2);
            ApiClient.getInstance()
                    .uploadFile(part2)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new HttpObserver<BaseEntity<Object>>() {

                        @Override
                        protected void onSuccess(BaseEntity<Object> data) {
                            FaceLivenessExpActivity.this.dismissLoadingDialog();
                            // Only a response that isSuccess accepts marks the current user as
                            // face-registered, persists that user, posts a FaceRefresh event and
                            // closes this screen.
                            if (data.isSuccess(FaceLivenessExpActivity.this)) {
                                AppConfig.currentUser.isFace = 1;
                                LoginSession.putObject(AppConfig.currentUser, LoginSession.SP_USER_INFO_EXT);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.FaceRefresh));
                                FaceLivenessExpActivity.this.finish();
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            FaceLivenessExpActivity.this.dismissLoadingDialog();
                            // Clears the inherited completion flag and strategy, as the timeout
                            // branch does.
                            FaceLivenessExpActivity.this.mIsCompletion = false;
                            FaceLivenessExpActivity.this.mILivenessStrategy = null;
                        }
                    });
        }
    }

}
