/*
 * Restores the chosen printer's address at startup without asking the user again. Nothing changes
 * when Bluetooth is missing or off, or when an address is already set for this run.
 */
package com.constructor.downcc.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.constructor.downcc.bluetooth.base.AppInfo;
import com.constructor.downcc.util.SpUtil;

/**
 * Keeps AppInfo.btAddress in step with the Bluetooth state: once Bluetooth is on, the printer
 * chosen last time (SearchBluetoothActivity remembers it) is used again if it is still paired.
 */
public class BluetoothController {

    public static void init(Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !TextUtils.isEmpty(AppInfo.btAddress)) {
            return;
        }
        // When nothing was remembered, no device matches and the address stays unset.
        String remembered = (String) SpUtil.get(SearchBluetoothActivity.KEY_PRINTER, "");
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            // Only devices that are still paired count, so a printer that was unpaired since is
            // not restored.
            if (device.getAddress().equals(remembered)) {
                AppInfo.btAddress = remembered;
                return;
            }
        }
    }
}
