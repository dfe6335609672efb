/*
 * Feeds an endlessly repeating vertical banner of images and scrolls it automatically. Attaching
 * to a RecyclerView builds a handler for it and starts a timer. After a 1.5 s delay, and every 1.5
 * s after that, the timer posts a message with a rising counter. The handler, on the thread that
 * attached, then scrolls the list by about one row.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class BlindBoxBannerAdapter(private val list: ArrayList<String>) : RecyclerView.Adapter<BlindBoxBannerViewHolder>() {

    private var timer: Timer? = null
    var scrollHandler: AutoScrollHandler? = null
        private set

    class AutoScrollHandler(recyclerView: RecyclerView) : Handler() {

        /**
         * Held weakly so pending messages do not keep a detached RecyclerView alive.
         */
        private val recyclerRef: WeakReference<RecyclerView> = WeakReference(recyclerView)

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)

            val argIndex = msg?.arg1 ?: 0
            // The first message scrolls 0.8 of a 52 dp row and later ones a full row. If dipToPx
            // returns 156 px, that is 124 px, then 156 px on each tick.
            val offsetRatio = if (argIndex == 0) 0F else 0.2F
            val rv = recyclerRef.get()
            rv?.smoothScrollBy(0, ((0.8f + offsetRatio) * DisplayUtils.dipToPx(rv.context, 52.0f)).toInt())
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        scrollHandler = AutoScrollHandler(recyclerView)
        timer?.cancel()

        // Each read of scrollTask builds a new TimerTask, which is needed because a TimerTask can
        // be scheduled only once.
        timer = Timer().apply { schedule(scrollTask, 1500, 1500) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // A cancelled Timer takes no new tasks, so the next attachment starts a new one.
        timer?.cancel()
    }

    private var scrollIndex = 0
    private val scrollTask: TimerTask
        get() = object : TimerTask() {

        override fun run() {
            val msg = scrollHandler?.obtainMessage()

            // Runs on the timer's thread, so the scroll itself is left to the handler.
            msg?.arg1 = scrollIndex++
            scrollHandler?.sendMessage(msg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlindBoxBannerViewHolder {
        return BlindBoxBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_blind_box_banner, parent, false))
    }

    override fun getItemCount(): Int {
        // The count is effectively unbounded; onBindViewHolder folds positions onto the list with
        // modulo.
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: BlindBoxBannerViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(context, 52.0f))
        holder.itemView.setPadding(0, DisplayUtils.dipToPx(context, 2.0f), 0, DisplayUtils.dipToPx(context, 2.0f))
        holder.itemView.findViewById<HhzImageView>(R.id.iv_blind_banner)?.let {
            ImageLoader.loadImage(it, list[position % list.size])
        }
    }

}
