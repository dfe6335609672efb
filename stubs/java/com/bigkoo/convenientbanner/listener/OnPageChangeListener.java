/*
 * Stand-in for ConvenientBanner's page listener (com.bigkoo:convenientbanner, published on jcenter only; no
 * registry that this build reaches serves it). Positions are indexes into the banner's list; this banner
 * pages with a ViewPager, so the RecyclerView argument is null.
 */
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
