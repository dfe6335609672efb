/*
 * Binds one banner entry into a banner page view. It sizes the image to the screen width less 16dp
 * margins on each side, with height set from the ratio BitmapUtils gives for the banner. It then
 * reports the view's exposure, routes taps to the entry's link and loads the image. initView must
 * store the item view before updateUI runs.
 */
package com.lorroro.m.ui.homepage.construction

import android.view.View
import android.widget.RelativeLayout
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.ItemBannerInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.mobile.utils.BitmapUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class ImageHolderView(itemView: View) : Holder<ItemBannerInfo>(itemView) {

    private lateinit var bannerView: View

    override fun updateUI(contentInfo: ItemBannerInfo) {
        val img = bannerView.findViewById<HhzImageView>(R.id.imgView)
        val layoutPrams = img.layoutParams as RelativeLayout.LayoutParams
        val ratio = BitmapUtils.getImageAspectRatio(contentInfo.banner)
        layoutPrams.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(32f))
        // Height is width divided by ratio and truncated; with a 984px width and a ratio of 2.0,
        // the height is 492px.
        layoutPrams.height = (layoutPrams.width / ratio).toInt()
        layoutPrams.leftMargin = DisplayUtils.dipToPxSystem(16f)
        layoutPrams.rightMargin = DisplayUtils.dipToPxSystem(16f)
        img.layoutParams = layoutPrams

        AnalysisReporter.reportViewExpose(contentInfo.statSign, img)

        img.setOnClickListener { onBannerClick(contentInfo, it) }
        BaseHhzImageLoader.loadImage(img, contentInfo.banner)
    }

    private fun onBannerClick(info: ItemBannerInfo, view: View) {
        DeepLinkRouter.routeUrl(view.context, info.link)
    }

    override fun initView(itemView: View) {
        bannerView = itemView
    }
}
