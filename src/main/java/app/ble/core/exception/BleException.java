package app.ble.core.exception;

/**
 * A BLE failure handed to callbacks (never thrown). Subclasses tell what failed, for
 * {@link app.ble.visitor.ResultVisitor}.
 */
public class BleException {
    private final String description;

    /**
     * @param status      the GATT status behind the failure, or null
     * @param description what failed, or null
     */
    public BleException(Integer status, String description) {
        this.description = status == null ? description : description + " (gatt status " + status + ")";
    }

    public String getDescription() {
        return description;
    }
}
