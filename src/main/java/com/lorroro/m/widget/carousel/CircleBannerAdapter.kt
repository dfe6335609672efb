/*
 * Shows a list as an endless loop by reporting Int.MAX_VALUE items and mapping each adapter
 * position back into the list with a modulo. Attaching to a RecyclerView installs touch and scroll
 * listeners and an AutoScrollHandler. Each time scrolling settles, the adapter records the first
 * fully visible position and posts a delayed MSG_SCROLL. The handler animates a scroll of one list
 * width, then calls advance to report the new page and reschedules. Touching, a non-idle scroll
 * state or a negative interval blocks scheduling. setCallbacks must run before any view holder is
 * created.
 */
package com.lorroro.m.widget.carousel

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

class CircleBannerAdapter<T>(val items: List<T>) : RecyclerView.Adapter<BannerViewHolder>() {

    companion object {
        /**
         * Handler message codes: MSG_SCROLL animates one page forward, and MSG_STOP detaches the
         * animation and can optionally snap back to currentPosition.
         */
        const val MSG_SCROLL = 1
        const val MSG_STOP = 2
    }

    /**
     * 当前 item 的位置
     */
    private var currentPosition = 0

    /**
     * 是否正在触摸中
     */
    private var touching = false

    /**
     * 滚动状态
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * 是否自动播放
     */
    private var autoPlayEnabled = false

    /**
     * 自动滚动
     */
    private var autoScrollScheduled = false
    /**
     * A negative value turns auto-scroll off. setAutoScrollInterval(0) still schedules with no
     * delay, while startAutoScroll ignores an interval of 0.
     */
    private var autoScrollInterval = -1L

    /**
     * This is set only by setCallbacks; creating a view holder before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGetViewBinding: (ViewGroup, Int) -> ViewBinding
    private var itemClickListener: View.OnClickListener? = null
    private var onPageSelected: ((Int) -> Unit)? = null
    private var bindItem: ((Any?, Int, ViewBinding) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = mGetViewBinding.invoke(parent, viewType)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.itemView.setOnClickListener(itemClickListener)
        holder.itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // With 3 items, adapter position 7 maps to 7 % 3 = 1. The raw position, not the mapped
        // one, is passed as the second argument.
        val realPosition = if (items.size <= 1) 0 else position % items.size
        bindItem?.invoke(items[realPosition], position, holder.viewBinding)
    }

    /**
     * With zero or one item the real count is used and nothing loops; with more items the list is
     * effectively unbounded.
     */
    override fun getItemCount() = if (items.size <= 1) items.size else Int.MAX_VALUE

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.addOnScrollListener(scrollListener)
        // A new handler is made on every attach. Play is enabled here, but the first scroll only
        // happens once the scroll state next becomes idle with a non-negative interval.
        autoScrollHandler = AutoScrollHandler(recyclerView, this)
        autoPlayEnabled = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnItemTouchListener(touchListener)
        recyclerView.removeOnScrollListener(scrollListener)
        autoPlayEnabled = false
        autoScrollHandler?.removeCallbacksAndMessages(null)
        autoScrollHandler?.cancelAnimator()
    }

    private val touchListener by lazy {
        object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only records whether a finger is down so scheduleAutoScroll can hold off;
                // returning false never takes the gesture away from the list.
                if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
                    touching = true
                } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                    touching = false
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }
    }

    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible, and that value is ignored. Any other layout manager always yields
                    // 0.
                    val pos = if (lm is LinearLayoutManager) {
                        lm.findFirstCompletelyVisibleItemPosition()
                    } else {
                        0
                    }
                    if (pos >= 0) {
                        currentPosition = pos
                    }
                    if (autoPlayEnabled) {
                        scheduleAutoScroll()
                    }
                }
            }
        }
    }

    var autoScrollHandler: AutoScrollHandler? = null

    /**
     * Here reset defaults to false, so ordinary rescheduling sends MSG_STOP with arg1 0 and does
     * not jump. setAutoScrollInterval passes true to snap back to currentPosition.
     */
    private fun scheduleAutoScroll(reset: Boolean = false) {
        // The stop runs before every early return, so a blocked schedule still cancels any pending
        // scroll.
        stopAutoScroll(reset)
        if (items.size <= 1 || !autoPlayEnabled) {
            return
        }
        // 正在滑动，拦截自动滚动
        if (touching || scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        // 关闭自动滚动
        if (autoScrollInterval < 0L) {
            return
        }
        autoScrollScheduled = true
        autoScrollHandler?.obtainMessage()?.apply {
            what = MSG_SCROLL
            autoScrollHandler?.sendMessageDelayed(this, autoScrollInterval)
        }
    }

    private fun stopAutoScroll(reset: Boolean = true) {
        // Clearing the queue first drops any pending MSG_SCROLL. The MSG_STOP sent next is
        // immediate, so it is handled before the delayed MSG_SCROLL posted by scheduleAutoScroll.
        autoScrollHandler?.removeCallbacksAndMessages(null)
        autoScrollScheduled = false
        autoScrollHandler?.obtainMessage()?.apply {
            what = MSG_STOP
            arg1 = if (reset) 1 else 0
            autoScrollHandler?.sendMessage(this)
        }
    }

    fun setCurrentPosition(position: Int) {
        this.currentPosition = position
    }

    fun setCallbacks(
        itemClickListener: View.OnClickListener? = null,
        onPageSelected: ((Int) -> Unit)? = null,
        getViewBinding: (ViewGroup, Int) -> ViewBinding,
        bindItem: ((Any?, Int, ViewBinding) -> Unit)? = null
    ) {
        this.itemClickListener = itemClickListener
        this.onPageSelected = onPageSelected
        this.mGetViewBinding = getViewBinding
        this.bindItem = bindItem
    }

    fun setAutoScrollInterval(interval: Long) {
        this.autoScrollInterval = interval
        if (autoPlayEnabled) {
            scheduleAutoScroll(true)
        }
    }

    fun startAutoScroll() {
        autoPlayEnabled = true
        if (autoScrollInterval > 0L) {
            scheduleAutoScroll()
        }
    }

    fun stopAutoPlay() {
        autoPlayEnabled = false
        stopAutoScroll()
    }

    fun isAutoScrolling() = autoScrollScheduled && autoPlayEnabled

    /**
     * The no-argument Handler constructor uses the calling thread's Looper. The weak references
     * keep queued messages from holding on to the list or the adapter.
     */
    class AutoScrollHandler(recyclerView: RecyclerView, adapter: CircleBannerAdapter<*>) : Handler() {
        var animator: ValueAnimator? = null
        val recyclerViewRef: WeakReference<RecyclerView> = WeakReference(recyclerView)
        val adapterRef: WeakReference<CircleBannerAdapter<*>> = WeakReference(adapter)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_STOP -> processMessage(msg)
                else -> {
                    // The animator is built once, when the list first has a width, and until then
                    // MSG_SCROLL does nothing. Its range follows the current width.
                    val width = recyclerViewRef.get()?.width ?: 0
                    if (animator == null && width != 0) {
                        animator = ValueAnimator.ofInt(0, width).apply {
                            duration = 500
                        }
                    } else if (width != 0) {
                        animator?.setIntValues(0, width)
                    }
                    processMessage(msg)
                }
            }
        }

        private fun processMessage(msg: Message?) {
            when(msg?.what) {
                MSG_SCROLL -> {
                    // last holds the previous animated value, so scrollBy receives deltas. At
                    // width 1080, values 0, 300, 700, 1080 give scrolls of 300, 400 and 380, which
                    // add up to one page.
                    var last = 0
                    val recyclerView = recyclerViewRef.get() ?: return
                    animator?.apply {
                        // Old listeners are cleared so repeated MSG_SCROLL messages do not stack
                        // scrolls on the shared animator.
                        removeAllUpdateListeners()
                        addUpdateListener {
                            val now = it.animatedValue as Int
                            recyclerView.scrollBy(now - last, 0)
                            last = now
                            val w = recyclerViewRef.get()?.width ?: return@addUpdateListener
                            // 滚动到下一页
                            if (now == w && now != 0) {
                                adapterRef.get()?.advance()
                                // The reschedule is posted so it runs after this animation
                                // callback returns rather than inside it.
                                recyclerView.post {
                                    adapterRef.get()?.scheduleAutoScroll()
                                }
                            }
                        }
                        start()
                    }
                }
                MSG_STOP -> {
                    animator?.removeAllUpdateListeners()
                    // arg1 1 asks for a snap back to the page recorded in currentPosition, or 0 if
                    // the adapter is gone.
                    if (msg.arg1 == 1) {
                        recyclerViewRef.get()?.scrollToPosition(adapterRef.get()?.currentPosition ?: 0)
                    }
                }
            }
        }

        fun cancelAnimator() {
            // Only the listeners are removed; the animator may keep running, but it no longer
            // moves the list.
            animator?.removeAllUpdateListeners()
        }
    }

    fun advance() {
        if (items.size > 1) {
            currentPosition++
        }
        // With 3 items and currentPosition 5, advance moves to 6 and reports 6 % 3 = 0. With one
        // item it always reports 0.
        val realPosition = if (items.size <= 1) 0 else currentPosition % items.size
        onPageSelected?.invoke(realPosition)
    }
}
