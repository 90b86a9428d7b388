package jalvaro.cn.service.socket.message;

import jalvaro.cn.service.socket.message.base.Message;

/**
 * The server's heartbeat (type "ping"), answered with a {@link HeartRequestMessage} "pong".
 */
public class HeartResponseMessage extends Message {
}
