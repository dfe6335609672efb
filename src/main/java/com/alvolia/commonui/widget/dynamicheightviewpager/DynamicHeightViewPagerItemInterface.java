package com.alvolia.commonui.widget.dynamicheightviewpager;

import android.view.View;

/**
 * A page of a DynamicHeightViewPager: the height its content needs and the view that holds it.
 */
public interface DynamicHeightViewPagerItemInterface {
    int getOriginContentHeight();

    View getResizeView();
}
