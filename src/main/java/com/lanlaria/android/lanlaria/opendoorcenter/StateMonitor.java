/*
 * Watches system broadcasts for Bluetooth state and location provider changes and forwards each as
 * an on/off flag to a StateListener. Registration happens in the constructor, so every instance
 * must later be released to unregister its receiver from the context. Bluetooth turning-off and
 * off both map to false and on maps to true; location changes report the current enabled state
 * read through AppInfoUtils.
 */
package com.lanlaria.android.lanlaria.opendoorcenter;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.text.TextUtils;

import com.lanlaria.utils.AppInfoUtils;

public class StateMonitor {
    /**
     * Broadcast action for location provider changes; it serves both as a filter action and as the
     * pattern onReceive matches against.
     */
    private String action = LocationManager.PROVIDERS_CHANGED_ACTION;
    private Context context;
    private StateListener listener;
    private StateReceiver receiver;
    public StateMonitor(Context context, StateListener listener) {
        this.context = context;
        this.listener = listener;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        receiver = new StateReceiver();
        context.registerReceiver(receiver, filter);
    }

    /**
     * Unregisters the receiver and drops the context reference; after this the listener gets no
     * more calls.
     */
    public void release() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        if (context != null) {
            context = null;
        }
    }

    class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // 获取系统蓝牙状态信息 例如:打开，关闭等
                    int intExtra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    // 对系统蓝牙状态所进行的判断逻辑
                    switch (intExtra) {
                        case BluetoothAdapter.STATE_OFF:
                            // 系统蓝牙关闭状态
                            if (listener != null) {
                                listener.onBluetoothChanged(false);
                            }
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // 系统蓝牙打开状态
                            if (listener != null) {
                                listener.onBluetoothChanged(true);
                            }
                            break;
                        // Turning on is not reported; the true arrives later with STATE_ON.
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            if (listener != null) {
                                listener.onBluetoothChanged(false);
                            }
                            break;
                        default:
                            break;
                    }
                } else if (action.matches(StateMonitor.this.action)) {
                    if (listener != null) {
                        // Uses onReceive's own context instead of the field, which release() sets
                        // to null.
                        listener.onLocationChanged(AppInfoUtils.isLocationEnabled(context));
                    }
                }
            }
        }
    }
}
