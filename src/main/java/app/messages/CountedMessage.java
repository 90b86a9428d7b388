/*
 * Message2 subtype that adds three int constants and forwards up to three constructor arguments,
 * so its detail field always stays null.
 */
package app.messages;

public class CountedMessage extends Message2 {
        public static final int FLAG_ONE = 1;
        public static final int FLAG_TWO = 2;
        public static final int FLAG_THREE = 3;
    public CountedMessage(int code) {
        super(code);
    }

    public CountedMessage(int code, Object payload) {
        super(code, payload);
    }

    public CountedMessage(int code, Object payload, Object extra) {
        super(code, payload, extra);
    }
}
