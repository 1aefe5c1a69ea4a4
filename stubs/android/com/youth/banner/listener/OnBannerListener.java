// Small stand-in for Banner 1.4's OnBannerListener (com.youth.banner), written from its callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the 0-based index of the tapped image. */
    void OnBannerClick(int position);
}
