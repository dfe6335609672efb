/*
 * Binds ChannelBean entries to channel entrance items and pads each one so the row spreads across
 * the screen. onBindViewHolder passes content to ChannelViewHolder.bind with the shared expanded
 * flag, then picks horizontal padding by position and layoutMode. setExpanded rebinds everything
 * only when the flag actually changes.
 */
package com.lorroro.m.ui.homepage.home.research.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ChannelBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication

class ChannelAdapter(
    var blockInfos: ArrayList<ChannelBean>,
    private var expanded: Boolean,
    val layoutMode: Int,
    val itemClickListener: View.OnClickListener?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Reassigned at the start of every bind before it is read, so no earlier bind affects the
     * padding.
     */
    private var itemPadding: Int = 0

    companion object {
        const val MODE_SINGLE = 1
        const val MODE_DOUBLE = 2
    }

    fun setExpanded(isExpanded: Boolean) {
        if (expanded != isExpanded) {
            expanded = isExpanded
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return blockInfos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChannelViewHolder).bind(blockInfos[position], position, expanded)
        val dp = DisplayUtils.dipToPx(holder.container!!.context,1f)
        val horizontal = 20 * dp
        val totalSize = itemCount
        // Splits the width left after 295dp across five gaps and halves it per side: on a 1080px
        // screen at density 3, (1080 - 885) / 5 / 2 = 19px with integer division.
        itemPadding = (DisplayUtils.getScreenWidth() -
                DisplayUtils.dipToPx(JApplication.getInstance().appContext,295f)) / 5 / 2

        val vertical = 16 * dp
        val left: Int
        val right: Int
        // With a single item, position 0 also equals size - 1, but the first branch wins, giving
        // left 20dp and right itemPadding outside double mode.
        when (position) {
            0 -> {//第一个
                // Double mode with at most five items uses fixed gaps instead, 22dp for exactly
                // four items and 12dp otherwise, and sets the outer edge padding to zero.
                if (MODE_DOUBLE == layoutMode && totalSize <= 5) {
                    if (totalSize == 4) {
                        itemPadding = 22 * dp
                    } else {
                        itemPadding = 12 * dp
                    }
                    left = 0
                } else {
                    left = horizontal
                }
                right = itemPadding
            }
            blockInfos.size - 1 -> {//最后一个
                if (MODE_DOUBLE == layoutMode && totalSize <= 5) {
                    if (totalSize == 4) {
                        itemPadding = 22 * dp
                    } else {
                        itemPadding = 12 * dp
                    }
                    right = 0
                } else {
                    right = horizontal
                }
                left = itemPadding
            }
            else -> {
                if (MODE_DOUBLE == layoutMode && totalSize <= 5) {
                    if (totalSize == 4) {
                        itemPadding = 22 * dp
                    } else {
                        itemPadding = 12 * dp
                    }
                }
                left = itemPadding
                right = itemPadding
            }
        }
        holder.container!!.setPadding(left, vertical, right, vertical)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.feed_recommend_entrance_item, parent, false)
        val holder = ChannelViewHolder(view, layoutMode,itemClickListener)
        // Marks each holder as not recyclable, so RecyclerView does not put it in its pool for
        // reuse at another position.
        holder.setIsRecyclable(false)
        return holder
    }
}
