/*
 * Adapter for a list of banner items. Each content row is bound from dataList by its position and
 * shares a single click listener. A bottom view holder follows the rows, and no header is created.
 */
package com.lorroro.m.ui.homepage.home.decorate.themesearch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ItemBannerInfo
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class DecorateThemeSearchAdapter(ctx: Context, private val dataList: ArrayList<ItemBannerInfo>, private val clickListener: View.OnClickListener): BaseMultipleItemAdapter(ctx) {
    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): DecorateThemeSearchViewHolder? {
        // A null parent gives no holder instead of a row.
        return if (parent == null) null else DecorateThemeSearchViewHolder.create(parent, clickListener)
    }

    override fun getContentItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DecorateThemeSearchViewHolder) {
            // The position indexes dataList directly, which matches the absence of a header row,
            // since createHeaderViewHolder returns null.
            holder.bind(dataList[position], position)
        }
        else if (holder is BottomViewHolder) {
            // The bottom row is bound with no item data.
            holder.bind()
        }
    }

    override fun createHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun createBottomViewHolder(parent: ViewGroup?, viewType: Int): BottomViewHolder? {
        return BottomViewHolder.create(parent)
    }
}
