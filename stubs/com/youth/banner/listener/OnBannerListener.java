// Stand-in for youth banner 1.4's OnBannerListener (not served by any registry): a page was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
