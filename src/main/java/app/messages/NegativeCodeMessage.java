/*
 * Message2 subtype that declares a zero code and two negative codes as constants and forwards all
 * four constructor shapes. The constants are not checked against, so any int code is accepted.
 */
package app.messages;

public class NegativeCodeMessage extends Message2 {
        public static final int CODE_OK = 0;
        public static final int CODE_ERROR = -2;
        public static final int CODE_FATAL = -3;
    public NegativeCodeMessage(int code) {
        super(code);
    }

    public NegativeCodeMessage(int code, Object payload) {
        super(code, payload);
    }

    public NegativeCodeMessage(int code, Object payload, Object extra) {
        super(code, payload, extra);
    }

    public NegativeCodeMessage(int code, Object payload, Object extra, Object detail) {
        super(code, payload, extra, detail);
    }
}
