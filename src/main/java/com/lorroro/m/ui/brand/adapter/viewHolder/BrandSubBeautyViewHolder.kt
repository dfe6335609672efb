/*
 * Binds a brand banner card that shows a main picture and, depending on how many wiki images the
 * bean carries, zero to two sub pictures over a background view. bind resets every optional view
 * before choosing what to show. It then reports the stat sign and applies padding through
 * setPaddingByPosition from the base holder.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.View
import com.entity.BrandBannerBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.tracking.StatHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class BrandSubBeautyViewHolder(view: View) : BrandSubBaseViewHolder(view) {
    private val mainPic = view.findViewById<HhzImageView>(R.id.mainPic)
    private val subPic1 = view.findViewById<HhzImageView>(R.id.subPic1)
    private val subPic2 = view.findViewById<HhzImageView>(R.id.subPic2)
    private val bgView = view.findViewById<View>(R.id.bgView)

    fun bind(bean: BrandBannerBean, marginInfo: Int) {
        ImageLoader.load(mainPic, bean.pic_url)
        // Every optional view is hidden first because the holder is reused, so a previous bind's
        // sub pictures cannot stay on screen.
        subPic1.visibility = View.GONE
        subPic2.visibility = View.GONE
        bgView.visibility = View.GONE
        VdsAgent.onSetViewVisibility(bgView, View.GONE)

        // A null list counts as 0. Other sizes, such as 3, match no branch, so only the main
        // picture shows.
        when(bean.wiki_img_list?.size?:0){
            1 ->{
                bgView.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(bgView, View.VISIBLE)
                subPic1.visibility = View.VISIBLE
                ImageLoader.load(subPic1, bean.wiki_img_list?.get(0)?:"")
            }
            2 ->{
                bgView.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(bgView, View.VISIBLE)
                subPic1.visibility = View.VISIBLE
                ImageLoader.load(subPic1, bean.wiki_img_list?.get(0)?:"")
                subPic2.visibility = View.VISIBLE
                ImageLoader.load(subPic2, bean.wiki_img_list?.get(1)?:"")
            }
        }

        StatHelper.trackStat(bean.statSign?:"")
        setPaddingByPosition(marginInfo)
    }

}
