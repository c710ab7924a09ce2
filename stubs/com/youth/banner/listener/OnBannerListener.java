// Stand-in for the Banner library 1.4.x (com.youth.banner), whose 1.x API the code calls; only 2.x is served.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
