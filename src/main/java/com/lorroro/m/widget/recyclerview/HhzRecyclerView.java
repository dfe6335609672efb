/*
 * A RecyclerView that can cap its measured height and adds a ScrollPauseFrescoListener each time
 * it is attached to a window. maxHeight comes from the first HhzRecyclerView styleable attribute
 * or from setMaxHeight. A positive value turns the height spec into AT_MOST that size.
 * enableInterceptTouchEvent is only stored and returned here.
 */
package com.lorroro.m.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.mobile.utils.ScrollPauseFrescoListener;

public class HhzRecyclerView extends RecyclerView {
    private int maxHeight;
    private boolean enableInterceptTouchEvent;

    public HhzRecyclerView(Context context) {
        // This constructor skips readStyleAttributes, so maxHeight stays 0 and no cap applies
        // until setMaxHeight is called.
        super(context);
    }

    public HhzRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
    }

    public HhzRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyleAttributes(context, attrs);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HhzRecyclerView);
        // A missing attribute gives 0. match_parent and wrap_content are negative, so they also
        // leave the cap off.
        maxHeight = typedArray.getLayoutDimension(0, 0);
        typedArray.recycle();
    }

    public boolean getEnableInterceptTouchEvent() {
        return enableInterceptTouchEvent;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is added on every attach.
        ScrollPauseFrescoListener listener = new ScrollPauseFrescoListener();
        addOnScrollListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This removes every scroll listener, including ones added from outside this class, so
        // callers must add theirs again after a reattach.
        clearOnScrollListeners();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // maxHeight 300 gives AT_MOST 300 and replaces the parent's height spec entirely, so
            // taller content is limited to 300 pixels.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setEnableInterceptTouchEvent(boolean enableInterceptTouchEvent) {
        this.enableInterceptTouchEvent = enableInterceptTouchEvent;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // The max height only applies while measuring, so a new layout pass is needed
        requestLayout();
    }
}
