/* Stand-in for the DH Bluetooth lock SDK's LocalBinder (a device: plain): the in-process binder of
   BluetoothBoardService. */
package com.dh.bluelock.service;

import android.os.Binder;

public class LocalBinder extends Binder {
    private final BluetoothBoardService service;

    LocalBinder(BluetoothBoardService service) {
        this.service = service;
    }

    public BluetoothBoardService getService() {
        return service;
    }
}
