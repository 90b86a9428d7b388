/*
 * Message2 subtype that declares three int constants and forwards each of the four Message2
 * constructor shapes unchanged, so every field holds exactly what the caller passed or null.
 */
package app.messages;

public class FlaggedMessage extends Message2 {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;

    public FlaggedMessage(int code) {
        super(code);
    }

    public FlaggedMessage(int code, Object payload) {
        super(code, payload);
    }

    public FlaggedMessage(int code, Object payload, Object extra) {
        super(code, payload, extra);
    }

    public FlaggedMessage(int code, Object payload, Object extra, Object detail) {
        super(code, payload, extra, detail);
    }
}
