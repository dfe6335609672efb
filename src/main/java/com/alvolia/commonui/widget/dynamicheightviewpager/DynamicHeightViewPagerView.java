package com.alvolia.commonui.widget.dynamicheightviewpager;

/**
 * A page view that knows the item it shows.
 */
public interface DynamicHeightViewPagerView {
    DynamicHeightViewPagerItemInterface getDynamicHeightViewPagerItemInterface();
}
