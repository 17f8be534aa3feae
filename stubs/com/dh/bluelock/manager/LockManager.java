/* Stand-in for the DH Bluetooth lock SDK's LockManager (a device: plain): the connection manager that
   BlueLockPub is built on, with only the members the SDK's own handlers in the tree call (the shared
   instance, the bound lock service, the lock a retry connects to, a later scan). No radio here. */
package com.dh.bluelock.manager;

import android.os.Handler;
import android.os.Looper;

import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.service.BluetoothBoardService;

import java.util.ArrayList;
import java.util.List;

public abstract class LockManager {
    static LockManager instance;
    BluetoothBoardService service;
    LEDevice retryTarget;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final List<LEDevice> connected = new ArrayList<>();

    protected LockManager() {
        instance = this;
    }

    public abstract void scanDevice(int timeout);

    public abstract void stopScanDevice();

    /** Scans again after delay ms, for as long. */
    public void scheduleScan(int delay) {
        handler.postDelayed(() -> scanDevice(delay), delay);
    }

    /** Connects the bound service to the lock again. */
    static void retryConnect(LockManager manager, LEDevice device) {
        if (manager.service != null && device != null) manager.service.connect(device.getAddress());
    }

    /** The lock service went away: no lock stays connected. */
    void handleServiceDisconnected() {
        connected.clear();
    }
}
