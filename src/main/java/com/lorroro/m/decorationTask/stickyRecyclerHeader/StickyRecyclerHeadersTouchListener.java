package com.lorroro.m.decorationTask.stickyRecyclerHeader;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps on the headers that {@link StickyRecyclerHeadersDecoration} draws (they are no child views, so
 * they get no clicks of their own) go to the header click listener; other touches pass through.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final StickyRecyclerHeadersDecoration decoration;
    private final GestureDetector tapDetector;
    private StickyRecyclerHeadersAdapter adapter;
    private OnHeaderClickListener onHeaderClickListener;

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return headerClicked(e);
            }
        });
    }

    public void setAdapter(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    private boolean headerClicked(MotionEvent e) {
        if (onHeaderClickListener == null || adapter == null) return false;
        int position = decoration.findHeaderPositionUnder(recyclerView, (int) e.getX(), (int) e.getY());
        if (position == RecyclerView.NO_POSITION) return false;
        View header = decoration.getHeaderView(recyclerView, position);
        onHeaderClickListener.onHeaderClick(header, position, adapter.getHeaderId(position));
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // a tap on a header is taken here, so the row below it gets no click
        return tapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
