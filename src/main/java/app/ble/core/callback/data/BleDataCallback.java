package app.ble.core.callback.data;

import app.ble.core.exception.BleException;

/**
 * Outcome of one data exchange: a completed write (the bytes written) or a notified value.
 */
public interface BleDataCallback {
    void onFailure(BleException exception);

    void onSuccess(byte[] data);
}
