package app.ble.core.state;

/**
 * State of the BLE facade.
 */
public enum ConnectState {
    SCAN_PROCESS,
    CONNECT_SUCCESS,
    CONNECT_FAILURE,
    CONNECT_TIMEOUT,
    DISCONNECT
}
