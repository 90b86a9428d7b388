package jalvaro.cn.utils.base64;

import java.io.IOException;

/**
 * Base64 解码器，解码规则同 {@link Base64#decode(String)}。
 */
public class BASE64Decoder extends CharacterDecoder {

    /** Throws IOException for null text. */
    @Override
    public byte[] decodeBuffer(String text) throws IOException {
        if (text == null) {
            throw new IOException("no Base64 text");
        }
        return Base64.decode(text);
    }
}
