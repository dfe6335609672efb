/*
 * Adapts the shared search-result list to a RecyclerView with data rows, no header and a footer
 * row. Data rows are created with the click listener passed in, and onBindViewHolder binds each
 * holder according to its type.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ItemBannerInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.homepage.home.decorate.ui.viewholder.DecorateThemeSearchViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

/**
 * dataList is the fragment's own mData, so filtering there shows here after notifyDataSetChanged.
 */
class DecorateThemeSearchAdapter(ctx: Context, private val dataList: ArrayList<ItemBannerInfo>,
                                 private val clickListener: View.OnClickListener) : BaseMultipleItemAdapter(ctx) {

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): DecorateThemeSearchViewHolder? {
        // No parent means no holder is created.
        parent ?: return null
        return DecorateThemeSearchViewHolder.create(parent, clickListener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // Returning null gives the list no header row.
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): BottomViewHolder? {
        return BottomViewHolder.create(parent)
    }

    override fun getDataCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DecorateThemeSearchViewHolder) {
            // The position is used directly as the index into dataList.
            holder.bind(dataList[position], position)
        } else if (holder is BottomViewHolder) {
            // The footer always shows its normal state.
            holder.showNormalTimeOnly()
        }
    }
}
