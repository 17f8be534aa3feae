/* Stand-in for the DH Bluetooth lock SDK's DeviceCallback (a device: plain): the device event that
   LockListener answers. */
package com.dh.bluelock.callback;

import com.dh.bluelock.object.LEDevice;

public interface DeviceCallback {
    void onDeviceEvent(LEDevice device, String deviceId, String data);
}
