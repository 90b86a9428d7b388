/*
 * Wraps URLEncoder.encode with UTF-8 fixed; a space becomes '+', so "a b" gives "a+b".
 */
package jalvaro.cn.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 编码工具
 */
public class Coder {

    private Coder() {
    }

    /**
     * URL 编码（UTF-8），表单参数里的 +、/、= 等都会被转义。
     */
    public static String encodeURL(String data) throws UnsupportedEncodingException {
        return URLEncoder.encode(data, "UTF-8");
    }
}
