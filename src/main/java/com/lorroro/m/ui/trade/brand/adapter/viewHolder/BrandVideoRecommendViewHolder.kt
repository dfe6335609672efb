/*
 * Hosts a nested horizontal list of recommended banners inside one row. The inner adapter and
 * layout manager are built once per holder. Each bind only swaps the click listener and the banner
 * list, so the list wiring is not redone when the holder is recycled.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandDecorationInfoBean
import com.lorroro.m.R
import com.lorroro.m.ui.trade.brand.adapter.BrandRecommendAdapter
import com.lorroro.m.ui.trade.brand.adapter.HeadContentAdapter

class BrandVideoRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    private val recommendList: RecyclerView
    private val titleView: TextView
    private val adapter: BrandRecommendAdapter

    init {
        titleView = itemView.findViewById(R.id.tvTitle)
        recommendList = itemView.findViewById(R.id.rvRecommend)
        adapter = BrandRecommendAdapter(7)
        recommendList.adapter = adapter
        recommendList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Exposes the same adapter instance that bind fills, so callers can reach its data after
     * binding.
     */
    fun getAdapter() = adapter

    fun bind(brandDecorationInfoBean: BrandDecorationInfoBean, listener: HeadContentAdapter.OnItemClickListener?) {
        // The title is hidden on every bind, whatever the bean holds.
        titleView.visibility = View.GONE
        adapter.onItemClickListener = listener
        adapter.list = brandDecorationInfoBean.banner_list
    }
}
