/*
 * Immutable message holding an int code and up to three untyped values. Each constructor fills the
 * fields it takes and sets the rest to null, so callers must treat payload, extra and detail as
 * possibly null.
 */
package app.messages;

public class Message2 {
    public final int code;
    public final Object payload;
    public final Object extra;
    public final Object detail;

    public Message2(int code) {
        this.code = code;
        this.payload = null;
        this.extra = null;
        this.detail = null;
    }

    public Message2(int code, Object payload) {
        this.code = code;
        this.payload = payload;
        this.extra = null;
        this.detail = null;
    }

    public Message2(int code, Object payload, Object extra) {
        this.code = code;
        this.payload = payload;
        this.extra = extra;
        this.detail = null;
    }

    public Message2(int code, Object payload, Object extra, Object detail) {
        this.code = code;
        this.payload = payload;
        this.extra = extra;
        this.detail = detail;
    }
}
