/*
 * Shows a brand's stores as city title rows and store cards, followed by a footer row.
 * getItemViewType inspects each element of the untyped list: BrandCityShopBean gives 1,
 * HhzContentExtend holding a BrandShopBean gives 2, and anything else gives 0, which
 * onCreateViewHolder turns into the footer. Store cards report an exposure to AnalysisReporter
 * when bound and pass taps on their jump view to onItemClickListener.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandCityShopBean
import com.entity.BrandShopBean
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandStoreContentViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandStoreTitleViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import analysis.AnalysisReporter

class BrandStoreAdapter(list: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: ArrayList<Any> = list
        set(value) {
            field = value
            // Appends a bare Any as the footer sentinel to the list that was passed in. The list
            // given to the constructor bypasses this setter, so it gets no sentinel.
            field.add(Any())
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        var type = 0
        list[position].let {
            type = when (it) {
                is BrandCityShopBean -> {
                    1
                }
                is HhzContentExtend<*> -> {
                    // An HhzContentExtend whose content is not a BrandShopBean stays 0 and is
                    // shown as a footer.
                    var type = 0
                    it.let { it ->
                        if (it.content is BrandShopBean) type = 2
                    }
                    type
                }
                else -> {
                    0
                }
            }

        }
        return type
    }

    var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrandStoreTitleViewHolder) {
            list[position].let {
                if (it is BrandCityShopBean) holder.bind(it)
            }
        }

        if (holder is BrandStoreContentViewHolder) {
            (list[position] as HhzContentExtend<BrandShopBean>)?.let {
                holder.bind(it)
                // The exposure call runs on every bind, including each time a recycled holder is
                // rebound to this card.
                AnalysisReporter.reportViewExpose(it.statSign, holder.getJumpLocationView())

                holder.getJumpLocationView().setOnClickListener { _ ->
                    onItemClickListener?.onShopClick(it)
                }
            }
        }

        if (holder is BottomViewHolder) {
            // The footer only ever shows its normal state here, never the loading animation.
            holder.showNormalTimeOnly()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder?
        when (viewType) {
            1 -> {
                viewHolder = BrandStoreTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_store_title_layout, parent, false))
            }
            2 -> {
                viewHolder = BrandStoreContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_store_layout, parent, false))
            }

            else -> {
                viewHolder = BottomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_footer_with_loading, parent, false))
            }

        }
        return viewHolder
    }

    interface OnItemClickListener {
        fun onShopClick(shop: HhzContentExtend<BrandShopBean>)
    }
}
