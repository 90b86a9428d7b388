package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The payment payload of a pay request: WxPayBean JSON for WeChat, the H5 or Alipay string otherwise.
 */
public class PayResualtEntity implements Serializable {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
