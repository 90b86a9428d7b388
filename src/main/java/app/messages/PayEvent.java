package app.messages;

/**
 * Payment result. code is the channel (2 = Alipay payment, 3 = Alipay pre-authorisation); payload
 * is the Integer result: 1 paid, 2 failed, 4 cancelled, 5 result pending, 6 repeated request,
 * 7 authorisation failed, 8 authorised.
 */
public class PayEvent extends Message2 {

    public PayEvent(int code, int result) {
        super(code, result);
    }
}
