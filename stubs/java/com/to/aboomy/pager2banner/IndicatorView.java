/*
 * Stand-in for Pager2Banner's IndicatorView (com.to.aboomy:pager2banner, published on JitPack only; no registry
 * that this build reaches serves it): a row of round dots, the current page's in the selected colour. A Banner
 * that it is given to moves it on each page change.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RelativeLayout.LayoutParams params;
    private int color = Color.GRAY;
    private int selectedColor = Color.WHITE;
    private int radius;
    private int spacing;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = Math.round(3 * density);
        spacing = Math.round(4 * density);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(10 * density);
    }

    /** Where a Banner places this view. */
    public RelativeLayout.LayoutParams getParams() {
        return params;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectedColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSpacing(int spacing) {
        this.spacing = spacing;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRadius(int radius) {
        this.radius = radius;
        requestLayout();
        return this;
    }

    void setPages(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : count * radius * 2 + (count - 1) * spacing;
        setMeasuredDimension(width, radius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the selected dot changes, and only when a page is selected, with no motion while a
        // page is being dragged, whereas Pager2Banner's indicator follows the scroll offset
        // between dots.
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : color);
            canvas.drawCircle(radius + i * (radius * 2 + spacing), radius, radius, paint);
        }
    }
}
