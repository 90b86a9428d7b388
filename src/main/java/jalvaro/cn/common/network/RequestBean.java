package jalvaro.cn.common.network;

/**
 * 接口返回的统一外层：success、code、message，以及 Base64 编码的 data 和用于校验的 timestamp、sign。
 */
public class RequestBean {
    private boolean success;
    private int code;
    private String message;
    private String data;
    private String timestamp;
    private String sign;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
