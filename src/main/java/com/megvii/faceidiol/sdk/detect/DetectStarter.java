/*
 * Checks preconditions, stores the capture options through ConfigUtil, then asks OcrClient for a
 * business token, sending a context string built by the native library. Every outcome reaches the
 * caller only through the DetectCallback given to setCallback, so set it before startDetect; while
 * it is null, results are dropped. When the response passes the i("license") check, its
 * h("license") value goes to verifyLicense, and onSuccess with the token is called only if that
 * returns true. HTTP failures map to ErrorCode values, or to type 5000 with a looked-up message.
 */
package com.megvii.faceidiol.sdk.detect;

import android.content.Context;
import android.content.pm.PackageManager;

import com.megvii.faceidiol.sdk.bo.ErrorCode;
import com.megvii.faceidiol.sdk.callback.OcrCallback;
import com.megvii.faceidiol.sdk.common.ConfigUtil;
import com.megvii.faceidiol.sdk.common.MessageUtil;
import com.megvii.faceidiol.sdk.common.ReportUtil;
import com.megvii.faceidiol.sdk.common.TokenParser;
import com.megvii.faceidiol.sdk.manager.DetectConfig;
import com.megvii.faceidiol.sdk.manager.ResultManager;
import com.megvii.faceidiol.sdk.network.NetworkUtil;
import com.megvii.faceidiol.sdk.network.OcrClient;
import com.megvii.sdk.jni.IDCardDetect;

import org.json.JSONException;

/**
 * 检测入口
 */
public class DetectStarter {

  private ResultManager.DetectCallback callback;

  private Context context;

  /**
   * Checks run in this order: network permission, camera permission, apiKey, apiSecret. The first
   * failure is reported and the method returns without a request.
   */
  public void startDetect(final Context con, String apiKey, String apiSecret, DetectConfig config) {
    context = con;
    if (!NetworkUtil.hasNetworkPermission(con)) {
      notifyError(ErrorCode.NO_NETWORK_PERMISSION);
      return;
    }

    int permission = con.getPackageManager()
        .checkPermission("android.permission.CAMERA", con.getPackageName());
    boolean isCameraGranted = permission == PackageManager.PERMISSION_GRANTED;
    if (!isCameraGranted) {
      notifyError(ErrorCode.NO_CAMERA_PERMISSION);
      return;
    }

    if (apiKey == null || "".equals(apiKey)) {
      notifyError(ErrorCode.ILLEGAL_PARAMETER);
      return;
    }

    if (apiSecret == null || "".equals(apiSecret)) {
      notifyError(ErrorCode.ILLEGAL_PARAMETER);
      return;
    }

    // Without a config the defaults are card side 0 and vertical. Orientation 0 stores vertical;
    // any other value stores horizontal.
    if (config != null) {
      ConfigUtil.setCardSide(con, config.getCardSide());
      ConfigUtil.setVertical(con, config.getOrientation() == 0);
    } else {
      ConfigUtil.setCardSide(con, 0);
      ConfigUtil.setVertical(con, true);
    }

    // The stored UUID and the fixed product string are passed to the native library, which returns
    // the context sent with the token request.
    String uuid = ConfigUtil.getOrCreateUuid(con);
    String multipleID = "ZZPlatformIDCardQuality 1.0.0A";
    // 生成context
    String aucontextString = IDCardDetect.nativeGetContext(uuid, multipleID);

    OcrClient.getInstance().requestBizToken(con, apiKey, apiSecret, aucontextString, new OcrCallback() {
      @Override
      public void onSuccess(String json) {
        try {
          org.json.b jsonObject = new org.json.b(json);
          String bizToken = jsonObject.a("biz_token", "");
          // The profile is reported before the license check, so it is sent even when
          // authentication then fails.
          ReportUtil.reportProfile(new TokenParser(con).parse(bizToken));

          if (!jsonObject.i("license")) {
            notifyError(ErrorCode.AUTHENTICATION_FAIL);
            return;
          }

          String license = jsonObject.h("license");

          if (verifyLicense(license)) {
            if (callback != null) {
              callback.onSuccess(bizToken);
            }
          } else {
            notifyError(ErrorCode.AUTHENTICATION_FAIL);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int code, byte[] response) {
        // A 400 maps to ILLEGAL_PARAMETER. A 403 reads the "error" field, defaulting to
        // "UNKNOWN_ERROR", and reports type 5000 with MessageUtil's text. Any other code, or a 403
        // body that cannot be read, gives UNKNOWN_ERROR (6100).
        if (code == 400) {
          notifyError(ErrorCode.ILLEGAL_PARAMETER);
        } else if (code == 403) {
          try {
            org.json.b jsonObject = new org.json.b(new String(response));
            String reason = jsonObject.a("error", "UNKNOWN_ERROR");
            notifyFailure(5000, MessageUtil.getErrorMessage(reason));
          } catch (JSONException e) {
            e.printStackTrace();
            notifyError(ErrorCode.UNKNOWN_ERROR);
          }
        } else {
          notifyError(ErrorCode.UNKNOWN_ERROR);
        }
      }
    });
  }

  /**
   * Sends the enum's code and name; nothing happens if no callback is set.
   */
  private void notifyError(ErrorCode code) {
    if (callback != null) {
      callback.onFailed(code.getCode(), code.getName());
    }
  }

  private void notifyFailure(int errorType, String message) {
    if (callback != null) {
      callback.onFailed(errorType, message);
    }
  }

  public void setCallback(ResultManager.DetectCallback callback) {
    this.callback = callback;
  }

  /**
   * A null or empty license fails here without calling native code.
   */
  private boolean verifyLicense(String license) {
    if (license == null || "".equals(license)) {
      return false;
    }
    return IDCardDetect.nativeSetLicence(license);
  }
}
