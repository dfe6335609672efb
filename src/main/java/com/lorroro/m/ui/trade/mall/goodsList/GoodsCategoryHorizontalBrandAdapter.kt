/*
 * Adapter for a horizontal brand strip. It reports dataList's size as its data count, builds a
 * brand holder for each data row and a footer holder after them, and passes the same clickListener
 * to both kinds. Binding picks its work by the holder's type, not by position.
 */
package com.lorroro.m.ui.trade.mall.goodsList

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandHorizontalItemViewHolder
import java.util.ArrayList

class GoodsCategoryHorizontalBrandAdapter(
    ctx: Context,
    private val dataList: ArrayList<ContentInfo>,
    private val clickListener: View.OnClickListener
) : BaseMultipleItemAdapter(ctx) {
    override fun getDataCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Adapter positions count the base class's headers, so with headerCount 1, position 3
        // reads dataList[2].
        val realPosition = position - headerCount
        when (holder) {
            is BrandHorizontalItemViewHolder -> {
                val item = dataList[realPosition]
                holder.bind(item, realPosition)
            }
            is GoodsCategoryBrandBottomHolder -> {
                holder.bindMoreBrandText()
            }
        }
    }

    /**
     * Returns null, so this adapter never builds a header holder.
     */
    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): Nothing? = null

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): GoodsCategoryBrandBottomHolder? =
        group?.let { GoodsCategoryBrandBottomHolder.create(it,clickListener) }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): BrandHorizontalItemViewHolder? =
        group?.let { BrandHorizontalItemViewHolder.create(it,clickListener) }
}
