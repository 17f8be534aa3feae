/* Stand-in for the DH Bluetooth lock SDK (a device: plain): result callbacks with empty defaults. */
package com.dh.bluelock.imp;

import com.dh.bluelock.object.LEDevice;

public class BlueLockPubCallBackBase {
    public void scanDeviceCallBack(LEDevice ledevice, int result, int rssi) {
    }

    public void scanDeviceEndCallBack(int result) {
    }

    public void connectingDeviceCallBack(int result) {
    }

    public void connectDeviceCallBack(int result, int status) {
    }

    public void disconnectDeviceCallBack(int result, int status) {
    }

    public void openCloseDeviceCallBack(int result, int battery, String... params) {
    }
}
