// Stand-in for Umeng share's bean.SHARE_MEDIA (com.umeng.socialize, not served by any registry).
package com.umeng.socialize.bean;

/** Share targets: a WeChat chat or WeChat moments. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
