/*
 * Checks strings against one precompiled pattern; matches() needs the whole string to fit, so
 * "13812345678 " with a trailing space fails.
 */
package jalvaro.cn.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegUtils {

    /** 中国大陆手机号：1 开头，第二位 3-9，共 11 位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegUtils() {
    }

    /**
     * 是否为手机号；null 或含空格等其他字符的不算。
     */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
