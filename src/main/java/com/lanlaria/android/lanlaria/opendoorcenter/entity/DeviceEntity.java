/*
 * Serializable record of a device identified by a pid string along with an rssi value; equality
 * depends on the pid alone.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

import java.io.Serializable;

public class DeviceEntity implements Serializable {
    private String pid;
    private int rssi;

    public DeviceEntity(String pid, int rssi) {
        this.pid = pid;
        this.rssi = rssi;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances with the same pid count as equal even when their rssi values differ.
        DeviceEntity entity = (DeviceEntity) obj;
        return pid.equals(entity.pid);
    }
}
