/*
 * Binds a single-picture brand card with the image view found once when the holder is built. Each
 * bind loads pic_url before reporting the statSign, then applies the base padding.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import com.entity.BrandBannerBean
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class BrandSubStarViewHolder(view: View) : BrandSubBaseViewHolder(view) {

    private val picView: HhzImageView = view.findViewById(R.id.hivStarPic)

    fun bindData(bean: HhzContentExtend<BrandBannerBean>, position: Int) {
        BaseHhzImageLoader.loadImage(picView, bean.content.pic_url)
        AnalysisReporter.reportStatSignClick(bean.statSign ?: "")
        // The padding depends on the position passed in: 0 and -1 get the wide edges.
        applyPadding(position)
    }

}
