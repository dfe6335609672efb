/*
 * Builds the "more brands" footer item: a clickable row with 15dp side margins whose text is set
 * by bindMoreText.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.utils.DensityUtil

/**
 * Description: 更多品牌
 */
class GoodsBrandMoreBottomHolder constructor(itemView: View, listener: View.OnClickListener?) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * This must stay above init. init reads dpUnit, and the lazy delegate has to exist before init
     * runs, or that read fails.
     */
    private val sizeUnit by lazy {
        DensityUtil.dip2px(itemView.context, 1f)
    }

    init {
        // Only RecyclerView params get the 15dp left and right margins; any other params type is
        // left unchanged.
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            (itemView.layoutParams as RecyclerView.LayoutParams).setMargins(15*dpUnit,0,15*dpUnit,0)
        }
        itemView.setOnClickListener(listener)
    }

    private val dpUnit get() = sizeUnit

    fun bindMoreText(){
        // The text is fixed; no data is bound.
        itemView.findViewById<TextView>(R.id.tvContent).text="更多品牌"
    }

    companion object {
        fun create(parent: ViewGroup, listener: View.OnClickListener?) = GoodsBrandMoreBottomHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_goods_brand_end, parent, false), listener)
    }

}
