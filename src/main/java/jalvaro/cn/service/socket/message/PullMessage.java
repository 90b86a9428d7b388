package jalvaro.cn.service.socket.message;

import jalvaro.cn.service.socket.message.base.Message;

/**
 * A command polled over HTTP (pullMessage), shaped like {@link PushMessage}.
 */
public class PullMessage extends Message {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
