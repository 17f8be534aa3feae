/*
 * Carries one door-opening or scanning event: a status plus whichever of the disposable, the lock
 * being handled and the scanned list apply. Each constructor fills only its own fields and leaves
 * the rest null, so a receiver should pick which fields to read by status.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * description: 开门过程中的关键状态
 */
public class OpenCallBackEntity {

    public OpenDoorStatus status;

    /**
     * Set only by the four-argument constructor, together with the lock and scan list.
     */
    public Disposable disposable;

    //正在执行操作的锁
    public UserAuthLocksEntity authLocksEntity;

    //当前扫描到的锁
    public List<UserAuthLocksEntity> scanList;

    public OpenCallBackEntity(OpenDoorStatus status) {
        this.status = status;
    }

    public OpenCallBackEntity(OpenDoorStatus status, UserAuthLocksEntity authLocksEntity) {
        this.status = status;
        this.authLocksEntity = authLocksEntity;
    }

    /**
     * scanList is stored along with the disposable and the lock being operated on.
     */
    public OpenCallBackEntity(OpenDoorStatus status, Disposable disposable, UserAuthLocksEntity authLocksEntity, List<UserAuthLocksEntity> scanList) {
        this.status = status;
        this.disposable = disposable;
        this.authLocksEntity = authLocksEntity;
        this.scanList = scanList;
    }

    public OpenCallBackEntity(OpenDoorStatus status, List<UserAuthLocksEntity> scanList) {
        this.status = status;
        this.scanList = scanList;
    }
}
