package app.ble.core.callback;

import android.bluetooth.BluetoothGatt;

import app.ble.core.exception.BleException;

/**
 * Listener of one GATT link ({@link app.ble.sender.GattConnection}): every state change of the
 * link, reported once on the main thread.
 */
public interface BleDevice {
    /**
     * The link went down after it was up.
     *
     * @param isActive true when we asked for the disconnect, false when the device or the radio
     *                 dropped it
     */
    void onActive(boolean isActive);

    /** Service discovery failed, or the device lacks a write or notify characteristic. */
    void onUnDiscoverServices(BluetoothGatt gatt);

    /** The GATT client was closed; the link is gone for good. */
    void onGattClosed(BluetoothGatt gatt);

    void onConnectFailure(BleException exception);

    void onConnectSuccess(BluetoothGatt gatt, int mtu, int status);

    void onConnectTimeout(BluetoothGatt gatt);
}
