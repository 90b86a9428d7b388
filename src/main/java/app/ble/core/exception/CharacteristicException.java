package app.ble.core.exception;

/** The notify characteristic is missing or notifications could not be turned on. */
public class CharacteristicException extends BleException {
    public CharacteristicException(String description) {
        super(null, description);
    }
}
