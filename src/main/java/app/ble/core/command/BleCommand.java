package app.ble.core.command;

/**
 * Control commands for the car box. A code is the ASCII command the control frame carries (see
 * {@link app.ble.sender.CommandFactory}) and the box echoes in its reply ("B01,500"): "B" for
 * Bluetooth, then the action as in the server's socket codes (C01 open, C81 lock, C06 find); the
 * 02 / 82 variants also switch the car's power on / off.
 */
public enum BleCommand {
    CONTROL_OPEN_DOOR("B01"),
    CONTROL_OPEN_DOOR_POWER("B02"),
    CONTROL_CLOSE_DOOR("B81"),
    CONTROL_CLOSE_DOOR_OUTAGE("B82"),
    CONTROL_REMOTE_LOOK_FOR_CAR("B06");

    private final String cmd;

    BleCommand(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }
}
