package com.alvolia.commonui.widget.dynamicheightviewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * A page that also hears how far the pager has been swiped while the height changes.
 */
public interface ComplicatedDynamicHeightViewPagerItem extends DynamicHeightViewPagerItemInterface {

    /**
     * Called while the pager scrolls: currentPos is the page in view, expectPos the swiped
     * position (currentPos plus the fraction swiped), isLastPosition whether currentPos is the
     * last page.
     */
    default void onScrolled(ViewPager viewPager, boolean isLastPosition, int currentPos, float expectPos) {
    }

    /** The fraction (0..1) of the swipe from the page in view toward the next one. */
    void onScrollOffsetChanged(float offset);
}
