// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize, not served by any registry).
package com.umeng.socialize;

/** The share platforms' app keys. */
public class PlatformConfig {

    static String weixinId;
    static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
