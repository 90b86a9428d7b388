// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served by any registry).
package com.umeng.socialize;

import android.content.Context;

/** The share service handle; the stand-in holds nothing to release. */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }
}
