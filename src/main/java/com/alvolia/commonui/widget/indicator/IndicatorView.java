/*
 * Draws one rounded bar per page of a ViewPager2 in a centred row, the current page's bar with the
 * checked width and colour. setupWithViewPager registers a page callback that moves
 * currentPosition and an adapter observer that re-reads the page count through notifyDataChanged.
 * onMeasure sizes the view from that count and the slider sizes, and onDraw lays the bars out left
 * to right from the centred start. The view hides itself unless there are at least two pages.
 */
package com.alvolia.commonui.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alvolia.commonui.widget.indicator.enums.IndicatorStyle;

/**
 * Row of sliders under a ViewPager2, one per page, drawn as bars with round ends: the current
 * page's slider gets the checked width and colour. The style and slide mode the callers set are
 * kept; sliders move without animation.
 */
public class IndicatorView extends View {

    /**
     * Reused for every bar; only its colour changes between them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int indicatorStyle = IndicatorStyle.NORMAL;
    private int slideMode;
    private int sliderGap;
    private int sliderHeight;
    private int normalSliderWidth;
    private int checkedSliderWidth;
    private int normalColor = Color.parseColor("#DDDDDD");
    private int checkedColor = Color.parseColor("#333333");
    /**
     * Page count read in notifyDataChanged; 0 with no pager or adapter.
     */
    private int pageSize;
    /**
     * Index of the bar drawn checked; taken from the pager on setup and on each selection.
     */
    private int currentPosition;
    @Nullable
    private ViewPager2 viewPager;
    @Nullable
    private RecyclerView.Adapter<?> observedAdapter;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // A redraw is enough: the total width is the same whichever bar is checked.
            currentPosition = position;
            invalidate();
        }
    };

    /**
     * Only the callbacks that can change the page count re-read it.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataChanged();
        }
    };

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults of 4 dp for gap and height, with both widths equal to the height so each bar
        // starts as a circle.
        sliderGap = Math.round(4 * density);
        sliderHeight = Math.round(4 * density);
        normalSliderWidth = sliderHeight;
        checkedSliderWidth = sliderHeight;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
        // Sizes change the measured width or height, so these setters request layout; the colour
        // setter only redraws.
        requestLayout();
    }

    public void setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
    }

    public void setSliderWidth(int normalSliderWidth, int checkedSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
        this.checkedSliderWidth = checkedSliderWidth;
        requestLayout();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    /**
     * Follows the pager's pages from now on; the page count is read again whenever its adapter
     * reports a change.
     */
    public void setupWithViewPager(ViewPager2 viewPager) {
        // The old pager and adapter are let go first so they stop moving this indicator.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(pageCallback);
        observedAdapter = viewPager.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerAdapterDataObserver(dataObserver);
        }
        // Starts on the pager's current page, then reads the count.
        currentPosition = viewPager.getCurrentItem();
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
        // No pager or no adapter counts as zero pages, which hides the view.
        pageSize = adapter == null ? 0 : adapter.getItemCount();
        // A single page needs no indicator.
        setVisibility(pageSize > 1 ? VISIBLE : GONE);
        // Layout for the new width, redraw for the new bars.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each bar but the checked one takes its width plus a gap, and the checked one adds just
        // its width: 5 pages with 4 px normal, 12 px checked and 4 px gaps give 4 × 8 + 12 = 44 px
        // before padding.
        int width = pageSize <= 0 ? 0
                : (pageSize - 1) * (normalSliderWidth + sliderGap) + checkedSliderWidth;
        // resolveSize respects the parent: an exact size wins, and an at-most size caps the wanted
        // one.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw for one page or none, matching the GONE visibility.
        if (pageSize <= 1) {
            return;
        }
        int total = (pageSize - 1) * (normalSliderWidth + sliderGap) + checkedSliderWidth;
        // Centres the row inside the padding; when the row is wider it starts at the left padding
        // and runs past the right.
        float left = getPaddingLeft() + Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f);
        float top = getPaddingTop();
        // Half the height as corner radius gives the bars round ends.
        float radius = sliderHeight / 2f;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            int width = checked ? checkedSliderWidth : normalSliderWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            rect.set(left, top, left + width, top + sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            // The next bar starts after this one and one gap.
            left += width + sliderGap;
        }
    }
}
