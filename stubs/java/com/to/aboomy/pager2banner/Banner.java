/*
 * Stand-in for Pager2Banner's Banner (com.to.aboomy:pager2banner, published on JitPack only; no registry that
 * this build reaches serves it): a ViewPager2 of the caller's adapter that can turn by itself on a timer, show
 * the neighbour pages at its sides, and move an IndicatorView.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Touching the pages does not stop the timer in this stub, unlike Pager2Banner, whose banner stops
 * turning while a finger is down and starts again when it lifts.
 */
public class Banner extends RelativeLayout {
    private final ViewPager2 viewPager;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private ViewPager2.OnPageChangeCallback outerListener;
    private IndicatorView indicator;
    private boolean autoPlay = true;
    private long autoTurningTime = 3000;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
                // After the last page this wraps to page 0 by a smooth scroll back across every
                // page, for example with 3 pages (2 + 1) % 3 = 0, whereas Pager2Banner loops on
                // endlessly without that jump back.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount(), true);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setPageTransformer(transformers);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerListener != null) {
                    outerListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (outerListener != null) {
                    outerListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerListener != null) {
                    outerListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        viewPager.setAdapter(adapter);
        updateIndicator();
        startTurning();
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager.getAdapter();
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        startTurning();
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        startTurning();
        return this;
    }

    /** Adds the indicator over the pages when attachToRoot is true; either way it follows the pages. */
    public Banner setIndicator(IndicatorView indicator, boolean attachToRoot) {
        if (this.indicator != null && this.indicator.getParent() == this) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        if (attachToRoot) {
            addView(indicator, indicator.getParams());
        }
        updateIndicator();
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    /** Shows tlWidth px of the page before and brWidth px of the page after, pageMargin px apart. */
    public Banner setPageMargin(int tlWidth, int brWidth, int pageMargin) {
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setPadding(tlWidth + pageMargin, 0, brWidth + pageMargin, 0);
        recyclerView.setClipToPadding(false);
        transformers.addTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.outerListener = listener;
        return this;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    private void startTurning() {
        removeCallbacks(turnTask);
        if (autoPlay) {
            postDelayed(turnTask, autoTurningTime);
        }
    }

    private void updateIndicator() {
        if (indicator != null) {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            indicator.setPages(adapter == null ? 0 : adapter.getItemCount(), viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
