/*
 * Registers a receiver for Bluetooth state changes when the screen is created and removes it when
 * the screen is destroyed. Each broadcast is passed to btStatusChanged, which subclasses override.
 */
package com.constructor.downcc.bluetooth.bt;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;

/**
 * A screen that prints over Bluetooth: it hears each change of the Bluetooth state (turned on or
 * off) in btStatusChanged while it exists.
 */
public abstract class BluetoothActivity extends BaseActivity<BasePresenter> {

    /**
     * Kept in a field so onDestroy unregisters the very instance onCreate registered; a different
     * receiver there would make unregisterReceiver throw.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            btStatusChanged(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lasts from here until onDestroy, and the broadcasts are delivered on
        // the main thread.
        registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * The intent is BluetoothAdapter.ACTION_STATE_CHANGED with the new state in EXTRA_STATE.
     */
    public void btStatusChanged(Intent intent) {
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }
}
