package jalvaro.cn.service.socket.message;

import jalvaro.cn.service.socket.message.base.Message;

/**
 * A notice from the server (type "notify"); content "1" or "2" tells which.
 */
public class NotifyResponseMessage extends Message {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
