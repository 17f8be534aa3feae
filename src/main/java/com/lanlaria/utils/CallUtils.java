package com.lanlaria.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 拨打电话：取得拨号权限后打开拨号
 */
public class CallUtils {

    @SuppressLint("CheckResult")
    public static void callPhone(Activity activity, RxPermissions rxPermissions, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("没有电话号码");
            return;
        }
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            } else {
                ToastUtils.show("拨号权限没有打开");
            }
        });
    }
}
