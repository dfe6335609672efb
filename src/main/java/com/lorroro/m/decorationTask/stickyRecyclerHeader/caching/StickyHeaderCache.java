/*
 * Creates, caches and measures sticky header views for a RecyclerView, keyed by the header id the
 * adapter returns for a position. getHeaderView is the entry point: on a cache miss it asks the
 * adapter to create and bind a holder, and on every call it measures and lays out the header
 * against the parent, using the orientation from OrientationProvider. The two lookup methods only
 * read the holder map and return null for ids not yet built, so they find a header only after
 * getHeaderView has run for it. invalidate empties both maps, so the next getHeaderView creates
 * and binds afresh.
 */
package com.lorroro.m.decorationTask.stickyRecyclerHeader.caching;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersAdapter;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.util.OrientationProvider;

public class StickyHeaderCache implements HeaderProvider {
    private final StickyRecyclerHeadersAdapter adapter;
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();
    private final LongSparseArray<RecyclerView.ViewHolder> holders = new LongSparseArray<>();
    private final OrientationProvider orientationProvider;

    public StickyHeaderCache(StickyRecyclerHeadersAdapter adapter, OrientationProvider orientationProvider) {
        this.adapter = adapter;
        this.orientationProvider = orientationProvider;
    }

    @Override
    public View getHeaderView(RecyclerView parent, int position) {
        long headerId = this.adapter.getHeaderId(position);
        // A holder is bound only once, with the first position seen for its id; later positions
        // sharing that id reuse it without rebinding until invalidate is called.
        RecyclerView.ViewHolder holder = this.holders.get(headerId);
        if (holder == null) {
            holder = this.adapter.onCreateHeaderViewHolder(parent);
            this.adapter.onBindHeaderViewHolder(holder, position);
            View view = holder.itemView;
            // getChildMeasureSpec below reads width and height from the layout params, so they
            // must exist.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            this.headerViews.put(headerId, view);
            this.holders.put(headerId, holder);
        }
        int widthSpec;
        int heightSpec;
        View view = holder.itemView;
        // The scrolling axis is left UNSPECIFIED so the header takes its natural length, while the
        // cross axis is fixed to the parent size.
        if (this.orientationProvider.getOrientation(parent) == RecyclerView.VERTICAL) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
        }

        // Parent padding is subtracted: a vertical parent 1080 wide with left and right padding of
        // 16 and a WRAP_CONTENT header yields AT_MOST 1048.
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidth, childHeight);
        // The header is laid out at the origin and is not positioned inside the parent here.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        return view;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolderById(long headerId) {
        return holders.get(headerId);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolderForPosition(int position) {
        long headerId = this.adapter.getHeaderId(position);
        return holders.get(headerId);
    }

    @Override
    public void invalidate() {
        headerViews.clear();
        holders.clear();
    }

}
