/*
 * Turns RecyclerView scrolling near the end of the list, or a manual loadMore call, into listener
 * calls that carry the next page cursor of type T. Each trigger emits the current cursor into a
 * PublishSubject that drops a repeat of the previous cursor unless the last load failed, so one
 * page is requested once. The caller drives the state: updateLoadState sets whether loading may
 * continue and the next cursor after each page, loadFailed reopens the same cursor, and reset
 * returns to the first cursor. Loading stays closed until the first updateLoadState with 0.
 */
package com.lorroro.m.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorroro.app.cache.StatLogCache;

import io.reactivex.subjects.PublishSubject;

/**
 * Description: 实现一个可以用于加载更多的分页帮助类
 * Notes:
 * 1. 可以为recyclerview的滚动添加加载更多的功能
 * 2. 也可以通过loadMore方法手动触发分页加载。
 * 3. 可以通过updateLoadState方法更改加载状态和下一次加载的起始值。
 */
public class HhzLoadMorePageHelper<T> {

    public interface OnLoadMorePageListener<T> {
        void onLoadMore(T start);
    }

    // 当前需要加载的数据页码
    private T currentStart;
    private T initialStart;

    // 加载状态
    // 1 为不再加载数据；0 为可以继续加载数据
    public int loadState;

    // 上一次加载失败：同一页可以再次请求
    private boolean lastLoadFailed;

    private PublishSubject<T> loadSubject;
    private OnLoadMorePageListener<T> loadMoreListener;
    private RecyclerView.OnScrollListener scrollListener;

    public HhzLoadMorePageHelper(OnLoadMorePageListener<T> loadMoreListener, T startPage) {
        this(loadMoreListener, startPage, true);
    }

    public HhzLoadMorePageHelper(OnLoadMorePageListener<T> loadMoreListener, T startPage, boolean invalidateWhenLoadingData) {

        this.currentStart = startPage;
        this.initialStart = startPage;
        this.loadMoreListener = loadMoreListener;
        this.loadState = 1;

        loadSubject = PublishSubject.create();
        // The comparer returns true for a repeat, and a repeat is dropped; after a failed load it
        // returns false, so the same cursor passes again, and the subscriber then clears the flag.
        // Example: cursor 2 emitted twice passes once, but after loadFailed the second 2 goes
        // through.
        loadSubject.distinctUntilChanged((previous, next) -> !lastLoadFailed && androidx.core.util.ObjectsCompat.equals(previous, next))
                .subscribe(start -> {
                    lastLoadFailed = false;
                    onPageChanged(startPage, start);
                });

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so it is excluded here and
                // handled by the next branch.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // Fires on a downward scroll within four items of the end: with 20 items, at a
                    // last visible position of 16 or more.
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 4 && dy > 0) {
                        if (loadState == 0) // 加载状态为0才能正常加载
                            loadSubject.onNext(currentStart);
                    }
                    return;
                }

                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                    // The margin is four rows: with 3 spans and 30 items, a last visible position
                    // of 18 or more triggers.
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - layoutManager.getSpanCount() * 4 && dy > 0) {
                        if (loadState == 0) // 加载状态为0才能正常加载
                            loadSubject.onNext(currentStart);
                    }
                    return;
                }

                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

                    if (invalidateWhenLoadingData)
                        layoutManager.invalidateSpanAssignments();

                    int[] lastPositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);

                    final int itemCount = layoutManager.getItemCount();
                    // Only the last span's last visible position is checked, against a margin of
                    // eight items.
                    if (lastPositions[layoutManager.getSpanCount() - 1] >= itemCount - 8 && dy > 0) {
                        if (loadState == 0) // 加载状态为0才能正常加载
                            loadSubject.onNext(currentStart);
                    }
                }

            }
        };

    }

    private void onPageChanged(T startPage, T nextStart) throws Exception {
        // Checks currentStart, not the emitted value, so nothing is requested while the cursor is
        // still the first one. reset's emission therefore only sets the subject's last value, and
        // refresh calls the listener with initialStart only when the cursor has already moved on.
        if (currentStart != null && !currentStart.equals(startPage)) {
            StatLogCache.getInstance().flush();
            loadMoreListener.onLoadMore(nextStart);
        }
    }

    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void loadMore() {
        if (loadState == 0)
            if (loadSubject != null)
                loadSubject.onNext(currentStart);
    }

    public void removeScrollListener(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    public void reset() {
        loadState = 1;
        currentStart = initialStart;
        if (loadSubject != null)
            loadSubject.onNext(initialStart);
        StatLogCache.getInstance().flush();
    }

    public void refresh() {
        if (loadSubject != null)
            loadSubject.onNext(initialStart);
    }

    public void updateLoadState(int loadState, T newStart) {
        this.loadState = loadState;
        this.currentStart = newStart;
    }

    /**
     * The load of currentStart failed: loading is allowed again, and the next scroll asks for the
     * same page once more.
     */
    public void loadFailed() {
        lastLoadFailed = true;
        loadState = 0;
    }
}
