/*
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, published on jcenter only; no registry that this
 * build reaches serves it). A banner of pages in a ViewPager: each page is the creator's layout bound by a
 * Holder; it can loop, turn by itself on a timer and show a row of indicator dots. Indexes that callers see
 * (current item, page listener) are indexes into the list given to setPages.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a ViewPager and a row of indicator dots. When looping with more than one item, the adapter
 * reports size times 1000 pages and starts at size times 500, so toReal's modulo turns any pager
 * position into a list index. turnTask reposts itself every turningTime to advance one page while
 * turning is set.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Pages on each side of the start when looping; the pager wraps by index modulo the list size. */
    private static final int LOOP_ROUNDS = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicatorGroup;
    private final List<ImageView> dots = new ArrayList<>();
    private final List<T> datas = new ArrayList<>();
    private CBViewHolderCreator creator;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime = 3000;
    private OnPageChangeListener onPageChangeListener;

    /**
     * Touches do not pause this timer in this stub, unlike ConvenientBanner, which stops turning
     * on a touch down and resumes when the touch ends.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        indicatorGroup.setOrientation(LinearLayout.HORIZONTAL);
        indicatorGroup.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        int margin = Math.round(10 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        addView(indicatorGroup, params);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    // Passes null where the library passes its RecyclerView, with the pixel offset
                    // as dx and dy always 0.
                    onPageChangeListener.onScrolled(null, positionOffsetPixels, 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                updateDots(real);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    // Likewise null where the library passes its RecyclerView.
                    onPageChangeListener.onScrollStateChanged(null, state);
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        List<T> copy = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        this.datas.clear();
        this.datas.addAll(copy);
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(firstPosition(), false);
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    public void notifyDataSetChanged() {
        int real = getCurrentItem();
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(firstPosition() + Math.min(real, Math.max(getRealCount() - 1, 0)), false);
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        if (this.canLoop != canLoop) {
            int real = getCurrentItem();
            this.canLoop = canLoop;
            if (viewPager.getAdapter() != null) {
                viewPager.setAdapter(new PageAdapter());
                viewPager.setCurrentItem(firstPosition() + real, false);
            }
        }
        return this;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        return startTurning();
    }

    public ConvenientBanner<T> startTurning() {
        removeCallbacks(turnTask);
        turning = true;
        postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    /** Two drawables: the dot of the other pages, then the dot of the current page. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        indicatorGroup.removeAllViews();
        dots.clear();
        int gap = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicatorGroup.addView(dot);
            dots.add(dot);
        }
        updateDots(getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorGroup.getLayoutParams();
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorGroup.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicatorGroup.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** Kept for callers; the ViewPager pages at its own speed. */
    public ConvenientBanner<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public int getCurrentItem() {
        return toReal(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int index, boolean smoothScroll) {
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current - toReal(current) + index, smoothScroll);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            startTurning();
        }
    }

    private int getRealCount() {
        return datas.size();
    }

    private boolean looping() {
        return canLoop && getRealCount() > 1;
    }

    private int firstPosition() {
        return looping() ? getRealCount() * LOOP_ROUNDS : 0;
    }

    private int toReal(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    private void updateDots(int real) {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            int res = indicatorIds[i == real ? 1 : 0];
            if (res != 0) {
                dots.get(i).setImageResource(res);
            } else {
                dots.get(i).setImageDrawable(null);
            }
        }
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? getRealCount() * LOOP_ROUNDS * 2 : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(creator.getLayoutId(), container, false);
            Holder<T> holder = creator.createHolder(page);
            holder.updateUI(datas.get(toReal(position)));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
