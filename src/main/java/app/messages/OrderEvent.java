package app.messages;

/**
 * Order lifecycle event: 6 = waiting for the car, 11 = login expired / logged out, 15 = car
 * returned. payload carries the order when there is one.
 */
public class OrderEvent extends Message2 {

    public OrderEvent(int code) {
        super(code);
    }

    public OrderEvent(int code, Object payload) {
        super(code, payload);
    }
}
