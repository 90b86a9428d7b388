// Stand-in for vise baseble's model.BluetoothLeDevice (com.vise.baseble, not served by any registry).
package com.vise.baseble.model;

import android.bluetooth.BluetoothDevice;

/** A device found by a BLE scan: the device, its signal strength when found, and its advertisement bytes. */
public class BluetoothLeDevice {

    private final BluetoothDevice device;
    private final int firstRssi;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.firstRssi = rssi;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** The advertised name, or null when there is none or it may not be read. */
    public String getName() {
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public int getFirstRssi() {
        return firstRssi;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
