/*
 * Adapter that shows a list of SearchTag entries as text items and reports taps to an optional
 * listener. The list is held by reference: setData swaps it without notifying, while updateData
 * swaps it and calls notifyDataSetChanged. Each bind stores the tag on its TextView for the click
 * handler to read back. It also sets left and right margins by position, with wider outer margins
 * at the two ends.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R

class RecommendHotWordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept by reference, not copied; getItemCount reads its current size on each call.
     */
    private var data: ArrayList<com.entity.SearchTag> = arrayListOf()
    private var listener: OnItemClickListener? = null

    fun getData(): ArrayList<com.entity.SearchTag> {
        return data
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller must refresh the adapter or
     * use updateData instead.
     */
    fun setData(data: ArrayList<com.entity.SearchTag>) {
        this.data = data
    }

    fun updateData(data: ArrayList<com.entity.SearchTag>) {
        this.data = data
        this.notifyDataSetChanged()
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SearchResultHotWordViewHolder is bound, and onCreateViewHolder always creates that
        // type.
        if (holder is SearchResultHotWordViewHolder) {
            val tag = data[position]
            tag.let {
                // The click handler reads this tag back, so the listener receives the item last
                // bound to this view.
                holder.textView.setTag(R.id.tag_item, it)
                holder.textView.text = it.name
                holder.textView.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    // With no listener set, taps do nothing beyond the VdsAgent call.
                    listener?.apply {
                        onItemClick(view.getTag(R.id.tag_item) as com.entity.SearchTag, position)
                    }

                }
                // The cast requires the item layout's TextView to sit inside a RelativeLayout.
                val layoutParams = holder.textView.layoutParams as RelativeLayout.LayoutParams
                // Example with three items: item 0 gets 5dp left and 4dp right, item 1 gets 4dp
                // and 4dp, item 2 gets 4dp and 5dp. A single item takes the first branch, giving
                // 5dp and 4dp.
                if (position == 0) {
                    layoutParams.leftMargin = DisplayUtils.dipToPx(holder.textView.context, 5f)
                    layoutParams.rightMargin = DisplayUtils.dipToPx(holder.textView.context, 4f)
                } else if (position == data.size - 1) {
                    layoutParams.leftMargin = DisplayUtils.dipToPx(holder.textView.context, 4f)
                    layoutParams.rightMargin = DisplayUtils.dipToPx(holder.textView.context, 5f)
                } else {
                    layoutParams.leftMargin = DisplayUtils.dipToPx(holder.textView.context, 4f)
                    layoutParams.rightMargin = DisplayUtils.dipToPx(holder.textView.context, 4f)
                }
                // Assigning layoutParams back requests a new layout so the margin changes take
                // effect.
                holder.textView.layoutParams = layoutParams
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_recomment_hot_word_layout, parent, false)
        return SearchResultHotWordViewHolder(inflate)
    }

    interface OnItemClickListener {
        fun onItemClick(tag: com.entity.SearchTag, position: Int)
    }
}
