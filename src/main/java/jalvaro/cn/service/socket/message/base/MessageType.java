/*
 * Holds the type strings for socket messages; HEART is "ping" and HEARTREQUWST is "pong".
 */
package jalvaro.cn.service.socket.message.base;

public class MessageType {

    public static final String HEART = "ping";
    public static final String HEARTREQUWST = "pong";
    public static final String LOGIN = "login";
    public static final String NOTIFY = "notify";
    public static final String REPLY = "reply";
    public static final String MESSAGE = "message";

}
