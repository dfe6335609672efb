/*
 * Keeps the pager's height equal to the content height of the page in view, and while a swipe is
 * under way blends it between that page and the next. The listener added in the constructor sends
 * each scroll step and each selection to onSwiped, which reads both heights from the items given
 * to init, writes the blend into the layout params, and passes the same position and fraction to
 * every item that is a ComplicatedDynamicHeightViewPagerItem. init must get the pages in adapter
 * order, since pager positions index that list.
 */
package com.alvolia.commonui.widget.dynamicheightviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager as tall as the content of the page in view; while the user swipes, its height moves
 * between the heights of the two pages in step with the swipe.
 */
public class DynamicHeightViewPager extends ViewPager {
    /**
     * Same order as the adapter; onSwiped looks pages up by pager position.
     */
    private final List<DynamicHeightViewPagerItemInterface> items = new ArrayList<>();
    private boolean ableScroll = true;

    public DynamicHeightViewPager(Context context) {
        this(context, null);
    }

    public DynamicHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the swipe and positionOffset the fraction
                // moved toward position + 1.
                onSwiped(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // A selection settles the height on the selected page's own height.
                onSwiped(position, 0f);
            }
        });
    }

    /** Takes the pages (in adapter order) whose heights the pager follows. */
    public void init(List<? extends DynamicHeightViewPagerItemInterface> pages) {
        // The list is replaced and the height set at once for the current page, without waiting
        // for a scroll.
        items.clear();
        items.addAll(pages);
        onSwiped(getCurrentItem(), 0f);
    }

    /** false keeps the user from swiping between pages; setCurrentItem still works. */
    public void setAbleScroll(boolean ableScroll) {
        this.ableScroll = ableScroll;
    }

    private void onSwiped(int position, float offset) {
        // Positions with no item, e.g. before init, leave the height untouched.
        if (position < 0 || position >= items.size()) {
            return;
        }
        int from = items.get(position).getOriginContentHeight();
        // On the last page there is no next page, so the height stays at its own.
        int to = position + 1 < items.size() ? items.get(position + 1).getOriginContentHeight() : from;
        // Linear blend: 400 px to 600 px at offset 0.25 gives 450 px.
        int height = Math.round(from + (to - from) * offset);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Skipped while there are no layout params yet, and when the height is unchanged, so no
        // needless layout pass.
        if (params != null && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
        boolean last = position == items.size() - 1;
        // Every complicated item is told, not only the pages in view.
        for (DynamicHeightViewPagerItemInterface item : items) {
            if (item instanceof ComplicatedDynamicHeightViewPagerItem) {
                ComplicatedDynamicHeightViewPagerItem page = (ComplicatedDynamicHeightViewPagerItem) item;
                page.onScrolled(this, last, position, position + offset);
                page.onScrollOffsetChanged(offset);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With ableScroll false neither touch method passes events to the ViewPager, so swipes do
        // nothing.
        return ableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return ableScroll && super.onTouchEvent(ev);
    }
}
