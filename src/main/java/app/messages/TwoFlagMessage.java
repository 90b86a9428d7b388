/*
 * Message2 subtype declaring two int constants; its three constructors forward to Message2 and
 * never set detail, which therefore stays null.
 */
package app.messages;

public class TwoFlagMessage extends Message2 {
        public static final int FLAG_TWO = 2;
        public static final int FLAG_THREE = 3;
    public TwoFlagMessage(int code) {
        super(code);
    }

    public TwoFlagMessage(int code, Object payload) {
        super(code, payload);
    }

    public TwoFlagMessage(int code, Object payload, Object extra) {
        super(code, payload, extra);
    }
}
