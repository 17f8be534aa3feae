/*
 * Gives listeners a base that implements DeviceCallback with empty bodies for almost every event,
 * so a subclass overrides only the events it needs. Only onDisconnected is abstract and must be
 * supplied. onDeviceEvent forwards to onDisconnected, so a subclass gets that event through
 * onDisconnected unless it overrides onDeviceEvent too. The Object overrides at the end only
 * delegate to the superclass, keeping identity-based equality and hashing.
 */
package com.dh.bluelock.manager;

import android.content.Context;

import com.dh.bluelock.callback.DeviceCallback;
import com.dh.bluelock.event.LockStatus;
import com.dh.bluelock.object.LEDevice;

import java.util.List;

public abstract class LockListener
  implements DeviceCallback
{
  /**
   * Returns 0 for every device unless a subclass overrides it.
   */
  public int getDeviceState(LEDevice device)
  {
    return 0;
  }

  /**
   * The default retry count is 0; override to return another value.
   */
  public int getRetryCount(Context context)
  {
    return 0;
  }

  public void onConnecting()
  {
  }

  public void onDeviceAddressed(LEDevice device, String deviceId)
  {
  }

  public void onDeviceCleared(LEDevice device, String deviceId, String data)
  {
  }

  public void onDeviceClearedCode(LEDevice device, String deviceId, String data, int value)
  {
  }

  public void onDeviceClearedPair(LEDevice device, String deviceId, String data, String extra)
  {
  }

  public void onDeviceCode(LEDevice device, String deviceId, String data, int value)
  {
  }

  public void onDeviceDropped(LEDevice device)
  {
  }

  public void onDeviceDroppedPair(LEDevice device, String deviceId, String data)
  {
  }

  public void onDeviceDroppedTriple(LEDevice device, String deviceId, String data, String extra)
  {
  }

  /**
   * Ignores the device, id and data arguments and reports the event only as a disconnection.
   */
  @Override
  public void onDeviceEvent(LEDevice device, String deviceId, String data)
  {
    onDisconnected();
  }

  public void onDeviceFailed(LEDevice device, String deviceId, String data)
  {
  }

  public void onDeviceFound(LEDevice device)
  {
  }

  public void onDeviceFullRecord(LEDevice device, String deviceId, String data, int kind, String text, String detail, int firstValue, int secondValue, int thirdValue)
  {
  }

  public void onDeviceFullTime(LEDevice device, String deviceId, String data, int year, int month, int day, int hour, int minute, int second)
  {
  }

  public void onDeviceHandled(LEDevice device, String deviceId, String data)
  {
  }

  public void onDeviceIndexed(LEDevice device, String deviceId, int value)
  {
  }

  public void onDeviceRange(LEDevice device, String deviceId, String data, int start, int end)
  {
  }

  public void onDeviceRecord(LEDevice device, String deviceId, String data, int kind, int firstValue, int secondValue, int thirdValue, int fourthValue, String text)
  {
  }

  public void onDeviceRemoved(LEDevice device)
  {
  }

  public void onDeviceTextPair(LEDevice device, String deviceId, String data, String extra)
  {
  }

  public void onDeviceTextQuad(LEDevice device, String deviceId, String data, String extra, String detail)
  {
  }

  public void onDeviceTextRecord(LEDevice device, String deviceId, String data, int value, String text)
  {
  }

  public void onDeviceTime(LEDevice device, String deviceId, String data, int firstValue, int secondValue, int thirdValue, int fourthValue)
  {
  }

  public void onDeviceUpdated(LEDevice device, String deviceId, String data)
  {
  }

  public void onDeviceUpdatedCode(LEDevice device, String deviceId, String data, int value)
  {
  }

  public void onDeviceUpdatedPair(LEDevice device, String deviceId, String data, String extra)
  {
  }

  public void onDeviceUpdatedText(LEDevice device, String deviceId, String data, int value, String text)
  {
  }

  /**
   * The single abstract method; it is also reached through onDeviceEvent.
   */
  public abstract void onDisconnected();

  public void onListLoaded(int count, List items, boolean finished)
  {
  }

  /**
   * Both status hooks are empty by default, so a subclass must override each one it wants to
   * observe.
   */
  public void onLockStatus(LockStatus status)
  {
  }

  public void onLockStatusChanged(LockStatus status)
  {
  }

  public void onProgress(int progress)
  {
  }

  public void onDeviceWarned(LEDevice device, String deviceId, String data)
  {
  }

  @Override
  protected Object clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }

  /**
   * Delegates to Object.equals, so two listeners are equal only when they are the same instance.
   */
  @Override
  public boolean equals(Object other)
  {
    return super.equals(other);
  }

  /**
   * Calls the inherited finalizer only and adds no cleanup of its own.
   */
  @Override
  protected void finalize()
    throws Throwable
  {
    super.finalize();
  }

  @Override
  public int hashCode()
  {
    // Stays consistent with equals by using the identity hash.
    return super.hashCode();
  }

  @Override
  public String toString()
  {
    // Returns Object's default class-name-and-hash text.
    return super.toString();
  }
}
