package com.lanlaria.router;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elvishew.xlog.e;
import com.lanlaria.common.AppConfig;
import com.lanlaria.router.callback.LoginCallbacks;
import com.lanlaria.router.service.LoginManager;
import com.sankuai.waimai.router.d.f;
import com.sankuai.waimai.router.d.h;
import com.sankuai.waimai.router.d.i;

public class LoginInterceptHandler implements h {
    private final static String TAG="com.lanlaria.router.c";

    @Override
    public void a(@NonNull i request, @NonNull f callback) {
        final LoginManager loginManager = LoginManager.getInstance();
        boolean isNeedLogin=request.b("need_login",true);
        if(!loginManager.isLoggedIn()&&isNeedLogin){
            loginManager.addCallback(new LoginCallbacks.LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    loginManager.removeCallback(this);
                    e.b(TAG+"path>>>"+request.f().getPath());
                    if(TextUtils.equals(request.f().getPath(),"/idCardFirst")){
                        //进入实名认证前先判断当前用户的实名状态
                        if(AppConfig.currentUser!=null&&AppConfig.currentUser.namestate==0){
                            callback.a();
                        }
                    }else {
                        callback.a();
                    }

                }

                @Override
                public void onLoginFailed() {
                    loginManager.removeCallback(this);
                    callback.a(-100);
                }
            });
            loginManager.openLogin(request.e().getApplicationContext());
        }else {
            callback.a();
        }
    }
}
