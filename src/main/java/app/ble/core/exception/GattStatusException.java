package app.ble.core.exception;

/** A GATT operation completed with a status other than GATT_SUCCESS. */
public class GattStatusException extends BleException {
    public GattStatusException(int status) {
        super(status, "gatt operation failed");
    }
}
