/*
 * Event object that carries an OpenDoorStatus plus whatever extras a given stage supplies: a lock,
 * a message, an Rx Disposable or a list of scanned locks. Each constructor sets status and some of
 * the other fields, and any field it does not set stays null.
 */
package com.lanlaria.base.entity.opendoor;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OpenCallBackEntity {
    public OpenDoorStatus status;
    public UserAuthLocksEntity authLocksEntity;
    public String msg;
    /**
     * Lets a receiver dispose of the Rx subscription behind this event, when the four-argument
     * constructor supplied one.
     */
    public Disposable disposable;
    public List<UserAuthLocksEntity> scanList;

    public OpenCallBackEntity(OpenDoorStatus status) {
        this.status = status;
    }

    public OpenCallBackEntity(OpenDoorStatus status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public OpenCallBackEntity(OpenDoorStatus status, Disposable disposable, UserAuthLocksEntity authLocksEntity, List<UserAuthLocksEntity> allLocks) {
        this.status = status;
        this.disposable = disposable;
        this.authLocksEntity = authLocksEntity;
    }

    public OpenCallBackEntity(OpenDoorStatus status, UserAuthLocksEntity authLocksEntity) {
        this.status = status;
        this.authLocksEntity = authLocksEntity;
    }

    public OpenCallBackEntity(OpenDoorStatus status, List<UserAuthLocksEntity> scanList) {
        this.status = status;
        this.scanList = scanList;
    }

}
