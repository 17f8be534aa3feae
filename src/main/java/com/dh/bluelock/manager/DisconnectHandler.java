/*
 * Disconnects the owner's bound Bluetooth service when a message with what 25 arrives, and ignores
 * every other message.
 */
package com.dh.bluelock.manager;

import android.os.Handler;
import android.os.Message;

import com.dh.bluelock.util.BleUtils;

final class DisconnectHandler extends Handler
{
  final LockManager owner;

  DisconnectHandler(LockManager lockManager)
  {
    this.owner = lockManager;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what != 25)
      return;
    // Does nothing when no service is bound.
    if (this.owner.service != null)
    {
      BleUtils.logDebug("====disconnectDevHandler=====");
      this.owner.service.disconnect();
    }
  }
}
