/*
 * Shows one banner in a carousel: initView binds the layout once, then each updateUI rounds the
 * image corners, loads the banner picture and sets a click that reports the position within the
 * real data.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.ItemBannerInfo
import com.facebook.drawee.generic.RoundingParams
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemBannerLayoutBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class BannerHolder(itemView: View, val realCount: Int, var listener: OnBannerClickListener?, val cornerRadius : Int = 3) : Holder<ItemBannerInfo>(itemView) {
    private lateinit var viewBinding : ItemBannerLayoutBinding

    override fun updateUI(data: ItemBannerInfo) {
        val roundingParams: RoundingParams? = viewBinding.imgView.hierarchy.roundingParams
        roundingParams?.setCornersRadius(DisplayUtils.dipToPxSystem(cornerRadius.toFloat()).toFloat())
        viewBinding.imgView.hierarchy.roundingParams = roundingParams
        BaseHhzImageLoader.loadImage(viewBinding.imgView, data.banner)
        viewBinding.imgView.setOnClickListener {
            // Positions are wrapped by realCount, e.g. position 7 with 3 real banners reports 1; a
            // realCount of zero makes the modulo throw.
            listener?.onPositionClick(adapterPosition % realCount)
        }
    }

    override fun initView(itemView: View) {
        viewBinding = ItemBannerLayoutBinding.bind(itemView)
    }

    interface OnBannerClickListener {
        fun onPositionClick(position: Int)
    }

}
