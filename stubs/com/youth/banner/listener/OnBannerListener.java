// Stand-in for youth Banner 1.4's listener.OnBannerListener (com.youth.banner, not served by any registry).
package com.youth.banner.listener;

/** Told the position of a tapped banner page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
