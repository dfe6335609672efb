/*
 * Binds one sub-category entry in a brand zone grid: title, icon and a stat sign report. One click
 * listener, given at creation, is attached to the whole item. bind stores the bean and position as
 * view tags so that listener can tell which entry was tapped. create inflates
 * item_brand_zone_category with the parent's layout params but without attaching it, as
 * RecyclerView expects.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.GoodsCategory
import com.lorroro.m.R
import analysis.AnalysisReporter
import com.lorroro.m.utils.DensityUtil
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class BrandZoneCategoryItemViewHolder constructor(itemView: View, listener: View.OnClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(listener)
    }

    /**
     * One dp in pixels, computed on first access from the item's context.
     */
    private val sizeUnit by lazy {
        DensityUtil.dip2px(itemView.context, 1f)
    }

    fun bind(brand: GoodsCategory.SubCateBean, position: Int) {
        setItemTags(brand, position)

        bindNameAndIcon(brand)

        AnalysisReporter.reportStatSign(brand.statSign)
    }

    /**
     * Tags are rewritten on every bind because the view is recycled; stale tags would point a
     * click at an earlier entry.
     */
    fun setItemTags(brand: GoodsCategory.SubCateBean, position: Int) {
        itemView.setTag(R.id.tgExtraBean, brand)
        itemView.setTag(R.id.tgExtraTitle, position)
    }

    fun bindNameAndIcon(subCateBean:GoodsCategory.SubCateBean){
        // The views are looked up on each bind rather than held in fields.
        val tvBrandName = itemView.findViewById<TextView>(R.id.tvBrandName)
        tvBrandName.text = subCateBean.title
        val ivBrandCategory = itemView.findViewById<HhzImageView>(R.id.ivBrandCategory)
        BaseHhzImageLoader.loadImage(ivBrandCategory,subCateBean.icon)
    }

    companion object {
        fun create(parent: ViewGroup, listener: View.OnClickListener?) =
            BrandZoneCategoryItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_brand_zone_category, parent, false),
                listener
            )
    }

}
