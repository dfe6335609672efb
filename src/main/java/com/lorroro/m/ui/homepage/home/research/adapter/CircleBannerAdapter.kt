/*
 * Drives a looping, auto-advancing image banner inside a RecyclerView. With more than one item it
 * reports Int.MAX_VALUE positions and maps each one back into the list with modulo. Timing runs
 * through ScrollHandler messages: scheduleAutoScroll always queues MSG_STOP first, then a delayed
 * MSG_START. The start animates a scroll of exactly one RecyclerView width, and at full width it
 * advances currentPosition and schedules again. The touch and scroll listeners and the handler are
 * created on attach. initAutoScroll supplies the delay, and resume and pause toggle attached, the
 * flag every schedule checks.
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
import analysis.AnalysisReporter
import com.entity.ItemBannerInfo
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.lang.ref.WeakReference

class CircleBannerAdapter(val list: List<ItemBannerInfo>, private val clickListener: View.OnClickListener, private val pageCallback: ((position: Int)->Unit)?): RecyclerView.Adapter<BannerViewHolder>(){


    /**
     * Position within the virtual Int.MAX_VALUE range, not a list index; it is set when scrolling
     * goes idle and on each advance, and MSG_STOP with arg1 1 snaps back to it.
     */
    var currentPosition = 0
    /**
     * Set by ACTION_DOWN or ACTION_MOVE and cleared by ACTION_UP or ACTION_CANCEL; while it is
     * true, no new auto-scroll is scheduled.
     */
    var touching = false
    var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * -1 means no delay has been set; schedule needs it >= 0 but resume needs it > 0, so a delay
     * of 0 starts only through initAutoScroll.
     */
    private var autoScrollDelay = -1L
    var attached = false
    /**
     * Created in onAttachedToRecyclerView; before that, every schedule and stop call does nothing.
     */
    var handler: ScrollHandler?= null

    private val touchListener by lazy {
        object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
                    touching = true
                } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                    touching = false
                }
                // Returning false only observes gestures, so the RecyclerView still receives and
                // handles them.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

        }
    }

    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                // Idle follows both a user drag and the animated scroll. The first fully visible
                // item becomes currentPosition; -1 (none fully visible) is ignored, and a missing
                // LinearLayoutManager gives 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.layoutManager.let {
                        val m = (it as? LinearLayoutManager)
                        val i = m?.findFirstCompletelyVisibleItemPosition()?:0
                        if (i >= 0)
                            currentPosition = i
                    }
                    if (attached)
                        scheduleAutoScroll(false)
                }
            }
        }
    }

    private fun scheduleAutoScroll(statIfExist: Boolean) {
        // Stopping first leaves at most one pending MSG_START and detaches any running animation
        // from the list.
        stopScroll(statIfExist)

        // A single banner, detachment, a finger on the list, or an unfinished scroll each prevents
        // a new start.
        if (list.size > 1 && attached && !touching && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (autoScrollDelay >= 0) {
                handler?.obtainMessage()?.let {msg->
                    msg.what = MSG_START
                    handler?.sendMessageDelayed(msg, autoScrollDelay)
                }
            }
        }
    }

    private fun stopScroll(statIfExist: Boolean) {
        // Clears every pending message, including a delayed MSG_START, before sending MSG_STOP;
        // the handler processes it later on its looper.
        handler?.removeCallbacksAndMessages(null)
        handler?.obtainMessage()?.let { msg->
            msg.what = MSG_STOP
            msg.arg1 = if (statIfExist) 1 else 0
            handler?.sendMessage(msg)
        }

    }

    fun initAutoScroll(delay: Long) {
        // Only the first delay is kept; later calls just reschedule, with a snap to
        // currentPosition.
        if (autoScrollDelay < 0)
            autoScrollDelay = delay
        if (attached)
            scheduleAutoScroll(true)
    }

    fun resumeAutoScroll() {
        attached = true
        if (autoScrollDelay > 0)
            scheduleAutoScroll(false)
    }

    fun pauseAutoScroll() {
        attached = false
        stopScroll(true)
    }

    // more than one banner is shown as an endless loop
    override fun getItemCount(): Int {
        // With 3 banners, position 7 shows list[7 % 3] = list[1]; one banner gives a count of 1
        // and an empty list gives 0.
        return if (list.size <= 1) list.size else Int.MAX_VALUE
    }

    /**
     * Called by the handler when a page animation completes. The callback gets the raw virtual
     * position and fires even for a single banner, which does not move.
     */
    fun onPageAdvance() {
        if (list.size > 1)
            currentPosition ++
        pageCallback?.let {
            it(currentPosition)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.addOnScrollListener(scrollListener)
        // A new handler is made on every attach; its no-argument Handler constructor binds it to
        // the calling thread's looper.
        handler = ScrollHandler(recyclerView, this)
        attached = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnItemTouchListener(touchListener)
        recyclerView.removeOnScrollListener(scrollListener)
        attached = false
        // The handler field stays set after detach; release only drops the animator, and the next
        // MSG_START rebuilds it.
        handler?.removeCallbacksAndMessages(null)
        handler?.release()
    }


    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.itemView.setOnClickListener(clickListener)
        // Each page is forced to match_parent so that one scroll of the RecyclerView's width lands
        // exactly on the next page.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(-1,-1)
        holder.itemView.findViewById<HhzImageView>(R.id.imgView)?.let { imgView->
            val item = if (list.size>1) list[position%list.size] else list[0]
            // The shown item is stored under R.id.tag_item, where the shared clickListener can
            // read it from the clicked view.
            holder.itemView.setTag(R.id.tag_item, item)
            BaseHhzImageLoader.loadPlaceholderImage(imgView, item?.banner, R.color.app_backgroud)
            AnalysisReporter.reportViewClick(item?.statSign,holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_layout, parent, false)
        return BannerViewHolder(view)
    }

    // scrolls the banner one page width per MSG_START; MSG_STOP cancels the animation
    class ScrollHandler(recyclerView: RecyclerView, adapter: CircleBannerAdapter): Handler() {
        var animator: ValueAnimator?=null

        /**
         * Weak references keep queued messages from holding the RecyclerView or the adapter in
         * memory.
         */
        val recyclerRef = WeakReference(recyclerView)
        val adapterRef = WeakReference(adapter)

        fun release() {
            animator?.removeAllUpdateListeners()
            animator = null
        }

        private fun handleScrollMessage(msg: Message) {
            when(msg.what) {
                MSG_STOP -> {
                    // Only the update listeners are removed, so an animation already running keeps
                    // ticking but no longer moves the list.
                    animator?.removeAllUpdateListeners()
                    // With arg1 1, a page left partly scrolled jumps back to currentPosition.
                    if (msg.arg1 == 1) {
                        recyclerRef.get()?.let { recyclerView->
                            recyclerView.scrollToPosition(adapterRef.get()?.currentPosition?:0)
                        }
                    }
                }
                MSG_START -> {
                    recyclerRef.get()?.let { recyclerView->
                       animator?.let { animator ->
                           animator.removeAllUpdateListeners()
                           // pre holds the previous animated value so each frame scrolls by the
                           // difference: for a width of 1080, values 0, 300, 700 and 1080 scroll
                           // 300, 400 and 380, which is one page in total.
                           var pre = 0
                           animator.addUpdateListener { animation->
                               val value = animation.animatedValue as Int
                               recyclerView.scrollBy(value - pre, 0)
                               pre = value
                               recyclerRef.get()?.let { container->
                                   if (value == container.width && value != 0) {
                                       adapterRef.get()?.onPageAdvance()
                                       recyclerView.post {
                                           adapterRef.get()?.scheduleAutoScroll(false)
                                       }
                                   }
                               }

                           }
                           animator.start()
                       }

                    }
                }
            }
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            msg.let {
                // MSG_STOP is handled before the animator is set up, so it works even when the
                // animator does not exist yet.
                if (it.what == MSG_STOP) {
                    handleScrollMessage(it)
                    return
                }
                // Built once, from the width at the first start, and its range then follows the
                // width. It stays null while the width is 0, so MSG_START does nothing before layout.
                if (animator == null) {
                    recyclerRef.get()?.let { recyclerView->
                        if (recyclerView.width != 0) {
                            animator = ValueAnimator.ofInt(0, recyclerRef.get()?.width?:0)
                            animator?.duration = 500L
                        }
                    }
                } else if ((recyclerRef.get()?.width ?: 0) != 0) {
                    animator?.setIntValues(0, recyclerRef.get()?.width ?: 0)
                }
                handleScrollMessage(it)
            }
        }
    }

    companion object {
        /**
         * Message codes shared by the adapter and ScrollHandler in the what field.
         */
        const val MSG_START = 1
        const val MSG_STOP = 2
    }

}
