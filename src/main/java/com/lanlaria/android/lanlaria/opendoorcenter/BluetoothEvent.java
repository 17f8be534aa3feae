/*
 * Serializable event posted on EventBus that pairs a BluetoothEnum kind with either a success flag
 * or a lock entity. Each constructor sets at most one of the two, leaving status false or
 * locksEntity null.
 */
package com.lanlaria.android.lanlaria.opendoorcenter;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.io.Serializable;

public class BluetoothEvent implements Serializable {

    private BluetoothEnum bluetoothEnum;
    /**
     * true表示成功,false表示失败
     * 默认是失败
     */
    private Boolean status = false;

    private UserAuthLocksEntity locksEntity;

    public BluetoothEvent(BluetoothEnum bluetoothEnum) {
        this.bluetoothEnum = bluetoothEnum;
    }

    public BluetoothEvent(BluetoothEnum bluetoothEnum, UserAuthLocksEntity locksEntity) {
        this.bluetoothEnum = bluetoothEnum;
        this.locksEntity = locksEntity;
    }

    /**
     * status is a boxed Boolean, so a null argument makes getStatus return null instead of the
     * default false.
     */
    public BluetoothEvent(BluetoothEnum bluetoothEnum, Boolean status) {
        this.bluetoothEnum = bluetoothEnum;
        this.status = status;
    }

    public Boolean getStatus() {
        return status;
    }

    public BluetoothEnum getBluetoothEnum() {
        return bluetoothEnum;
    }

    public UserAuthLocksEntity getLocksEntity() {
        return locksEntity;
    }
}
