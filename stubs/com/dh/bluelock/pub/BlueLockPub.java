/* Stand-in for the DH Bluetooth lock SDK (a device: plain), on its LockManager. No radio here: a scan reports
   the locks put in range with inRange() (none unless a caller adds them), a one-key open succeeds for a lock
   in range. */
package com.dh.bluelock.pub;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.imp.OneKeyInterfaceBase;
import com.dh.bluelock.manager.LockManager;
import com.dh.bluelock.object.LEDevice;

import java.util.ArrayList;
import java.util.List;

public class BlueLockPub extends LockManager implements OneKeyInterfaceBase {
    private static BlueLockPub instance;
    private static final List<LEDevice> IN_RANGE = new ArrayList<>();
    private final List<BlueLockPubCallBackBase> callbacks = new ArrayList<>();

    public static synchronized BlueLockPub bleLockInit(Context context) {
        if (instance == null) instance = new BlueLockPub();
        return instance;
    }

    /** Locks the stand-in radio "sees". */
    public static void inRange(LEDevice device) {
        IN_RANGE.add(device);
    }

    /** Whether a lock with this address (its id here) is in range. */
    public static boolean isInRange(String address) {
        for (LEDevice device : IN_RANGE) if (device.getAddress().equals(address)) return true;
        return false;
    }

    public static void clearRange() {
        IN_RANGE.clear();
    }

    /** 0 ready, -4 no Bluetooth on this device. */
    public int bleInit(Context context) {
        return BluetoothAdapter.getDefaultAdapter() == null ? -4 : 0;
    }

    public void setLockMode(int mode, Object config, boolean flag) {
    }

    public void addResultCallBack(BlueLockPubCallBackBase callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeResultCallBack(BlueLockPubCallBackBase callback) {
        callbacks.remove(callback);
    }

    @Override
    public void stopScanDevice() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void scanDevice(int timeout) {
        handler.post(() -> {
            for (LEDevice device : new ArrayList<>(IN_RANGE))
                for (BlueLockPubCallBackBase c : new ArrayList<>(callbacks)) c.scanDeviceCallBack(device, 0, device.getRssi());
        });
        handler.postDelayed(() -> {
            for (BlueLockPubCallBackBase c : new ArrayList<>(callbacks)) c.scanDeviceEndCallBack(0);
        }, timeout);
    }

    /** 2 = connected. */
    public int getConnectStatus(LEDevice device) {
        return connected.contains(device) ? 2 : 0;
    }

    public void disconnectDevice(LEDevice device) {
        connected.remove(device);
        for (BlueLockPubCallBackBase c : new ArrayList<>(callbacks)) c.disconnectDeviceCallBack(0, 0);
    }

    @Override
    public void oneKeyOpenDevice(LEDevice device, String deviceId, String devicePsw) {
        boolean near = IN_RANGE.contains(device);
        handler.post(() -> {
            if (near) connected.add(device);
            for (BlueLockPubCallBackBase c : new ArrayList<>(callbacks)) {
                c.connectDeviceCallBack(near ? 0 : -6, 0);
                if (near) c.openCloseDeviceCallBack(0, 0);
            }
        });
    }
}
