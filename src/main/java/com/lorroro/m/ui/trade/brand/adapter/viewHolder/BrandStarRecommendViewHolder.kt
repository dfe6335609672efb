package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandDecorationInfoBean
import com.lorroro.m.R
import com.lorroro.m.ui.trade.brand.adapter.BrandRecommendAdapter
import com.lorroro.m.ui.trade.brand.adapter.HeadContentAdapter

/**
 * Horizontal strip of recommended banners under a title. Setup happens once in init, and bind only
 * swaps the list and the click listener.
 */
class BrandStarRecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val recyclerView: RecyclerView = view.findViewById(R.id.rvRecommend)
    private val title: TextView = view.findViewById(R.id.tvTitle)

    /**
     * Matches the beauty and designer holders, which pass 4 and 2; only this constructor argument
     * differs.
     */
    val adapter = BrandRecommendAdapter(3)

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    }

    fun bind(
        brandDecorationInfoBean: BrandDecorationInfoBean,
        listener: HeadContentAdapter.OnItemClickListener?
    ) {
        this.title.text = brandDecorationInfoBean.title.toString()
        adapter.onItemClickListener = listener
        adapter.list = brandDecorationInfoBean.banner_list
    }
}
