/*
 * Keeps one process-wide base URL in a static field, which stays null until setUrlBase is called.
 */
package jalvaro.cn.common.network;

public class NetUrlConfig {
    private static String urlBase;

    public static String getUrlBase() {
        return urlBase;
    }

    public static void setUrlBase(String urlBase) {
        NetUrlConfig.urlBase = urlBase;
    }
}
