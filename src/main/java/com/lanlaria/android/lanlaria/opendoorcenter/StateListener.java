/*
 * Callback for location and Bluetooth on/off changes, delivered by StateMonitor.
 */
package com.lanlaria.android.lanlaria.opendoorcenter;

/**
 * 手机状态监听
 */
public interface StateListener {
    void onLocationChanged(boolean enabled);
    void onBluetoothChanged(boolean enabled);
}
