/*
 * Pairs an Android BluetoothGatt connection with the BleDevice it belongs to; both references can
 * be replaced later through setters.
 */
package app.vehicle.status;

import android.bluetooth.BluetoothGatt;
import app.ble.core.callback.BleDevice;

public class GattSession {
    private BluetoothGatt gatt;
    private BleDevice device;

    /**
     * Both arguments are stored exactly as given, null included.
     */
    public GattSession(BluetoothGatt gatt, BleDevice device) {
        this.gatt = gatt;
        this.device = device;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public BleDevice getDevice() {
        return device;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }
}
