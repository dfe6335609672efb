/*
 * Binds a wide brand picture card. Its image width is fixed once at construction from the screen
 * width, and each bind then reports the statSign, loads pic_url and applies the base padding.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import com.entity.BrandBannerBean
import com.entity.content.HhzContentExtend
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class BrandSubVideoViewHolder(view: View) : BrandSubBaseViewHolder(view) {

    private val picView: HhzImageView = view.findViewById(R.id.hivStarPic)

    init {
        // Full screen width minus 20dp on each side
        val dm = DisplayUtils.getScreenWidth()
        // For example, a 1080px screen at 3px per dp gives 1080 − 120 = 960px.
        picView.layoutParams.width = dm - DisplayUtils.dipToPxSystem(20f) * 2
        // Reassigning the same params makes the view request a new layout, so the changed width
        // takes effect.
        picView.layoutParams = picView.layoutParams
    }

    fun bindData(bean: HhzContentExtend<BrandBannerBean>, position: Int) {
        AnalysisReporter.reportStatSignClick(bean.statSign ?: "")
        BaseHhzImageLoader.loadImage(picView, bean.content.pic_url)
        applyPadding(position)
    }

}
