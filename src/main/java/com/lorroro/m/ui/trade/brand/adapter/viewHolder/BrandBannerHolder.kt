/*
 * Banner page holder for brand banners: initView keeps the page root, and updateUI loads each
 * page's pic_url into its image view and reports clicks as a page index through the nested
 * listener interface.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.BrandBannerBean
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

open class BrandBannerHolder constructor(
    itemView: View,
    val bannerCount: Int,
    var clickListener: OnBannerClickListener?
) : Holder<HhzContentExtend<BrandBannerBean>>(itemView) {
    private var rootView: View? = null
    override fun updateUI(content: HhzContentExtend<BrandBannerBean>) {
        rootView?.findViewById<HhzImageView>(R.id.imgView)?.let {
            BaseHhzImageLoader.loadImage(it, content.content.pic_url)
            it.setOnClickListener {
                // Taking adapterPosition modulo bannerCount maps the holder position into 0 until
                // bannerCount; for example, position 7 with 3 banners gives index 1.
                clickListener?.onBannerClick(this.adapterPosition % bannerCount)
            }
        }
    }

    override fun initView(v: View) {
        rootView = v
    }

    interface OnBannerClickListener {
        fun onBannerClick(position: Int)
    }
}
