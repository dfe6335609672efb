/*
 * Lists BrandShopTag titles, highlights the row at selectedPosition and reports clicks through
 * OnTagSelectedListener. setData replaces the whole list and refreshes it. A click records its
 * position as selected and hands the listener the bound tag together with that position.
 */
package com.lorroro.m.ui.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandShopTag
import com.lorroro.m.R
import com.lorroro.m.utils.DensityUtil

class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnTagSelectedListener? = null
    /**
     * Starts at 0, so the first tag is highlighted before any click.
     */
    private var selectedPosition = 0

    private var data: ArrayList<BrandShopTag> = arrayListOf()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WordViewHolder) {
            val tag = data[position]
            // The tag object is stored on the view under the tv_tag id, so the click handler reads
            // back the tag that was bound.
            holder.tvTag.setTag(R.id.tv_tag, tag)
            holder.tvTag.text = tag.title
            holder.tvTag.setOnClickListener { v ->
                selectedPosition = position
                listener?.onTagClick(v.getTag(R.id.tv_tag) as BrandShopTag, position)
            }

            // The else branch sets a flat color, so a recycled selected row loses its highlight.
            if (position == selectedPosition) {
                holder.tvTag.setBackgroundResource(R.drawable.bg_brand_tag_selected)
            } else {
                holder.tvTag.setBackgroundColor(holder.tvTag.context.resources.getColor(R.color.color_f7f7f7))
            }

            val layoutParams = holder.tvTag.layoutParams as RelativeLayout.LayoutParams
            // With 5 tags, index 0 gets a 16dp left margin, index 4 gets a 16dp right margin, and
            // indexes 1 to 3 get none. A single tag takes only the first branch, so it has no
            // right margin.
            if (position == 0) {
                layoutParams.leftMargin = DensityUtil.dp2px(holder.tvTag.context, 16f)
                layoutParams.rightMargin = 0
            } else if (position == data.size - 1) {
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = DensityUtil.dp2px(holder.tvTag.context, 16f)
            } else {
                layoutParams.leftMargin = 0
                layoutParams.rightMargin = 0
            }
            holder.tvTag.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tag_brand, parent, false))
    }

    fun getListener(): OnTagSelectedListener? = listener

    fun setListener(listener: OnTagSelectedListener?) {
        this.listener = listener
    }

    fun setData(data: ArrayList<BrandShopTag>) {
        this.data = data
        notifyDataSetChanged()
    }

    interface OnTagSelectedListener {
        fun onTagClick(tag: BrandShopTag, position: Int)
    }
}
