/*
 * Collects print chunks and sends them to the printer at AppInfo.btAddress through one shared
 * instance. Both add methods queue their data and call print under the instance lock. So
 * connecting and writing run on the caller's thread, and one add waits for another to finish. A
 * cached socket is reused while the address stays the same.
 */
package com.constructor.downcc.bluetooth.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import com.constructor.downcc.bluetooth.base.AppInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The print jobs waiting for the printer chosen in AppInfo.btAddress. Each add sends everything
 * that waits over a serial (SPP) Bluetooth connection to it, in order; what could not be sent
 * stays queued for the next add. The outcome is posted as a PrintMsgEvent.
 */
public class PrintQueue {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static PrintQueue queue;
    /**
     * Chunks are kept in send order, and a chunk leaves only after its write has returned.
     */
    private final List<byte[]> waiting = new ArrayList<>();
    private BluetoothSocket socket;
    private String socketAddress;

    /**
     * The app's one queue (the printer is the app's, whichever screen or service prints).
     */
    public static synchronized PrintQueue getQueue(Context context) {
        if (queue == null) {
            queue = new PrintQueue();
        }
        return queue;
    }

    public synchronized void clearQueue() {
        waiting.clear();
    }

    public synchronized void add(ArrayList<byte[]> data) {
        if (data != null) {
            waiting.addAll(data);
        }
        // Runs even when data is null, which retries whatever stayed queued.
        print();
    }

    public synchronized void add(byte[] data) {
        if (data != null) {
            waiting.add(data);
        }
        print();
    }

    private void print() {
        // With nothing queued, there is no connection attempt and no event.
        if (waiting.isEmpty()) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Checked before connecting; if it fails, the jobs stay queued and a MESSAGE event is
        // posted.
        if (adapter == null || !adapter.isEnabled()) {
            post(PrintMsgEvent.MESSAGE, "蓝牙被关闭请打开...");
            return;
        }
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            post(PrintMsgEvent.MESSAGE, "请连接蓝牙设备...");
            return;
        }
        try {
            OutputStream out = connect(adapter).getOutputStream();
            while (!waiting.isEmpty()) {
                // Reading before removing keeps a chunk whose write throws at the head of the
                // queue, so the next print resends it first.
                out.write(waiting.get(0));
                waiting.remove(0);
            }
            out.flush();
            post(PrintMsgEvent.SENT, "打印完成");
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            // Drops the broken socket so the next print connects afresh.
            disconnect();
            post(PrintMsgEvent.MESSAGE, "打印机连接失败，请检查打印机");
        }
    }

    /**
     * The connection to the chosen printer, kept open between jobs; made anew when another
     * printer was chosen or the last one broke.
     */
    private BluetoothSocket connect(BluetoothAdapter adapter) throws IOException {
        // Reused only while it is connected and still for the chosen address; choosing another
        // printer forces a new connection.
        if (socket != null && socket.isConnected() && AppInfo.btAddress.equals(socketAddress)) {
            return socket;
        }
        disconnect();
        BluetoothDevice device = adapter.getRemoteDevice(AppInfo.btAddress);
        BluetoothSocket made = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
        made.connect();
        // Stored only after connect returns, so a failed connect leaves no socket behind.
        socket = made;
        socketAddress = AppInfo.btAddress;
        return socket;
    }

    private void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        socketAddress = null;
    }

    private void post(int type, String msg) {
        EventBus.getDefault().post(new PrintMsgEvent(type, msg));
    }
}
