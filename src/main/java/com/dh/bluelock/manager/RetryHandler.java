/*
 * Any message on this handler retries the connection through the shared LockManager.instance,
 * using the owner's retryTarget; the message is never read.
 */
package com.dh.bluelock.manager;

import android.os.Handler;
import android.os.Message;

final class RetryHandler extends Handler
{
  final LockManager owner;

  RetryHandler(LockManager lockManager)
  {
    this.owner = lockManager;
  }

  @Override
  public final void handleMessage(Message message)
  {
    LockManager.retryConnect(LockManager.instance, this.owner.retryTarget);
  }
}
