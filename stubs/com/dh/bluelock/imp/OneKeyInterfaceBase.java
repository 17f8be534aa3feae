/* Stand-in for the DH Bluetooth lock SDK (a device: plain): the one-key open call. */
package com.dh.bluelock.imp;

import com.dh.bluelock.object.LEDevice;

public interface OneKeyInterfaceBase {
    void oneKeyOpenDevice(LEDevice device, String deviceId, String devicePsw);
}
