/* Stand-in for the DH Bluetooth lock SDK (a device: plain): a lock seen by a scan, with its id, name and signal;
   the stand-in radio addresses a lock by its id. */
package com.dh.bluelock.object;

public class LEDevice {
    private final String deviceId;
    private final String deviceName;
    private final int rssi;

    public LEDevice(String deviceId, String deviceName, int rssi) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.rssi = rssi;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAddress() {
        return deviceId;
    }

    public int getRssi() {
        return rssi;
    }
}
