package app.ble.core.callback;

import android.bluetooth.BluetoothGatt;

import app.ble.core.exception.BleException;

/**
 * What the caller of {@link app.bluetooth.ViseBluetooth#connect} hears about its connection, after
 * the facade has spent its retries.
 */
public interface ConnectCallback {
    /**
     * The link is up, services are found and notifications are on.
     *
     * @param mtu   the ATT MTU in use
     * @param delay milliseconds to wait before the first write (0: the channel is ready)
     */
    void onConnectSuccess(BluetoothGatt gatt, int mtu, int delay);

    void onConnectFailure(BleException exception);

    void onConnectTimeout();

    /** The link was closed on our own request. */
    void onDisconnect();

    /** The device closed the channel. */
    void onDisconnectByService();

    /** The device offers no usable service. */
    void onUnDiscoveredService();
}
