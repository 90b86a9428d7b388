package jalvaro.cn.utils.base64;

import java.io.IOException;

/**
 * 字符编码文本的解码器基类（{@link BASE64Decoder} 继承它）。
 */
public abstract class CharacterDecoder {

    /** Decodes the whole text into bytes. */
    public abstract byte[] decodeBuffer(String text) throws IOException;
}
