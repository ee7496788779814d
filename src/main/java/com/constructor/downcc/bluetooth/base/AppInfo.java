/*
 * Holds the chosen printer's address as static state that PrintQueue reads on every send.
 */
package com.constructor.downcc.bluetooth.base;

/**
 * The printer in use for this run of the app: the Bluetooth address chosen in
 * SearchBluetoothActivity (or restored by BluetoothController), empty while none is chosen.
 */
public class AppInfo {
    public static String btAddress = "";
}
