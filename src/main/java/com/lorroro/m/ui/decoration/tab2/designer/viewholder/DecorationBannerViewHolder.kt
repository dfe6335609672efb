/*
 * Binds a ContentInfo's banner into a rounded banner image with a separator line below it. bind
 * sizes the image from the height and width that BitmapUtils reads from the URL, then sets margins
 * and padding, loads the image, stores the banner in the item view's tag and registers view
 * reporting. When a banner exists, a click reports to two analytics proxies and opens the banner
 * link through LinkRouter with the origin DesignerList.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.facebook.drawee.generic.RoundingParams
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class DecorationBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var bannerImage: HhzImageView = itemView.findViewById(R.id.iv_banner)
    var lineView : View = itemView.findViewById(R.id.view_line)
    /**
     * Twice 5dp in pixels, computed once per holder and applied as top padding on every bind.
     */
    private val topPadding = DisplayUtils.dipToPxSystem(5f) * 2

    fun bind(info: ContentInfo?) {
        val bannerInfo = info?.banner
        val imgUrl = bannerInfo?.banner
        // Visibility, padding, margins and rounding are set again on each bind, so a recycled view
        // always ends up with the same layout.
        bannerImage.visibility = View.VISIBLE
        itemView.setPadding(0, topPadding, 0, 0)
        val h = BitmapUtils.getImageHeight(imgUrl)
        val w = BitmapUtils.getImageWidth(imgUrl)
        // DisplayUtils sets the image height from the h and w read from the URL, and it is also
        // given a 10dp value.
        DisplayUtils.setViewHeightByWidth(bannerImage, h, w, DisplayUtils.dipToPxSystem(10f))
        bannerImage.hierarchy.roundingParams = RoundingParams.fromCornersRadius(DisplayUtils.dipToPxSystem(3f).toFloat()).setRoundAsCircle(false)
        // This cast requires the banner's parent to be a LinearLayout, and the same holds for
        // lineView below.
        val bannerParams = bannerImage.layoutParams as LinearLayout.LayoutParams
        bannerParams.leftMargin = DisplayUtils.dipToPxSystem(5f)
        bannerParams.rightMargin = DisplayUtils.dipToPxSystem(5f)
        bannerImage.layoutParams = bannerParams
        val lineParams = lineView.layoutParams as LinearLayout.LayoutParams
        lineParams.topMargin = DisplayUtils.dipToPxSystem(10f)
        lineView.layoutParams = lineParams
        lineView.visibility = View.VISIBLE
        BaseHhzImageLoader.loadImage(bannerImage, imgUrl)
        itemView.setTag(R.id.tag_item, bannerInfo)
        itemView.setOnClickListener {
            // bannerInfo is captured at bind time, so with a null banner the click does nothing.
            if(bannerInfo!= null) {
                val fromAnalysisInfo = FromAnalysisInfo()
                fromAnalysisInfo.act_from = "DesignerList"
                fromAnalysisInfo.act_params["banner_id"] = bannerInfo.id
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClick(bannerInfo.id, bannerInfo.statType)
                ApiProxyFactory.getProxy(GioApi::class.java).logBannerClick(bannerInfo.id, bannerInfo.statSign)
                LinkRouter.openLink(it.context, bannerInfo.link, "", fromAnalysisInfo, null)
            }
        }
        AnalysisReporter.reportViewClick(info?.statSign, itemView)
    }
}
