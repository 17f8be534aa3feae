/*
 * Calls JavaScript functions in a WebView from native code. setToken passes the stored user token
 * to the page's setToken function, and loginCallBack passes a JsCallBackEntity serialized to JSON
 * to the page's loginCallBack. Both post to the WebView's thread, since evaluateJavascript must
 * run on the UI thread.
 */
package com.lanlaria.android.lanlaria.common;

import android.text.TextUtils;
import android.webkit.WebView;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.lanlaria.base.entity.JsCallBackEntity;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.utils.MmkvUtils;

public class JsInterface {

    private final static String TAG = JsInterface.class.getName();

    public void setToken(WebView web_view) {
        web_view.post(() -> {
            XLog.d(TAG + ">>>>setToken");
            // The token is read from the "User_Token" store under the key "token", and a missing
            // or empty token calls nothing.
            String token = MmkvUtils.getSharedString("User_Token", "token", LanlariaApplication.appContext);
            if (!TextUtils.isEmpty(token)) {
                // The token is placed inside single quotes as a string literal, and the JavaScript
                // result is ignored.
                web_view.evaluateJavascript("javascript:setToken('" + token + "')", value -> {
                    //此处为 js 返回的结果
                });
            }
        });


    }


    public void loginCallBack(WebView web_view, JsCallBackEntity entity) {


        web_view.post(() -> {
            XLog.d(TAG + ">>>>LoginCallBack");

            if (entity != null) {
                // The JSON is wrapped in quotes, so the page receives a string to parse and not an
                // object, and a null entity sends nothing.
                web_view.evaluateJavascript("javascript:loginCallBack(" + "'" + new Gson().toJson(entity) + "'" + ")", value -> {
                    //此处为 js 返回的结果
                });
            }
        });

    }


}
