/*
 * Receives the result of a DingTalk share. onCreate builds the share API and passes the launching
 * intent to it with this activity as the handler. If the API does not handle the intent, the
 * activity closes at once. Otherwise the SDK calls onResp, which shows a toast chosen by the error
 * code and then finishes.
 */
package com.lanlaria.android.lanlaria.ddshare;

import android.app.Activity;
import android.os.Bundle;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.lanlaria.utils.ToastUtils;

/**
 * 钉钉分享的回调页（钉钉 SDK 要求放在 包名.ddshare 下）：钉钉分享结束后回到这里，提示分享结果
 */
public class DDShareActivity extends Activity implements IDDAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IDDShareApi api = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", false);
        // Finishing when the intent is not handled keeps an empty screen from staying open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // ERR_OK and ERR_USER_CANCEL get fixed toasts; any other code shows the SDK's error string
        // after the failure prefix.
        switch (baseResp.mErrCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showTextToast("分享成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showTextToast("分享取消");
                break;
            default:
                ToastUtils.showTextToast("分享失败：" + baseResp.mErrStr);
                break;
        }
        // Reached after every branch, so the activity never outlives the response.
        finish();
    }
}
