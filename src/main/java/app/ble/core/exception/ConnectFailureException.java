package app.ble.core.exception;

/** The link could not be set up or was refused. */
public class ConnectFailureException extends BleException {
    public ConnectFailureException(int status) {
        super(status, "connect failure");
    }
}
