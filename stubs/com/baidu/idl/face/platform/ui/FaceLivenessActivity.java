/* Stand-in for the Baidu face SDK's liveness screen (camera and native detection, not served): a plain
   screen with the state its subclasses read (completion flag, strategy, captured frame); no camera runs
   and no detection happens here, so onLivenessCompletion is called only by whoever reports a result. */
package com.baidu.idl.face.platform.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;

import java.util.HashMap;

public class FaceLivenessActivity extends AppCompatActivity {
    protected boolean mIsCompletion;
    protected ILivenessStrategy mILivenessStrategy;
    protected Bitmap mBitmap;

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
    }

    public void dismissLoadingDialog() {
    }

    public Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
