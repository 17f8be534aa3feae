/*
 * Sends one open-door log to the server, with the request on the IO scheduler and results observed
 * on the main thread. Success and failure are both ignored, so callers never learn the outcome.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.util;

import com.lanlaria.android.lanlaria.opendoorcenter.network.OpenDoorRepository;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;

/**
 * description: 上传开门日志结果给后台
 */
public class OpenDoorLogUploader {

    /**
     * Arguments go out in order as the lock_id, status and remark form fields.
     */
    public static void uploadLog2(String serial, String macAddress, String userIdStr) {

        OpenDoorRepository.getInstance()
                .uploadLog(serial, macAddress, userIdStr)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> objectBaseEntity) {

                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }
}
