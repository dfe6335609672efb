/*
 * Binds one ConvenientBanner page: it loads the banner image into imgView with rounded corners and
 * reports clicks as a page index through OnBannerClickListener.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.ItemBannerInfo
import com.entity.content.HhzContentExtend
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class NewBannerHolder(view: View?, val itemCount: Int, var clickListener:OnBannerClickListener?, val cornerRadius:Int = 3) : Holder<HhzContentExtend<out ItemBannerInfo?>>(view) {
    private var rootView: View? = null

    interface OnBannerClickListener {
        fun onPositionClick(position: Int)
    }

    override fun updateUI(extend: HhzContentExtend<out ItemBannerInfo?>?) {
        // Needs the root view stored by initView; without it or without imgView the page stays
        // unbound.
        val imgView = rootView?.findViewById<HhzImageView>(R.id.imgView) ?: return
        val roundingParams = imgView.hierarchy.roundingParams
        roundingParams?.setCornersRadius(DisplayUtils.dipToPxSystem(cornerRadius.toFloat()).toFloat())
        imgView.hierarchy.setRoundingParams(roundingParams)
        val url = extend?.content?.banner
        BaseHhzImageLoader.loadImage(imgView, url)
        imgView.setOnClickListener {
            // Positions in a looping banner can pass the page count, so the modulo folds them
            // back: with itemCount 3, position 7 reports page 1. itemCount must be above zero.
            clickListener?.onPositionClick(this.adapterPosition % itemCount)
        }
    }

    override fun initView(view: View?) {
        rootView = view
    }


}
