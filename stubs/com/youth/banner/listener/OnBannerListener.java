/* Stand-in for Banner 1.x's page click listener (library not served). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
