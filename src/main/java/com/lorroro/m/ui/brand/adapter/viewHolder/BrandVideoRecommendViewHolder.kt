/*
 * Hosts a horizontal list of recommended brand banners inside one item. The nested adapter and
 * layout manager are created once per holder in init. Each bind only hands over the listener and
 * the bean's banner_list, so a recycled holder keeps the same adapter.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandDecorationInfoBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.ui.brand.adapter.BrandRecommendAdapter
import com.lorroro.m.ui.brand.adapter.HeadContentAdapter

class BrandVideoRecommendViewHolder(
    view: View
): RecyclerView.ViewHolder(view) {

    private val recommendList = view.findViewById<RecyclerView>(R.id.rvList)
    private val titleView = view.findViewById<TextView>(R.id.tvTitle)
    private val recommendAdapter = BrandRecommendAdapter(7)


    init {
        recommendList.adapter = recommendAdapter
        recommendList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL,false)
    }

    fun bind(
        brandDecorationInfoBean: BrandDecorationInfoBean,
        listener: HeadContentAdapter.HeadActionListener?
    ) {
        // The title is hidden on every bind, and nothing in this holder ever shows it.
        titleView.visibility = View.GONE
        VdsAgent.onSetViewVisibility(titleView, View.GONE)
        // The listener may be null and is passed on to the nested adapter unchanged.
        recommendAdapter.setListener(listener)
        recommendAdapter.setList(brandDecorationInfoBean.banner_list)
    }

}
