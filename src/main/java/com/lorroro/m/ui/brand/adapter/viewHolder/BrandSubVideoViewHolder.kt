/*
 * Binds a single-picture brand banner whose picture width is fixed once, at creation, to the
 * screen width less 20dp on each side. bind then reports the stat sign, loads pic_url and applies
 * position padding.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.View
import com.entity.BrandBannerBean
import com.lorroro.base.util.DensityUtil
import com.lorroro.m.R
import com.lorroro.m.tracking.StatHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class BrandSubVideoViewHolder(view: View): BrandSubBaseViewHolder(view) {

    private val picView = view.findViewById<HhzImageView>(R.id.mainPic)

    init {
        // For example, on a 1080px screen where 20dp is 60px, the width is 1080 - 120 = 960px.
        picView.layoutParams.width = DensityUtil.getScreenWidth()-DensityUtil.dp(view.context,20f)*2
        // Reassigning the same params object makes the view request a new layout, so the changed
        // width takes effect.
        picView.layoutParams = picView.layoutParams
    }

    fun bind(bean: BrandBannerBean, marginInfo: Int) {
        StatHelper.trackStat(bean.statSign?:"")
        ImageLoader.load(picView, bean.pic_url)
        setPaddingByPosition(marginInfo)
    }

}
