/*
 * Shows BrandShopTag titles as chips and highlights the chip at selectedPosition. Taps are
 * reported to listener with the tapped tag and its position. updateTags swaps in a new list and
 * redraws all rows.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandShopTag
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R

class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListener? = null
    var tags: ArrayList<BrandShopTag> = ArrayList()
    /**
     * Starts at 0, so the first tag is highlighted before any tap.
     */
    private var selectedPosition = 0

    interface OnItemClickListener {
        fun onTagSelected(tag: BrandShopTag,position: Int)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WordViewHolder) {
            val tag = tags[position]
            // The click handler reads the tag back from the view under this key rather than from
            // the list.
            holder.wordView.setTag(R.id.tag_item, tag)
            holder.wordView.text = tag.title
            holder.wordView.setOnClickListener {
                // Only the index is stored here. The adapter does not notify, so the old and new
                // highlights change only when the rows are bound again.
                selectedPosition = position
                listener?.onTagSelected((it.getTag(R.id.tag_item) as BrandShopTag),position)
            }
            if (position == selectedPosition) {
                holder.wordView.setBackgroundResource(R.drawable.bg_gray_f5_corner_16)
            } else {
                holder.wordView.setBackgroundColor(holder.wordView.context.getResources().getColor(R.color.transparent))
            }
            // This cast holds only if tv_hot_word sits directly inside a RelativeLayout in the row
            // layout.
            val layoutParams = holder.wordView.layoutParams as RelativeLayout.LayoutParams
            // The first chip gets a 16dp left margin and the last a 16dp right margin. With a
            // single tag, position 0 matches the first branch, so only the left margin is set.
            when (position) {
                0 -> {
                    layoutParams.leftMargin =
                        DisplayUtils.dipToPx(holder.wordView.context, 16f)
                    layoutParams.rightMargin = 0
                }
                tags.size - 1 -> {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin =
                        DisplayUtils.dipToPx(holder.wordView.context, 16f)
                }
                else -> {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                }
            }
            holder.wordView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_recomment_hot_word_layout, parent, false)
        return WordViewHolder(view)
    }

    /**
     * selectedPosition is not reset, so the same index stays highlighted in the new list.
     */
    fun updateTags(data: ArrayList<BrandShopTag>) {
        tags = data
        notifyDataSetChanged()
    }
}
