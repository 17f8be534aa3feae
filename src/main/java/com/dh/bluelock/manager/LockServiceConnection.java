/*
 * Binds the owning LockManager to the Bluetooth service: on connection it stores the service,
 * registers the owner as its listener, initializes it and connects to the saved device's address.
 * On disconnection it detaches and disconnects the service before telling the owner and clearing
 * its reference.
 */
package com.dh.bluelock.manager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.service.LocalBinder;
import com.dh.bluelock.util.BleUtils;

final class LockServiceConnection
  implements ServiceConnection
{
  private final String tag;
  private LEDevice device;
  final LockManager owner;

  public LockServiceConnection(LockManager lockManager, LEDevice leDevice)
  {
    this.owner = lockManager;
    this.tag = "ServiceConn";
    this.device = leDevice;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    this.owner.service = ((LocalBinder)binder).getService();
    this.owner.service.setListener(this.owner);
    // An initialization failure is only logged; the connect below still runs.
    if (!this.owner.service.initialize())
      Log.e(this.tag, "Unable to initialize Bluetooth");
    // A null device, a null address or an empty address skips connecting.
    if ((this.device != null) && (this.device.getAddress() != null))
    {
      if (this.device.getAddress().isEmpty())
        return;
      this.owner.service.connect(this.device.getAddress());
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name)
  {
    if (this.owner.service != null)
    {
      this.owner.service.setListener(null);
      BleUtils.logDebug("onServiceDisconnected");
      this.owner.service.disconnect();
    }
    this.owner.handleServiceDisconnected();
    this.owner.service = null;
  }
}
