/*
 * Callbacks for page selection, a page switch with its direction, and scroll idle.
 */
package com.lorroro.m.ui.photo.imageBrowseMidPage.layoutmanager;

public interface OnViewPagerListener {
    void onPageSelected(int position, boolean isBottom);

    void onPageSwitched(boolean isNext, int position);

    void onPageIdle();
}
