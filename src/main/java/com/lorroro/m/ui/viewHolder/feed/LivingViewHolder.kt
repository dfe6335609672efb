/*
 * Hosts a horizontal list of live and replay entries inside one feed card. The holder owns
 * dataList and hands the same list to LivingAdapter. bindData updates that list in place and
 * notifies the adapter. The item decoration reads the list by adapter position to space the rows.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FeedLiveInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import kotlin.jvm.JvmStatic

class LivingViewHolder(view: View, private val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(view) {
    private val recyclerView = view.findViewById<BetterRecyclerView>(R.id.rvLiving)
    private val dataList = mutableListOf<FeedLiveInfo>()
    /**
     * Pixels per dp, computed on first use, which is when the decoration below is built in init.
     */
    private val dp1: Int by lazy { DisplayUtils.dipToPxSystem(1F) }

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = LivingAdapter(dataList, clickListener)
        recyclerView.isNestedScrollingEnabled = false

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            private val spacing = 9 * dp1
            private val spacingLarge = 20 * dp1
            private val spacingNormal = 10 * dp1
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return
                // Rows with live_status 1 have 9dp taken off both sides. For example, a live row
                // first in the list gets left 20-9=11dp and right 10-9=1dp, a replay row there
                // gets 20dp and 10dp, and middle rows get 10dp on each side. With one item, only
                // the first-position case applies.
                val t = if (dataList[position].live_status == 1) spacing else 0
                when (position) {
                    0 -> {
                        outRect.left = spacingLarge - t
                        outRect.right = spacingNormal - t
                    }
                    dataList.size - 1 -> {
                        outRect.left = spacingNormal - t
                        outRect.right = spacingLarge - t
                    }
                    else -> {
                        outRect.left = spacingNormal - t
                        outRect.right = spacingNormal - t
                    }
                }
            }
        })
    }

    fun bindData(contentInfo: ContentInfo) {
        contentInfo.living_list?.let {
            // A null or empty living_list keeps the old entries rather than clearing the strip.
            if (it.isNotEmpty()) {
                dataList.clear()
                dataList.addAll(it)
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): LivingViewHolder {
            return LivingViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_feed_living, parent, false), clickListener
            )
        }
    }
}
