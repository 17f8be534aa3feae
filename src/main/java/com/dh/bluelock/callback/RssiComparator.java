/*
 * Sorts scanned LEDevice objects by their getRssi value, putting the highest value first.
 */
package com.dh.bluelock.callback;

import com.dh.bluelock.object.LEDevice;

import java.util.Comparator;

// Orders devices from the strongest to the weakest signal.
final class RssiComparator implements Comparator
{
  final DeviceScanner owner;

  RssiComparator(DeviceScanner scanner)
  {
    this.owner = scanner;
  }

  @Override
  public final int compare(Object first, Object second)
  {
    int firstRssi = ((LEDevice)first).getRssi();
    int secondRssi = ((LEDevice)second).getRssi();
    // Example: RSSI -40 against -70 returns -1, so the -40 device sorts first; equal values return
    // 0.
    if (firstRssi < secondRssi)
      return 1;
    if (firstRssi == secondRssi)
      return 0;
    return -1;
  }
}
