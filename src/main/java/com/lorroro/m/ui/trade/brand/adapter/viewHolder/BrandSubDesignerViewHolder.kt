/*
 * Binds a single-picture brand card. It looks up the image view once at construction, and each
 * bind then reports the item's statSign, loads pic_url and applies the position-based padding from
 * the base class.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import com.entity.BrandBannerBean
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class BrandSubDesignerViewHolder(view: View) : BrandSubBaseViewHolder(view) {

    private val picView: HhzImageView = view.findViewById(R.id.hivStarPic)

    fun bindData(bean: HhzContentExtend<BrandBannerBean>, position: Int) {
        // A null statSign is reported as an empty string.
        AnalysisReporter.reportStatSignClick(bean.statSign ?: "")
        BaseHhzImageLoader.loadImage(picView, bean.content.pic_url)
        applyPadding(position)
    }

}
