/*
 * Renders a list of brand banner contents in which every row uses the single view type given to
 * the constructor, so the whole list shares one holder class. onCreateViewHolder maps that type to
 * a holder and layout, onBindViewHolder hands each item and its position flag to the holder, and
 * row clicks go to onItemClickListener. Assigning list replaces the data and redraws every row.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandBannerBean
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandHeadViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandSubBeautyViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandSubDesignerViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandSubStarViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandSubVideoViewHolder

class BrandRecommendAdapter(private val viewType: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, but changing the current list in place does not, so
     * replacing the data should go through assignment.
     */
    var list : ArrayList<HhzContentExtend<BrandBannerBean>> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
       return list.size
    }

    var onItemClickListener: HeadContentAdapter.OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // item position flag: 0 first, -1 last, 1 otherwise
        if (holder is BrandSubBeautyViewHolder) {
            // With 3 items the flags are 0, 1, -1. With one item, position 0 is both first and
            // last, and the first check wins, giving 0.
            holder.bindData(list[position], if (position == 0) 0 else (if (position == list.size -1) -1 else 1))
        }else if (holder is BrandSubStarViewHolder) {
            holder.bindData(list[position],if (position == 0) 0 else (if (position == list.size -1) -1 else 1))
        }else if (holder is BrandSubVideoViewHolder) {
            holder.bindData(list[position],if (position == 0) 0 else (if (position == list.size -1) -1 else 1))
        }else if (holder is BrandSubDesignerViewHolder) {
            holder.bindData(list[position],if (position == 0) 0 else (if (position == list.size -1) -1 else 1))
        }

        // The lambda captures the position from binding time, so a click reports whatever item
        // sits at that index of the current list.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onBannerClick(list[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder?
        when (viewType) {
            // Types 2, 3, 4 and 7 pick the four sub-item holders. Any other value gets
            // BrandHeadViewHolder, and onBindViewHolder binds no data to that holder, only the
            // click listener.
            2 -> {
                viewHolder = BrandSubDesignerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_sub_1_layout, parent, false))
            }

            3 -> {
                viewHolder = BrandSubStarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_sub_2_layout, parent, false))
            }

            4 -> {
                viewHolder = BrandSubBeautyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_sub_3_layout, parent, false))
            }

            7 -> {
                viewHolder = BrandSubVideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_sub_4_layout, parent, false))
            }

            else -> {
                viewHolder = BrandHeadViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_head_layout, parent, false))
           }

        }
        return viewHolder

    }


}
