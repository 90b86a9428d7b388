package app.ble.core.command;

/**
 * Kind of a frame sent to the car box, with how {@link app.ble.sender.CommandSender} sends it:
 * {@link #getValue()} is the whole-exchange timeout in ms, {@link #getCount()} the number of
 * resends after the first write.
 */
public enum CommandResult {
    /** Lock, unlock, find car: three writes, 10 s for the box's "500" reply. */
    MSG_CONTROL(10000, 2),
    /** Position query. */
    MSG_GPS(5000, 1),
    /** Body state query (lights, doors, lock, engine). */
    MSG_STATE(5000, 1),
    /** Battery and mileage query. */
    MSG_CAR(5000, 1);

    private final int value;
    private final int count;

    CommandResult(int value, int count) {
        this.value = value;
        this.count = count;
    }

    public int getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }
}
