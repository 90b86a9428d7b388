/*
 * Defines a message that carries only its type string, which it hands to the Message base
 * constructor.
 */
package jalvaro.cn.service.socket.message;

import jalvaro.cn.service.socket.message.base.Message;

public class HeartRequestMessage extends Message {

    public HeartRequestMessage(String type) {
        super(type);
    }

}
