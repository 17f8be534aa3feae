/*
 * Starts a WeChat payment from an order entity and checks whether the WeChat app is installed,
 * using the WeChat open SDK. wxPay copies the entity's fields into a PayReq and sends it through
 * the shared LanlariaApplication.wxApi, which must already be non-null when wxPay runs.
 */
package com.lanlaria.android.lanlaria.utils;

import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.WXPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtils {
    public static void wxPay(WXPayEntity wxPayEntity) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wxPayEntity.getPartnerid();
        request.prepayId = wxPayEntity.getPrepayid();
        // A fixed literal, not taken from the entity.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayEntity.getNoncestr();
        // PayReq.timeStamp is a String field, so the entity's timestamp is converted with
        // String.valueOf.
        request.timeStamp = String.valueOf(wxPayEntity.getTimestamp());
        request.sign = wxPayEntity.getSign();
        LanlariaApplication.wxApi.sendReq(request);
    }

    /**
     * whether WeChat is installed
     */
    public static boolean isWXAppInstalledAndSupported() {
        // Creates and registers a fresh API instance on each call rather than reusing
        // LanlariaApplication.wxApi.
        IWXAPI api = WXAPIFactory.createWXAPI(LanlariaApplication.appContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Only the installed flag is returned; no separate support or version check is made.
        boolean bIsWXAppInstalled = api.isWXAppInstalled();
        return bIsWXAppInstalled;
    }
}
