/*
 * Shows a swipeable banner: a horizontal RecyclerView with a PagerSnapHelper fills this frame and
 * pages through items via CircleBannerAdapter, with an optional indicator view drawn on top.
 * setListener hands item creation, binding and click callbacks to the adapter. setData fills the
 * items list and jumps to a far-off start position. The scroll listener reports the settled page
 * as the first visible position modulo the item count. After bindLifecycle, resume starts
 * auto-scroll, pause stops it, and destroy detaches the adapter, the scroll listener and the
 * observer.
 */
package com.lorroro.m.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CarouselView : FrameLayout, LifecycleEventObserver {
    constructor(context: Context) : super(context) {
        // Reading mRecyclerView builds it, and its initializer in turn builds mLayoutManager,
        // mScrollListener and mAdapter. Property initializers such as items have already run,
        // because they execute before each secondary constructor body.
        addView(mRecyclerView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(mRecyclerView)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(mRecyclerView)
    }

    private var indicatorView: View? = null

    /**
     * 数据集合，支持任意类型
     */
    private val items = ArrayList<Any>()

    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private val mRecyclerView: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            layoutManager = mLayoutManager

            //处理PageSnap问题
            val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            this.addOnScrollListener(mScrollListener)
            this.adapter = mAdapter
        }
    }

    /**
     * 轮播图的 Adapter
     */
    private val mAdapter: CircleBannerAdapter<Any> by lazy {
        CircleBannerAdapter(items)
    }

    private val mScrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 3 items the list starts at 30000; one swipe forward settles on 30001,
                    // which is reported as 30001 % 3 = 1. The size check avoids a modulo by zero
                    // after items is cleared.
                    val first = mLayoutManager.findFirstVisibleItemPosition()
                    if (items.size > 0) {
                        onPageSelected?.invoke(first % items.size)
                    }
                }
            }
        }
    }

    // 自定义滚动状态
    var mScrollState: Int = 0

    private var onPageSelected: ((position: Int) -> Unit)? = null


    private var onCountChanged: ((count: Int) -> Unit)? = null

    /**
     * 是否空数据时显示指示器，默认false
     */
    private var showIndicatorWhenEmpty: Boolean = false

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * 绑定生命周期
     */
    fun bindLifecycle(owner: LifecycleOwner) {
        // Detaching from the previous owner first keeps a single owner driving auto-scroll. Adding
        // the observer replays events up to the owner's current state, so an already resumed owner
        // triggers ON_RESUME at once.
        this.lifecycleOwner?.lifecycle?.removeObserver(this)
        // A destroyed owner would never send ON_RESUME, so it is neither stored nor observed.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        this.lifecycleOwner = owner
        owner.lifecycle.addObserver(this)
    }

    /**
     * 统一的数据源设置方法
     *
     * @param data 数据集合
     * @param autoScrollInterval 自动滚动间隔时间（毫秒）
     */
    fun setData(data: List<Any>?, autoScrollInterval: Long) {
        items.clear()
        if (!data.isNullOrEmpty()) {
            items.addAll(data)// 添加数据
        }
        // Listeners get the new count before the adapter is notified or the list is scrolled; a
        // null or empty list reports 0.
        onCountChanged?.invoke(items.size)

        // With 3 items this gives 30000, a multiple of the size, so the first page maps to index 0
        // and there are 30000 positions to swipe back through.
        val initialPosition = if (items.size <= 1) {
            // 只有一个元素时，直接定位到0即可
            0
        } else {
            // 多个元素时，从中间位置开始滚动，实现无限循环效果
            items.size * 10000
        }

        mAdapter.setCurrentPosition(initialPosition)
        mAdapter.notifyDataSetChanged()

        // 设置自动滚动间隔时间
        mAdapter.setAutoScrollInterval(autoScrollInterval)

        mRecyclerView.scrollToPosition(initialPosition)

        // The indicator hides only when the list is empty and showIndicatorWhenEmpty is false; a
        // one-item list still shows it.
        indicatorView?.apply {
            visibility = if (!showIndicatorWhenEmpty && items.size <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * 设置指示器视图
     */
    fun setIndicatorView(view: View, params: LayoutParams) {
        // Removing the old view first keeps at most one indicator in the frame. It is added after
        // the RecyclerView, so it draws on top.
        indicatorView?.let {
            removeView(it)
        }

        addView(view, params)
        indicatorView = view

        indicatorView?.apply {
            visibility = if (!showIndicatorWhenEmpty && items.size <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * 设置事件监听，极简模式
     */
    public fun setListener(
        onImageClick: OnClickListener? = null,
        onPageSelected: ((position: Int) -> Unit)? = null,
        onCountChanged: ((count: Int) -> Unit)? = null,
        getViewBinding: (parent: ViewGroup, viewType: Int) -> ViewBinding,
        onBindViewHolder: ((data: Any?, position: Int, binding: ViewBinding) -> Unit)? = null
    ) {
        // onPageSelected is kept here for the idle-scroll report and is also passed to the
        // adapter.
        this.onPageSelected = onPageSelected
        this.onCountChanged = onCountChanged
        mAdapter.setCallbacks(onImageClick, onPageSelected, getViewBinding, onBindViewHolder)
    }

    /**
     * 有数据且未在自动滚动时开始自动滚动
     */
    fun startScroll() {
        // Skips the start while auto-scroll is already running. Once ON_DESTROY has set the
        // adapter to null, this call does nothing.
        if (mRecyclerView.adapter != null && items.size > 0 && !mAdapter.isAutoScrolling()) {
            mAdapter.startAutoScroll()
        }
    }

    /**
     * 正在自动滚动时停止自动滚动
     */
    fun stopScroll() {
        if (mRecyclerView.adapter != null && mAdapter.isAutoScrolling()) {
            mAdapter.stopAutoPlay()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // 检查初始化状态和数据是否有效
                if (mRecyclerView.adapter != null && items.isNotEmpty()) {
                    // Unlike startScroll, this does not check isAutoScrolling first.
                    mAdapter.startAutoScroll()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // 检查初始化状态
                if (mRecyclerView.adapter != null) {
                    mAdapter.stopAutoPlay()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // 页面销毁时清理资源
                mRecyclerView.removeOnScrollListener(mScrollListener)
                // A null adapter also turns startScroll, stopScroll and the resume and pause
                // branches into no-ops, since each of them requires an adapter.
                mRecyclerView.adapter = null
                // 解绑生命周期
                lifecycleOwner?.lifecycle?.removeObserver(this)
                lifecycleOwner = null
            }

            else -> {
                // 其他生命周期事件不处理
            }
        }
    }
}
