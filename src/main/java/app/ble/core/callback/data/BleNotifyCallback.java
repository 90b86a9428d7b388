package app.ble.core.callback.data;

/**
 * Receives each value the device notifies on its notify characteristic, and failures to turn
 * notifications on.
 */
public interface BleNotifyCallback extends BleDataCallback {
}
