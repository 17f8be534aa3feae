/* Stand-in for the DH Bluetooth lock SDK's DeviceScanner (a device: plain): the scan mode and the
   manager that the SDK's ScanHandler reads, and the scan refresh it calls. */
package com.dh.bluelock.callback;

import com.dh.bluelock.manager.LockManager;

public class DeviceScanner {
    int scanMode;
    LockManager blckPub;

    /** Ends the running scan; the handler schedules the next one. */
    static void refreshScan(DeviceScanner scanner) {
        scanner.blckPub.stopScanDevice();
    }
}
