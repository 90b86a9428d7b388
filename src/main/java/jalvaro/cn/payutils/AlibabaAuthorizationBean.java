package jalvaro.cn.payutils;

import java.io.Serializable;

/**
 * The signed Alipay order string of a pre-authorisation (createAlibabaAuth).
 */
public class AlibabaAuthorizationBean implements Serializable {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
