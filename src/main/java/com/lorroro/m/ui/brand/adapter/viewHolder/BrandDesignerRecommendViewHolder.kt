/*
 * Shows a title above a horizontally scrolling list of banners taken from a
 * BrandDecorationInfoBean. The nested RecyclerView gets its adapter and horizontal
 * LinearLayoutManager once in init. After that, bindData only replaces the title, the click
 * listener and the banner list, so a recycled holder reuses the same adapter.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.BrandDecorationInfoBean
import com.lorroro.m.R
import com.lorroro.m.ui.brand.adapter.BrandRecommendAdapter
import com.lorroro.m.ui.brand.adapter.HeadContentAdapter

class BrandDesignerRecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rvRecommend = view.findViewById<RecyclerView>(R.id.rvRecommend)
    private val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    /**
     * One adapter lives for the life of this holder; the 2 is passed as is, where the beauty and
     * star holders pass 4 and 3.
     */
    private val adapter = BrandRecommendAdapter(2)

    init {
        rvRecommend.adapter = adapter
        val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        rvRecommend.layoutManager = layoutManager
    }


    fun bindData(brandDecorationInfoBean: BrandDecorationInfoBean, listener: HeadContentAdapter.HeadActionListener?) {
        tvTitle.text = brandDecorationInfoBean.title.toString()
        // The listener may be null; whatever is passed replaces the one from the previous bind.
        adapter.setListener(listener)
        adapter.setList(brandDecorationInfoBean.banner_list)
    }
}
