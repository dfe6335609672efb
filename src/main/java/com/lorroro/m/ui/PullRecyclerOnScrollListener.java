package com.lorroro.m.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.orhanobut.logger.Logger;

/**
 * rcyclerview下拉加载基类
 */
public abstract class PullRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private WrapContentLinearLayoutManager mLinearLayoutManager;

    private int previousTotal = 0; // The total number of items in the dataset
    // after the last load
    private boolean loading = true; // True if we are still waiting for the last
    // set of data to load.
    int visibleItemCount, totalItemCount, lastCompletelyVisiableItemPosition;
    public PullRecyclerOnScrollListener(WrapContentLinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Logger.t("debuglog").d("滚动");

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        lastCompletelyVisiableItemPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
        // loading starts true and clears once the item count changes from previousTotal, or when
        // a new drag starts, so a load that adds no items can be requested again.
        if (loading) {
            if (totalItemCount != previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // visibleItemCount > 0 stops an empty list from triggering a load, since last position -1
        // >= 0 - 1 would otherwise hold.
        if (!loading && visibleItemCount > 0 && (lastCompletelyVisiableItemPosition >= totalItemCount - 1)) {
            // End has been reached
            loading = true;
            onLoadMore();
        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && loading) {
            loading = false;
            previousTotal = mLinearLayoutManager.getItemCount();
        }
    }

    public abstract void onLoadMore();

}
