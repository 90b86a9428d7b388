package app.ble.core.exception;

/** A write could not be started (no link, no characteristic, busy or refused by the stack). */
public class OperationAbortedException extends BleException {
    public OperationAbortedException(String description) {
        super(null, description);
    }
}
