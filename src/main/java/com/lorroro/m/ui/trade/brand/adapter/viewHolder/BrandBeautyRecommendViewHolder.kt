/*
 * Shows a titled row of recommended banners that scrolls horizontally. The constructor attaches a
 * BrandRecommendAdapter and a layout manager to the row once. Each bind then sets the title, gives
 * the click listener to that same adapter and replaces the adapter's list.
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

class BrandBeautyRecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val recyclerView: RecyclerView = view.findViewById(R.id.rvRecommend)
    private val title: TextView = view.findViewById(R.id.tvTitle)

    /**
     * Created once per holder and kept across rebinds, so a recycled holder reuses this adapter
     * and only its listener and list change.
     */
    val adapter = BrandRecommendAdapter(4)

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    }

    fun bind(brandDecorationInfoBean: BrandDecorationInfoBean, listener: HeadContentAdapter.OnItemClickListener?) {
        this.title.text = brandDecorationInfoBean.title.toString()
        adapter.onItemClickListener = listener
        adapter.list = brandDecorationInfoBean.banner_list
    }
}
