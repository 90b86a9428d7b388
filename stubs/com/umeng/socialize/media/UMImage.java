// Stand-in for Umeng share's media.UMImage (com.umeng.socialize, not served by any registry).
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, by its URL. */
public class UMImage {

    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
