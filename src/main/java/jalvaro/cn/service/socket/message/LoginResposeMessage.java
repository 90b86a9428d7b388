package jalvaro.cn.service.socket.message;

import jalvaro.cn.service.socket.message.base.Message;

/**
 * The server's answer to a login frame (type "login").
 */
public class LoginResposeMessage extends Message {
}
