/*
 * Drives a separate sticky header view over a RecyclerView instead of drawing on the canvas. On
 * each `onDraw` it attaches an observer to the current adapter, and any data change resets the
 * header view. It then finds the first visible position and walks back to the nearest item whose
 * view type equals `stickyHeadType`. If such an item sits at or above the top, the header view is
 * told that position and the listener gets a pixel offset. Otherwise the listener is told to hide
 * the header.
 */
package com.lorroro.m.ui.main.article.articleList;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ShareHouseDecoration extends RecyclerView.ItemDecoration {

    /**
     * Adapter position of the item the header mirrors. It is -1 after an adapter switch until a
     * sticky item is found, and it keeps its last value when a later search finds none.
     */
    private int stickyPosition;
    private boolean stickyEnabled = true;
    private RecyclerView.Adapter adapter;
    private int firstVisiblePosition;
    private ShareHouseHeadView headView;
    private int stickyHeadType;
    private OnStickyChangeListener stickyListener;
    private int[] positions;
    private RecyclerView.AdapterDataObserver dataObserver;

    public ShareHouseDecoration(ShareHouseHeadView headView, int stickyHeadType) {
        this.headView = headView;
        this.stickyHeadType = stickyHeadType;
    }

    /**
     * If the list is empty, the first visible position can be -1. The backward search then never
     * runs and returns -1, leaving `stickyPosition` unchanged.
     */
    private void updateStickyPosition(RecyclerView recyclerView) {

        firstVisiblePosition = findFirstVisiblePosition(recyclerView.getLayoutManager());

        int stickyPosition = findStickyPosition(firstVisiblePosition);

        if (stickyPosition >= 0) {
            if (this.stickyPosition != stickyPosition) {
                this.stickyPosition = stickyPosition;
            }
        }
    }

    /**
     * Runs on every draw but only acts when the adapter instance changed. It unregisters the
     * observer from the old adapter, clears the sticky position and registers a new observer.
     * Every kind of data notification resets the header view.
     */
    private void observeAdapter(final RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (this.adapter != adapter) {
            if (this.adapter != null && dataObserver != null) {
                this.adapter.unregisterAdapterDataObserver(dataObserver);
            }
            this.adapter = adapter;
            this.stickyPosition = -1;
            if (adapter == null) {
                dataObserver = null;
                return;
            }
            adapter.registerAdapterDataObserver(
                    dataObserver = new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            resetHead();
                        }

                        @Override
                        public void onItemRangeChanged(int positionStart, int itemCount) {
                            resetHead();
                        }

                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            resetHead();
                        }

                        @Override
                        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                            resetHead();
                        }

                        @Override
                        public void onItemRangeRemoved(int positionStart, int itemCount) {
                            resetHead();
                        }

                        @Override
                        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                            resetHead();
                        }
                    });
        }
    }

    private int findFirstCompletePosition(RecyclerView.LayoutManager layoutManager) {
        int result = 0;
        if (layoutManager instanceof GridLayoutManager) {
            result = ((GridLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            result = ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            positions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(positions);
            result = Integer.MAX_VALUE;
            for (int pos : positions) {
                result = Math.min(pos, result);
            }
        }
        return result;
    }

    /**
     * `GridLayoutManager` is a subclass of `LinearLayoutManager`, so it is matched first, though
     * both branches make the same call. For staggered grids the smallest position across all spans
     * is used. Any other layout manager yields 0.
     */
    private int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int result = 0;
        if (layoutManager instanceof GridLayoutManager) {
            result = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            result = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            positions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(positions);
            result = Integer.MAX_VALUE;
            for (int pos : positions) {
                result = Math.min(pos, result);
            }
        }
        return result;
    }

    /**
     * Walks from `fromPosition` down to 0 and returns the first index whose view type is the
     * sticky type, or -1 if none is found.
     */
    private int findStickyPosition(int fromPosition) {
        for (int i = fromPosition; i >= 0; i--) {
            int type = adapter.getItemViewType(i);
            if (isStickyType(type)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isStickyView(RecyclerView parent, View child) {
        int childAdapterPosition = parent.getChildAdapterPosition(child);
        if (childAdapterPosition == -1) {
            // this view was detached, so it can not be sticky.
            return false;
        }
        int type = adapter.getItemViewType(childAdapterPosition);
        return isStickyType(type);
    }

    private boolean isStickyType(int type) {
        return stickyHeadType == type;
    }

    private void resetHead() {
        headView.reset();
    }

    /**
     * Disabling hides the header view at once. Enabling only lets the next draw show the header
     * again through the listener, and does not change visibility here.
     */
    public void setStickyEnabled(boolean enabled) {
        stickyEnabled = enabled;
        if (!enabled) {
            headView.setVisibility(View.INVISIBLE);
        }
    }

    public void setStickyChangeListener(OnStickyChangeListener listener) {
        stickyListener = listener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        observeAdapter(parent);
        if (adapter == null) {
            return;
        }

        updateStickyPosition(parent);

        // The header applies only when a sticky item exists and the first visible item is that
        // item or lies after it.
        if (stickyEnabled && firstVisiblePosition >= stickyPosition && stickyPosition != -1) {

            // Probes the child just below the pinned header's bottom edge, at the horizontal
            // centre. The extra 0.01 px lands the probe inside the next item rather than on the
            // boundary.
            View headerView = parent.findChildViewUnder(c.getWidth() / 2f, headView.getChildHeight() + 0.01f);

            headView.onDataChange(stickyPosition);

            int offset = 0;
            // If the next sticky item is already inside the header's area, the header is pushed up
            // by the overlap. For example, with a header height of 120 and the next sticky item's
            // top at 80, the offset is 80 - 120 = -40.
            if(isStickyView(parent, headerView) && headerView.getTop() > 0) {
                offset = headerView.getTop() - headView.getChildHeight();
            }

            if (stickyListener != null) {
                stickyListener.onStickyOffset(offset);
            }
        } else {
            // This also runs when sticky is disabled or no sticky item lies above the first
            // visible position.
            if (stickyListener != null) {
                stickyListener.onStickyHidden();
            }
        }
    }
}
