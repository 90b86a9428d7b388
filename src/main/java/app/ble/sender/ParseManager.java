package app.ble.sender;

/**
 * Sequence numbering of control frames to the car box (byte 2 of a frame, see
 * {@link CommandFactory}); the box echoes the number in its reply. Numbers run 1..255, then wrap;
 * 0 is left for queries. {@link #reset()} starts the count again.
 */
public class ParseManager {
    private static volatile ParseManager instance;
    private int sequence;

    public static ParseManager getInstance() {
        if (instance == null) {
            synchronized (ParseManager.class) {
                if (instance == null) {
                    instance = new ParseManager();
                }
            }
        }
        return instance;
    }

    /** The number for the next control frame. */
    public synchronized int getSequence() {
        sequence = sequence % 255 + 1;
        return sequence;
    }

    public synchronized void reset() {
        sequence = 0;
    }
}
