/*
 * Pushes native state into page script by evaluating JavaScript functions in a given WebView: the
 * stored user token, a share trigger, and a login result serialized as JSON. Each call posts to
 * the WebView's own thread, since evaluateJavascript must run on the UI thread, and the script's
 * return value is discarded.
 */
package com.lanlaria.common;

import android.text.TextUtils;
import android.webkit.WebView;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.entity.JsCallBackEntity;
import com.lanlaria.utils.MmkvUtils;

public class JsInterface {

    private static final String TAG = JsInterface.class.getName();

    // 个人Token数据
    public void setToken(WebView proWebView) {

        proWebView.post(() -> {
            XLog.d( TAG + ">>>>setToken");

            // The token is read from the User_Token store under the key token; when none is stored
            // the page is not called.
            String token = MmkvUtils.getSharedString("User_Token", "token", LanlariaApplication.appContext);
            if (!TextUtils.isEmpty(token)) {
                proWebView.evaluateJavascript("javascript:setToken('"+token+"')", value -> {
                });
            }

        });
    }

    public void share(WebView proWebView) {

        proWebView.post(() -> {
            XLog.d( TAG + ">>>>share");

            proWebView.evaluateJavascript("javascript:share()", value -> {
            });

        });
    }

    // 登录之后的回调
    public void loginCallBack(WebView proWebView, JsCallBackEntity jsCallBackEntity) {

        proWebView.post(() -> {
            XLog.d( TAG + ">>>>LoginCallBack");
            if(jsCallBackEntity != null){
                // A null entity skips the call; otherwise its Gson JSON is passed as one
                // single-quoted string argument.
                proWebView.evaluateJavascript("javascript:loginCallBack('"+new Gson().toJson(jsCallBackEntity)+"')", value -> {
                });
            }

        });
    }
}
