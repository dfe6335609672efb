/*
 * A ViewPager whose answer to the horizontal-scroll query can be switched off. While the flag is
 * false, canScrollHorizontally reports false for both directions. Only this query is overridden.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CanNotHorizontalScrollViewPager extends ViewPager {
    /**
     * Starts true, so the pager behaves like the base class until letCanScrollHorizontally(false)
     * is called.
     */
    private boolean scrollable = true;

    public CanNotHorizontalScrollViewPager(Context context) {
        super(context);
    }

    public CanNotHorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if(scrollable){
            return super.canScrollHorizontally(direction);
        }
        return false;
    }

    public void letCanScrollHorizontally(boolean b){
        scrollable = b;
    }
}
