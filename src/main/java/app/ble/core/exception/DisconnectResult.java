package app.ble.core.exception;

/** The link went away or timed out before an operation completed. */
public class DisconnectResult extends BleException {
    public DisconnectResult(String description) {
        super(null, description);
    }
}
