/*
 * Extends MultiViewBindingAdapter with a single LoadMoreBean footer whose state drives a load-more
 * row, and fires MultiLoadMoreDelegate.onLoadMore from a scroll listener. The listener is added on
 * attach and removed on detach. When scrolling stops near the end after a downward move, and both
 * canLoadMore and the delegate's end check pass, it sets LOADING and calls onLoadMore. The loading
 * flag blocks repeat triggers until the caller reports back through showLoadError, showNoMore,
 * showLoading or setItems; each of these clears the flag and refreshes the footer row.
 */
package com.lorroro.adapter.loadmore

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.MultiViewBindingAdapter

open class MultiLoadMoreAdapter<T>(
    provider: MultiLoadMoreAdapterProvider<T>,
    loadMoreDelegate: MultiLoadMoreDelegate,
    init: (ViewBinding, T, Int) -> Unit = { _, _, _, -> },
    action: (ViewBinding, T) -> Any = { _, _ -> Any() },
    headInit: (ViewBinding, EmptyAdapterStub, Int) -> Unit = { _, _, _ -> },
    footInit: (ViewBinding, EmptyAdapterMarker, Int) -> Unit = { _, _, _ -> },
    initEffect: ((VB: ViewBinding, T, Int, List<Any>) -> Unit)? = null,
    headInitEffect: ((ViewBinding, EmptyAdapterStub, Int, List<Any>) -> Unit)? = null,
    footInitEffect: ((VB: ViewBinding, EmptyAdapterMarker, Int, List<Any>) -> Unit)? = null
) : MultiViewBindingAdapter<T>(
    provider,
    init,
    action,
    headInit,
    footInit,
    initEffect,
    headInitEffect,
    footInitEffect,
) {

    // The scroll listener calls this delegate's isScrolledToEnd and onLoadMore.
    val delegate = loadMoreDelegate

    // The same instance is registered as the footer in init and looked up again by
    // getFooterPosition on every state change.
    private val loadMoreBean: LoadMoreBean = LoadMoreBean()
    // True only between a scroll-triggered setLoading and the next reset or show call; showLoading
    // leaves it false, so a LOADING footer shown that way does not by itself block canLoadMore.
    private var loading: Boolean = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Starts true, then records whether the latest onScrolled delta was downward; an upward or
        // zero last delta blocks triggering when the scroll goes idle.
        private var scrolledDown = true

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val visItemCount = layoutManager.findLastVisibleItemPosition()
                        val allItemCount = layoutManager.itemCount
                        // With 10 items, the trigger fires only once the last visible position is
                        // 8 or more; lists of 2 or fewer items never trigger.
                        if (scrolledDown && allItemCount > 2 && visItemCount >= allItemCount - 2) {
                            // setLoading runs before onLoadMore, so canLoadMore already returns
                            // false while onLoadMore runs.
                            if (canLoadMore() && delegate.isScrolledToEnd(recyclerView)) {
                                setLoading()
                                delegate.onLoadMore()
                            }
                        }
                    }
                }

                is GridLayoutManager -> {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val visItemCount = layoutManager.findLastVisibleItemPosition()
                        val allItemCount = layoutManager.itemCount
                        if (scrolledDown && allItemCount > 4 && visItemCount >= allItemCount - 4) {
                            if (canLoadMore() && delegate.isScrolledToEnd(recyclerView)) {
                                setLoading()
                                delegate.onLoadMore()
                            }
                        }
                    }
                }

                is StaggeredGridLayoutManager -> {
                    val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val positions = layoutManager.findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
                        val allItemCount = layoutManager.itemCount
                        // Only the last span's entry is used: with spanCount 2 and positions [19,
                        // 18], visItemCount is 18.
                        val visItemCount = positions[layoutManager.spanCount - 1]
                        if (scrolledDown && allItemCount > 4 && visItemCount >= allItemCount - 4) {
                            if (canLoadMore() && delegate.isScrolledToEnd(recyclerView)) {
                                setLoading()
                                delegate.onLoadMore()
                            }
                        }
                    }
                }
            }

        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Purely horizontal scrolls give dy 0 and so count as not scrolled down.
            scrolledDown = dy > 0
        }
    }

    init {
        // Registers the one footer at construction, so the load-more row exists before any items
        // are set.
        setFooters(mutableListOf(loadMoreBean))
    }

    private fun resetLoadMore() {
        loading = false
        loadMoreBean.state = LoadMoreBean.LoadingMoreState.NONE
        // Each state change rebinds only the footer's row, found at its current position.
        notifyItemChanged(getFooterPosition(loadMoreBean))
    }

    private fun setLoading() {
        loading = true
        loadMoreBean.state = LoadMoreBean.LoadingMoreState.LOADING
        notifyItemChanged(getFooterPosition(loadMoreBean))
    }

    fun canLoadMore(): Boolean {
        // A footer adapter that exists but is empty blocks loading; a null footerAdapter falls
        // through to the checks below.
        if (this.footerAdapter?.isEmpty() == true) return false
        // NO_MORE, a zero itemCount or an in-flight load each return false, while NONE and
        // LOADED_ERROR allow another attempt, so after an error the next qualifying scroll
        // retries.
        return !(loadMoreBean.state == LoadMoreBean.LoadingMoreState.NO_MORE || itemCount == 0 || loading)
    }

    fun showLoading() {
        loading = false
        loadMoreBean.state = LoadMoreBean.LoadingMoreState.LOADING
        notifyItemChanged(getFooterPosition(loadMoreBean))
    }

    /** Shows the load error state in the footer. */
    fun showLoadError() {
        loading = false
        loadMoreBean.state = LoadMoreBean.LoadingMoreState.LOADED_ERROR
        notifyItemChanged(getFooterPosition(loadMoreBean))
    }

    /** Shows the no-more state in the footer. */
    fun showNoMore() {
        loading = false
        loadMoreBean.state = LoadMoreBean.LoadingMoreState.NO_MORE
        notifyItemChanged(getFooterPosition(loadMoreBean))
    }

    override fun setItems(items: List<T>?) {
        super.setItems(items)
        // Replacing the items clears loading and resets the footer to NONE, so a list at NO_MORE
        // becomes loadable again.
        resetLoadMore()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Every attached RecyclerView gets this same listener instance, so they share its
        // scrolledDown flag.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }
}
