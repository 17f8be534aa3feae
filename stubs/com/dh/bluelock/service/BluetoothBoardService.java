/* Stand-in for the DH Bluetooth lock SDK's BluetoothBoardService (a device: plain): the bound service
   that holds the link to one lock. No radio here: it connects to a lock put in range (BlueLockPub.inRange). */
package com.dh.bluelock.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.IBinder;

import com.dh.bluelock.manager.LockManager;
import com.dh.bluelock.pub.BlueLockPub;

public class BluetoothBoardService extends Service {
    private final LocalBinder binder = new LocalBinder(this);
    private LockManager listener;
    private String address;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setListener(LockManager listener) {
        this.listener = listener;
    }

    public boolean initialize() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean connect(String address) {
        this.address = BlueLockPub.isInRange(address) ? address : null;
        return this.address != null;
    }

    public void disconnect() {
        address = null;
    }
}
