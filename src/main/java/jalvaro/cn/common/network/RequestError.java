package jalvaro.cn.common.network;

/**
 * 接口业务错误：服务端返回 success=false、签名校验失败或微信接口报错时由响应转换器抛出，
 * 携带错误码与服务端提示信息。
 */
public class RequestError extends RuntimeException {
    private final int code;

    public RequestError(RequestBean bean) {
        this(bean.getCode(), bean.getMessage());
    }

    public RequestError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
