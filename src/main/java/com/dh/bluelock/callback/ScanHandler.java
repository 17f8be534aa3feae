/*
 * Reschedules device scanning each time a message arrives, choosing the delay from the owner's
 * scanMode; the message contents are never read.
 */
package com.dh.bluelock.callback;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.dh.bluelock.manager.LockManager;

final class ScanHandler extends Handler
{
  final DeviceScanner owner;

  ScanHandler(DeviceScanner scanner)
  {
    this.owner = scanner;
  }

  @Override
  public final void handleMessage(Message message)
  {
    int delay = 1000;
    LockManager lockManager;
    // Mode 1 on API 24 and above refreshes the scan and schedules the next after 4000 ms; mode 2
    // and older versions use 1000 ms, mode 3 uses 2000 ms, and any other mode schedules nothing.
    switch (this.owner.scanMode)
    {
    case 1:
      if (Build.VERSION.SDK_INT >= 24)
      {
        DeviceScanner.refreshScan(this.owner);
        lockManager = this.owner.blckPub;
        delay = 4000;
        break;
      }
      // below API 24 this falls through to the plain rescan
    case 2:
      lockManager = this.owner.blckPub;
      break;
    case 3:
      this.owner.blckPub.scheduleScan(2000);
      return;
    default:
      return;
    }
    lockManager.scheduleScan(delay);
  }
}
