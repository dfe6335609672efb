/*
 * Binds a single-picture brand banner card. It loads pic_url into mainPic, reports the stat sign
 * (an empty string when null), then applies padding from marginInfo through the base holder.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.View
import com.entity.BrandBannerBean
import com.lorroro.m.R
import com.lorroro.m.tracking.StatHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class BrandSubStarViewHolder(view: View) : BrandSubBaseViewHolder(view) {

    private val picView = view.findViewById<HhzImageView>(R.id.mainPic)

    fun bind(bean: BrandBannerBean, marginInfo: Int) {
        ImageLoader.load(picView, bean.pic_url)

        StatHelper.trackStat(bean.statSign?:"")

        setPaddingByPosition(marginInfo)
    }

}
