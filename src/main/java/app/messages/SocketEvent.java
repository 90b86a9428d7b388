package app.messages;

/**
 * Long-connection event: 1 = connect, 2 = disconnect; 101-104 and 201 carry the car's Integer
 * status in payload; 202 / 203 = order finished / cancelled (payload is the pushed content).
 */
public class SocketEvent extends Message2 {

    public SocketEvent(int code) {
        super(code);
    }

    public SocketEvent(int code, Object payload) {
        super(code, payload);
    }
}
