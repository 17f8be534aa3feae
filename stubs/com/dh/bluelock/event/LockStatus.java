/* Stand-in for the DH Bluetooth lock SDK's LockStatus (a device: plain): the status a lock event
   carries to LockListener; nothing reads its members. */
package com.dh.bluelock.event;

public class LockStatus {
}
