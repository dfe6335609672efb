/*
 * Lists brand stores grouped by city: each BrandCityShopBean becomes a title row, each
 * BrandShopBean a content row, and any other object the shared bottom view in its empty state.
 * setList stores the caller's list and appends a plain Any placeholder, which produces that bottom
 * row; the list given to the constructor gets no placeholder.
 */
package com.lorroro.m.ui.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandCityShopBean
import com.entity.BrandShopBean
import com.lorroro.m.R
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandStoreContentViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandStoreTitleViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class BrandStoreAdapter(private var list: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnItemClickListener? = null

    fun setList(list: ArrayList<Any>){
        this.list = list
        // trailing placeholder item shown as the bottom view
        list.add(Any())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Row type comes from the item's runtime class; onCreateViewHolder maps 1 and 2 to their
        // holders and everything else to BottomViewHolder.
        return when(list[position]){
            is BrandCityShopBean ->  1
            is BrandShopBean -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrandStoreTitleViewHolder){
            val city = list[position]
            if (city is BrandCityShopBean){
                holder.bindData(city)
            }
        }
        if (holder is BrandStoreContentViewHolder){
            val shop = list[position]
            if (shop is BrandShopBean){
                holder.bindData(shop)
                // Only the tvExtra view reports taps, passing the bound shop to the listener.
                holder.tvExtra.setOnClickListener { listener?.onItemClick(shop) }
            }
        }
        if (holder is BottomViewHolder){
            holder.showEmpty()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType){
            1 -> return BrandStoreTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_store_title,parent, false))
            2 -> return BrandStoreContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_store_content,parent,false))
        }
        return BottomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bottom,parent,false))
    }

    interface OnItemClickListener {
        fun onItemClick(data: BrandShopBean)
    }
}
