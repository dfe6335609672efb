/*
 * Page holder for a ConvenientBanner showing ItemBannerInfo: initView keeps the page root, and
 * updateUI finds its image view, loads the banner URL, tags the view with the whole item and
 * forwards clicks. updateUI does nothing until initView has run.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.ItemBannerInfo
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

open class BannerHolder(itemView: View, bannerClickListener: View.OnClickListener) :
    Holder<ItemBannerInfo?>(itemView) {
    private var rootView: View? = null
    var clickListener: View.OnClickListener = bannerClickListener
    override fun updateUI(itemBannerInfo: ItemBannerInfo?) {
        rootView?.findViewById<HhzImageView>(R.id.imgView)?.let {
            BaseHhzImageLoader.loadImage(it, itemBannerInfo?.banner)
            it.setTag(R.id.tag_item, itemBannerInfo)
            // clickListener is read at click time, so reassigning it after binding still takes
            // effect.
            it.setOnClickListener {
                this.clickListener.onClick(it)
            }
        }
    }

    override fun initView(v: View) {
        rootView = v
    }
}
