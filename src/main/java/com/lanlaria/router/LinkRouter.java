/*
 * Turns a route path and a parameter string into navigation. open copies the parameters into
 * request extras and fields and remembers a few of them in instance fields. "/openApp" and
 * "/openXcc" may skip the router by launching an external intent or a WeChat mini-program; every
 * other case starts the router request, which falls back to "/home" on error. Fields are never
 * reset, so an instance reused across calls keeps earlier values.
 */
package com.lanlaria.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.utils.StringUtils;
import com.lanlaria.utils.ToastUtils;
import com.lanlaria.utils.UrlParamUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 解析链接Router
 */
public class LinkRouter {
     private static final String TAG="com.lanlaria.router.b";
    private String path;//小程序路径
    private String userName;
    private String androidScheme;
    private String appName; //目标应用的名称
    private int miniProgramType;//版本 正式版0，开发版1，体验版2

    public void open(Context context, String type, String params){
        final DefaultUriRequest builder = new DefaultUriRequest(context, type);
        builder.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A need_login parameter, handled later in the loop, can override this no-login default
        // for web pages.
        if(TextUtils.equals(type,"/web")){
            builder.putField("need_login",(Object) false);
        }
        Map<String,String> map= UrlParamUtils.parseParams(params);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Only url and androidScheme are URL-decoded as UTF-8, e.g. a%20b becomes a b; if
            // decoding throws, that entry gets no extra at all.
            if(TextUtils.equals(entry.getKey(),"url")||TextUtils.equals(entry.getKey(),"androidScheme")){
                try {
                    String value = URLDecoder.decode(entry.getValue(), "UTF-8");
                    if(TextUtils.equals(entry.getKey(),"androidScheme")){
                        androidScheme=value;
                    }
                    builder.putExtra(entry.getKey(), value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else {
                builder.putExtra(entry.getKey(), entry.getValue());
                // The login interceptor reads the need_login field: only the value 1 requires
                // login, and any other value, including empty, turns it off.
                if(TextUtils.equals(entry.getKey(),"need_login")){
                    if(TextUtils.equals(entry.getValue(), "1")){
                        builder.putField("need_login",(Object) true);
                    }else {
                        builder.putField("need_login",(Object) false);
                    }
                }
            }
            // These keys are also kept undecoded in fields for the external launches below.
            if(TextUtils.equals(entry.getKey(),"path")){
                path=entry.getValue();
            }
            if(TextUtils.equals(entry.getKey(),"appName")){
                appName=entry.getValue();
            }
            if(TextUtils.equals(entry.getKey(),"userName")){
                userName=entry.getValue();
            }
            if(TextUtils.equals(entry.getKey(),"miniProgramType")){
                miniProgramType=StringUtils.parseIntOrZero(entry.getValue());
            }
            XLog.d(TAG+"path>>>"+type+">>key>>"+entry.getKey()+"="+entry.getValue());
        }
        // With a scheme, the app is opened directly and the router request is never started, and a
        // launch failure shows a toast naming appName. Without a scheme, /openApp goes through
        // normal routing.
        if(TextUtils.equals(type,"/openApp")){
            if(!TextUtils.isEmpty(androidScheme)){
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(androidScheme)));

                } catch (Exception e) {
                    ToastUtils.show("未检测到"+appName+"客户端，请安装后重试。");
                    e.printStackTrace();
                }
                return;
            }
        }else if(TextUtils.equals(type,"/openXcc")){
            // Both path and userName are needed, otherwise normal routing runs; once they are
            // present, the method returns after sending even if sending threw.
            if(!TextUtils.isEmpty(path)&&!TextUtils.isEmpty(userName)){
                try {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = userName; // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版
                    LanlariaApplication.wxApi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        // Any routing error starts a separate /home request; success needs no action.
        builder.onComplete(new OnCompleteListener() {
            @Override
            public void onSuccess(@NonNull UriRequest request) {
            }

            @Override
            public void onError(@NonNull UriRequest request, int resultCode) {
                DefaultUriRequest R_builder = new DefaultUriRequest(context, "/home");
                R_builder.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                R_builder.start();
            }
        });
        builder.start();
    }
}
