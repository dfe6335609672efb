/*
 * Shows a row of BrandBannerBean items in which every row uses the one view type given to the
 * constructor, so a single adapter instance never mixes holder classes. onCreateViewHolder maps
 * that type to a layout, and onBindViewHolder passes each holder its bean plus a first/middle/last
 * marker from positionType. Taps on any row are forwarded to the shared HeadActionListener.
 */
package com.lorroro.m.ui.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandBannerBean
import com.lorroro.m.R
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandHeadViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandSubBeautyViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandSubDesignerViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandSubStarViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandSubVideoViewHolder

class BrandRecommendAdapter(private val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var beans = ArrayList<BrandBannerBean>()

    var listener: HeadContentAdapter.HeadActionListener? = null

    /**
     * Setting list keeps the given ArrayList itself as the backing data and redraws every row.
     */
    var list : ArrayList<BrandBannerBean>
        get() = beans

        set(value) {
            beans = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    // 0 for the first item, -1 for the last one, 1 otherwise
    private fun positionType(position: Int): Int{
        // The first check wins, so a one-item list returns 0 rather than -1; with three items the
        // positions give 0, 1 and -1.
        return when {
            position == 0 -> 0
            position == beans.size -1 -> -1
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is BrandSubBeautyViewHolder -> holder.bind(beans[position],positionType(position))
            is BrandSubStarViewHolder -> holder.bind(beans[position],positionType(position))
            is BrandSubVideoViewHolder -> holder.bind(beans[position],positionType(position))
            is BrandSubDesignerViewHolder -> holder.bind(beans[position],positionType(position))
        }
        // The click looks up the bean at the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            listener?.onBannerClick(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType){
            2 -> return BrandSubDesignerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_sub_designer,parent, false))
            3 -> return BrandSubStarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_sub_star,parent,false))
            4 -> return BrandSubBeautyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_sub_beauty,parent,false))
            7 ->  return BrandSubVideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_sub_video,parent,false))
        }
        // Any type other than 2, 3, 4 or 7 gets the head holder, which the bind switch above gives
        // no data, only the click listener.
        return BrandHeadViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_head,parent,false))
    }
}
