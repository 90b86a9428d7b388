package jalvaro.cn.service.socket.message.base;

/**
 * A socket frame: JSON text whose type (see {@link MessageType}) tells how to read the rest.
 */
public class Message {

    private String type;

    public Message() {
    }

    public Message(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
