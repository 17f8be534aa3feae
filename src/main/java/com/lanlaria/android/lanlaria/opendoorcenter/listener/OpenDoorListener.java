/*
 * Callbacks a door-opening flow reports through, from the start with the lock being opened to
 * success or error, each given the lock id and an apiMsg string. onLockFound also passes a
 * Disposable the receiver can dispose of.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.listener;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 开门过程回调（开门结果页用）：开始开门、成功、完成、失败、出错，扫描到锁与扫描结果
 */
public interface OpenDoorListener {
    void onOpenStart(UserAuthLocksEntity userAuthLocksEntity);

    void onOpenSuccess(String mLockId, String apiMsg);

    void onOpenComplete();

    void onOpenFail();

    void onOpenError(String retMsg, String mLockId, String apiMsg);

    void onLockFound(Disposable disposable, UserAuthLocksEntity authLocksEntity, List<UserAuthLocksEntity> scanList);

    void onScanResult(List<UserAuthLocksEntity> scanList);
}
