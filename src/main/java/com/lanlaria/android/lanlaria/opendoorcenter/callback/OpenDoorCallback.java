/*
 * Listener for the stages of a Bluetooth door open, from scanning, through trying one lock, to
 * success, failure, a neutral end or an abort. onLockScanned also hands over the scan's
 * Disposable, so the receiver can stop the scan.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.callback;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 蓝牙开门过程回调（BaseOpenDoorActivity 发出）
 */
public interface OpenDoorCallback {
    //开始扫描
    void onScanStarted();

    //扫描到有钥匙的锁
    void onLockScanned(Disposable disposable, UserAuthLocksEntity authLocksEntity, List<UserAuthLocksEntity> scanList);

    //扫描时间结束
    void onScanFinished(List<UserAuthLocksEntity> scanList);

    //正在打开某把锁
    void onOpeningLock(UserAuthLocksEntity authLocksEntity);

    void onOpenSucceeded(String lockId, String msg);

    /**
     * Watch the argument order: tips comes first, then the lock id and the message, unlike
     * onOpenSucceeded.
     */
    void onOpenFailed(String tips, String lockId, String msg);

    //开门结束（既非成功也非失败）
    void onOpenFinished();

    //开门被取消（权限、蓝牙未开等）
    void onOpenAborted();
}
