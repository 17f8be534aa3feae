package com.lanlaria.utils;

import com.lanlaria.http.ApiClient;
import com.lanlaria.http.rx.RxSchedulers;

/**
 * 账号工具：手机号显示、退出登录（本地登录信息由 LoginSession 保存）
 */
public class AccountUtils {

    /**
     * 手机号中间四位打码，例如 13812345678 显示为 138****5678
     */
    public static String formatTel(String tel) {
        return LoginSession.maskPhone(tel);
    }

    /**
     * 先请服务端注销当前 token，应答（成功或失败）后再清除本地登录信息并回到登录页
     * （本地信息在应答后才清除，所以请求带的仍是当前 token）
     */
    public static void logout() {
        ApiClient.getInstance().logout()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> LoginSession.logout(), error -> LoginSession.logout());
    }
}
