/*
 * Drives an endlessly looping, auto-advancing image banner in a RecyclerView. The adapter reports
 * a huge item count and maps each position back onto the data with a modulo. An AutoScrollHandler,
 * created when the adapter is attached, moves the list one view-width at a time with a 500 ms
 * ValueAnimator. Touch and scroll listeners keep isUserTouching, scrollState and currentPage
 * current, and scheduleNext reads them to decide whether to queue the next delayed scroll. A delay
 * must be set through initAutoScrollDelay before anything is queued, and detaching clears the
 * queue and drops the animator.
 */
package com.lorroro.m.ui.homepage.home.research.adapter

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import java.lang.ref.WeakReference

/**
 * onPageChanged receives the unbounded page counter, not a data index: with three items, page 4
 * corresponds to dataList[1].
 */
class CircleBannerAdapterNew(val dataList: List<ContentInfo>, private val clickListener: View.OnClickListener,private val onPageChanged: ((Int) -> Unit)?) : RecyclerView.Adapter<BannerViewHolder>() {
    /**
     * Created in onAttachedToRecyclerView and null before that, so scheduling calls made earlier
     * post nothing.
     */
    var handler: AutoScrollHandler? = null
    var currentPage = 0
    var isUserTouching = false
    /**
     * Holds the last RecyclerView scroll state, and auto-scroll is only queued while it equals
     * SCROLL_STATE_IDLE.
     */
    var scrollState = 0
    var isAutoScrollEnabled = false
    /**
     * Negative means not yet set, and scheduleNext queues no scroll until it is at least 0.
     */
    private var autoScrollDelay: Long = -1
    private val touchListener by lazy {
        object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // A finger going down or moving pauses auto-scroll, and lifting or cancelling
                // clears the flag.
                if (e.action == MotionEvent.ACTION_DOWN||e.action == MotionEvent.ACTION_MOVE) {
                    isUserTouching = true
                } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                    isUserTouching = false
                }
                // Returning false never takes the gesture from the list; the listener only records
                // that a drag is in progress.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
    }
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                // Once the list settles, the first fully visible position becomes currentPage. A
                // result of -1, where no item is fully visible, leaves it unchanged, and a missing
                // LinearLayoutManager yields 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val pos =
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                            ?: 0
                    if (pos >= 0) {
                        currentPage = pos
                    }
                    // Each settle restarts the countdown, so a manual swipe postpones the next
                    // automatic one by a full autoScrollDelay.
                    if(isAutoScrollEnabled) {
                        scheduleNext(false)
                    }
                }
            }
        }
    }

    /**
     * Only the first call, made while the delay is still negative, sets it. Later calls keep the
     * old delay but still reschedule with reset, which jumps back to currentPage.
     */
    fun initAutoScrollDelay(delay: Long) {
        if (autoScrollDelay < 0) {
            autoScrollDelay = delay
        }
        if (isAutoScrollEnabled) {
            scheduleNext(true)
        }
    }

    /**
     * Each call first clears the handler queue and posts a reset, so a new call replaces any
     * pending auto-scroll instead of adding a second one.
     */
    fun scheduleNext(reset: Boolean = false) {
        sendScrollMessage(reset)
        // With a 3000 ms delay, three items, an idle list and no finger down, an auto-scroll
        // message fires 3000 ms later. A single item or a negative delay posts nothing.
        if (!isUserTouching && scrollState == RecyclerView.SCROLL_STATE_IDLE && autoScrollDelay >= 0 && dataList.size > 1 && isAutoScrollEnabled) {
            val msg = handler?.obtainMessage()
            if (msg != null) {
                msg.what = MSG_AUTO_SCROLL
                handler?.sendMessageDelayed(msg, autoScrollDelay)
            }
        }
    }

    private fun sendScrollMessage(reset: Boolean = true) {
        handler?.removeCallbacksAndMessages(null)
        val resetMsg = handler?.obtainMessage()
        if (resetMsg != null) {
            resetMsg.what = MSG_RESET_POSITION
            resetMsg.arg1 = if (reset) 1 else 0
            handler?.sendMessage(resetMsg)
        }
    }

    fun startAutoScroll() {
        isAutoScrollEnabled = true
        if (autoScrollDelay > 0) {
            scheduleNext(false)
        }
    }

    /**
     * The reset clears the queue, removes the animator's update listeners so a running animation
     * stops moving the list, and snaps back to currentPage.
     */
    fun stopAutoScroll() {
        isAutoScrollEnabled = false
        sendScrollMessage(true)
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE positions give a practically endless forward scroll; with zero or one item
        // there is no loop.
        return if (dataList.size <= 1) dataList.size else Int.MAX_VALUE
    }

     /**
      * currentPage keeps counting upward as a raw adapter position and is never wrapped to
      * dataList.size.
      */
     fun advanceToNextPage() {
        if (dataList.size > 1) {
            currentPage += 1
        }
        onPageChanged?.invoke(currentPage)
    }

    /**
     * 外部直接设置当前页的方法
     */
    fun setCurrentPageIndex(index: Int) {
        currentPage = index
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.addOnScrollListener(scrollListener)
        // The handler reaches the view and adapter only through weak references.
        handler = AutoScrollHandler(recyclerView, this)
        // Auto-scroll is enabled here, but nothing is queued until a delay is set and scheduleNext
        // runs.
        isAutoScrollEnabled = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnItemTouchListener(touchListener)
        recyclerView.removeOnScrollListener(scrollListener)
        isAutoScrollEnabled = false
        handler?.removeCallbacksAndMessages(null)
        handler?.cancelAnimator()
    }

    override fun onBindViewHolder(vh: BannerViewHolder, position: Int) {
        vh.itemView.setOnClickListener(clickListener)
        vh.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val imgView = vh.itemView.findViewById<HhzImageView>(R.id.imgView)?:return
        // Position 7 with three items shows dataList[1]. With a single item every position maps to
        // index 0, and an empty list is never bound because the count is 0.
        val data =  if (dataList.size <= 1) dataList[0] else    dataList[position % dataList.size]
        vh.itemView.setTag(R.id.tag_item, data.banner)
        BaseHhzImageLoader.loadPlaceholderImage(imgView, data.banner?.banner, R.color.app_backgroud)
        AnalysisReporter.reportViewClick(data.statSign,vh.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_layout, parent, false)
        return BannerViewHolder(view)
    }

    class AutoScrollHandler(recyclerView: RecyclerView, adapter: CircleBannerAdapterNew) : Handler() {
        val recyclerViewRef: WeakReference<RecyclerView> = WeakReference(recyclerView)
        val adapterRef: WeakReference<CircleBannerAdapterNew> = WeakReference(adapter)
        var animator: ValueAnimator? = null

        fun cancelAnimator() {
            animator?.removeAllUpdateListeners()
            animator = null
        }
        private fun processMessage(msg: Message) {
            when {
                MSG_AUTO_SCROLL == msg.what -> {
                    val rv = recyclerViewRef.get()
                    if (rv != null) {
                        animator?.let {
                            it.removeAllUpdateListeners()
                            // The animator reports absolute offsets, and scrolling by the
                            // difference from the previous frame makes the total movement equal
                            // the width. For width 1080 and frames at 300 then 1080, it scrolls
                            // 300, then 780.
                            var lastValue = 0
                            it.addUpdateListener { an ->
                                val value = an.animatedValue as Int
                                rv.scrollBy(value-lastValue, 0)
                                lastValue = value
                                val width = recyclerViewRef.get()?.width
                                // Only a frame at exactly the width advances the page, so the
                                // advance happens once, at the end of the animation, and a zero
                                // width never advances.
                                if (width != null && value == width && width != 0) {
                                    adapterRef.get()?.advanceToNextPage() //必须在Animator更新到结尾时触发
                                    // Posting defers the next schedule until after this animation
                                    // callback has returned.
                                    rv.post {
                                        scheduleNextScroll(this)
                                    }
                                }
                            }
                            it.start()
                        }
                    }
                }
                MSG_RESET_POSITION == msg.what -> {
                    animator?.removeAllUpdateListeners()//结束上次动画，
                    // An arg1 of 1 comes from callers passing reset=true and snaps to currentPage;
                    // with 0 the message only detaches the update listeners.
                    if (msg.arg1 == 1) {
                        recyclerViewRef.get()?.scrollToPosition(adapterRef.get()?.currentPage ?: 0) //第一页
                    }
                }
            }
        }

        private fun scheduleNextScroll(scroller: Handler?) {
            // A null handler does nothing; otherwise the adapter, if still alive, queues the next
            // scroll without a reset.
            val instance = scroller as AutoScrollHandler?
            instance?.adapterRef?.get()?.scheduleNext(false)
        }

        override fun handleMessage(it: Message) {
            super.handleMessage(it)
            if (it.what != MSG_RESET_POSITION) {
                // Created once, on the first auto-scroll after the view has a non-zero width, and
                // its range then follows the current width. Before layout the width is 0 and no
                // animator exists, so that message does nothing.
                val width = recyclerViewRef.get()?.width ?: 0
                if (animator == null && width != 0) {
                    animator = ValueAnimator.ofInt(0, width).apply {
                        duration = 500
                    }
                } else if (width != 0) {
                    animator?.setIntValues(0, width)
                }
            }
            // Both message kinds reach processMessage, and only auto-scroll messages refresh the
            // animator range first.
            processMessage(it)
        }
    }

    companion object {
        /**
         * Message codes for the handler, which tell an auto-scroll apart from a reset.
         */
        const val MSG_AUTO_SCROLL = 1
        const val MSG_RESET_POSITION = 2
    }
}
