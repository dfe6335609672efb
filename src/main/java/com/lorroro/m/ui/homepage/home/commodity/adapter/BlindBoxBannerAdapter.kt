/*
 * Feeds a RecyclerView an endless, self-scrolling strip of images. getItemCount reports
 * Int.MAX_VALUE and binding wraps each position onto the list with a modulo, so the images repeat.
 * Attaching creates a ScrollHandler tied to the RecyclerView and starts a Timer whose task posts a
 * message every 1500 ms. The handler turns each message into a smooth scroll, and detaching
 * cancels the timer.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils as DisplayUtil
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader as ImageLoader
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class BlindBoxBannerAdapter(private val list: ArrayList<String>): RecyclerView.Adapter<BlindBoxBannerViewHolder>() {
    /**
     * Tick counter, bumped on the timer thread; the first message carries 0.
     */
    private var position = 0
    var handler: ScrollHandler? = null
        private set
    private var timer: Timer? = null
    /**
     * The getter builds a new TimerTask on every read, so each schedule call gets a fresh task.
     */
    private val scrollTask: TimerTask
        get() = object : TimerTask() {
        override fun run() {
            val msg = handler?.obtainMessage()
            msg?.arg1 = position++
            handler?.sendMessage(msg)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        handler = ScrollHandler(recyclerView)
        // Cancel an earlier timer so a re-attach does not leave two running.
        timer?.cancel()
        // auto-scroll every 1.5 seconds
        timer = Timer().apply { schedule(scrollTask, 1500, 1500) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        timer?.cancel()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlindBoxBannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_blind_box_banner, parent, false)
        return BlindBoxBannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BlindBoxBannerViewHolder, position: Int) {
        // Fixed 52dp row height, the same step ScrollHandler scrolls by.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            DisplayUtil.dipToPx(holder.itemView.context, 52f))
        holder.itemView.setPadding(0, DisplayUtil.dipToPx(holder.itemView.context, 2f), 0,
            DisplayUtil.dipToPx(holder.itemView.context, 2f))
        holder.itemView.findViewById<HhzImageView>(R.id.iv_img)?.apply {
            // Example: with three images, position 7 shows list[1] because 7 % 3 is 1.
            ImageLoader.loadImage(this, list[position%list.size])
        }
    }

    override fun getItemCount()  = Int.MAX_VALUE

    class ScrollHandler(recyclerView: RecyclerView) : Handler() {
        /**
         * Weak reference so queued messages do not keep the RecyclerView alive.
         */
        private val recyclerViewRef = WeakReference(recyclerView)
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // the first tick scrolls 0.8 of an item height, later ticks a full item height
            val bottomDistance = if ((msg?.arg1 ?: 0) == 0) 0f else 0.2f
            recyclerViewRef.get()?.apply {
                // At density 2 a row is 104 px, so the first tick scrolls 83 px and later ticks
                // scroll 104 px.
                smoothScrollBy(0,
                    ((bottomDistance + 0.8f) * DisplayUtil.dipToPx(context, 52f).toFloat()).toInt())
            }
        }
    }
}
