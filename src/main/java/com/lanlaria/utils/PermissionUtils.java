/*
 * Requests fixed sets of runtime permissions through RxPermissions and turns the single combined
 * result into a PermissionCallback call. Each method requests its group, and RxPermissions emits
 * true only when every permission in it is granted; true maps to onGranted and false to onDenied.
 * The phone-and-location request also checks the system location switch and calls
 * onLocationDisabled instead of onGranted when it is off. No other method calls
 * onLocationDisabled.
 */
package com.lanlaria.utils;

import android.Manifest;

import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 权限组合工具。
 * <p>主要封装电话、媒体、定位等常用组合，屏蔽 RxPermission 的重复样板。</p>
 */
public class PermissionUtils {
    /**
     * 申请电话与定位权限，并校验系统定位开关。
     *
     * @param rxPermissions RxPermissions 实例
     * @param callback      回调，用于结果处理
     */
    public static void requestPhoneAndLocation(RxPermissions rxPermissions, final PermissionCallback callback) {
        // Asks for phone state and both location permissions in one request, so a single denial
        // yields onDenied.
        rxPermissions
                .request(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Boolean>) data -> {
                    //data为true时代表申请的全部权限都获取到
                    if (data) {
                        //手机定位处于关闭状态
                        if (!AppInfoUtils.isLocationEnabled(LanlariaApplication.appContext)) {
                            // The switch is checked only after all three permissions are granted.
                            // A disabled location setting takes precedence over onGranted, so the
                            // caller gets exactly one callback.
                            callback.onLocationDisabled();
                        } else {
                            //手机定位处于开启状态
                            callback.onGranted();
                        }
                    } else {
                        // Any denial lands here, without saying which permission failed.
                        callback.onDenied();
                    }
                });
    }

    /**
     * 申请存储、相机、录音及定位权限。
     *
     * @param rxPermissions RxPermissions 实例
     * @param callback      回调，用于结果处理
     */
    //媒体权限
    public static void requestMediaPermissions(RxPermissions rxPermissions, final PermissionCallback callback) {
        // Covers storage, camera, audio and location together; any one denial gives onDenied, and
        // the location setting is not checked.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Boolean>) data -> {
                    //data为true时代表申请的全部权限都获取到
                    if (data) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
    }

    /**
     * 申请读写存储权限。
     *
     * @param rxPermissions RxPermissions 实例
     * @param callback      回调，用于结果处理
     */
    public static void requestStoragePermissions(RxPermissions rxPermissions, final PermissionCallback callback) {
        // Only read and write external storage are requested.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((Consumer<Boolean>) data -> {
                    //data为true时代表申请的全部权限都获取到
                    if (data) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
    }

    /**
     * 申请相机与存储权限。
     *
     * @param rxPermissions RxPermissions 实例
     * @param callback      回调，用于结果处理
     */
    public static void requestStorageAndCamera(RxPermissions rxPermissions, final PermissionCallback callback) {
        // Both storage permissions and the camera must be granted for onGranted.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe((Consumer<Boolean>) data -> {
                    //data为true时代表申请的全部权限都获取到
                    if (data) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
    }

    /**
     * 申请定位权限并等待授权结果。
     *
     * @param rxPermissions RxPermissions 实例
     * @param callback      回调，用于结果处理
     */
    public static void requestLocationPermissions(RxPermissions rxPermissions, final PermissionCallback callback) {
        // Requests fine and coarse location only, without the location switch check used in
        // requestPhoneAndLocation.
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Boolean>) data -> {
                    //data为true时代表申请的全部权限都获取到
                    if (data) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
    }
}
