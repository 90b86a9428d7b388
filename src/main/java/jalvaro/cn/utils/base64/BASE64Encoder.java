package jalvaro.cn.utils.base64;

/**
 * Base64 编码器，结果同 {@link Base64#encode(byte[])}（不换行）。
 */
public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.encode(data);
    }
}
