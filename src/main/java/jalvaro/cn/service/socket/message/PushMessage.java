package jalvaro.cn.service.socket.message;

import jalvaro.cn.service.socket.message.base.Message;

/**
 * A command pushed by the server (type "message"); content is e.g. "C01,8110", split on ",".
 */
public class PushMessage extends Message {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
