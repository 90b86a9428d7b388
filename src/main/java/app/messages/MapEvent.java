package app.messages;

/**
 * Map and booking-panel event: the map screen, the home booking panel, the station search and the
 * operating-area screen all post and subscribe to this one class. code selects the action;
 * payload, extra and detail carry its data (their types per code are listed in the map
 * presenter's handler).
 */
public class MapEvent extends Message2 {

    public MapEvent(int code) {
        super(code);
    }

    public MapEvent(int code, Object payload) {
        super(code, payload);
    }

    public MapEvent(int code, Object payload, Object extra) {
        super(code, payload, extra);
    }

    public MapEvent(int code, Object payload, Object extra, Object detail) {
        super(code, payload, extra, detail);
    }
}
