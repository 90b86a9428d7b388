// Stand-in for youth Banner 1.4's BannerConfig (com.youth.banner, not served by any registry).
package com.youth.banner;

/** Banner style and indicator gravity values, as the callers pass them (style 1, gravity 6). */
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
