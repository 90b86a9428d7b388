/*
 * Message2 subtype with one int constant; its constructors take at most three arguments, so detail
 * always stays null.
 */
package app.messages;

public class SingleFlagMessage extends Message2 {
        public static final int FLAG_ONE = 1;
    public SingleFlagMessage(int code) {
        super(code);
    }

    public SingleFlagMessage(int code, Object payload) {
        super(code, payload);
    }

    public SingleFlagMessage(int code, Object payload, Object extra) {
        super(code, payload, extra);
    }
}
