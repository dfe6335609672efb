/*
 * Sizes, loads and wires clicks for one image cell in a RecyclerView of special-topic items. The
 * constructor looks up photoView once, then a caller binds one of three item kinds. Banner and
 * photo items go through bindImage and open their link on click. Guide items are sized and loaded
 * the same way, but their click goes to a special detail screen by id.
 */
package com.lorroro.m.ui.main.special

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.BannerGuide
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.entity.PhotoHomeInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class SpecialTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set once in init from R.id.ivPhoto and reused each time this recycled holder is bound again.
     */
    private var photoView: HhzImageView? = null

    init {
        bindViews(itemView)
    }

    private fun bindViews(itemView: View) {
        photoView = itemView.findViewById(R.id.ivPhoto)
    }

    private fun bindImage(img: String, id: String, link: String) {
        val heightScale = BitmapUtils.getImageHeight(img)
        val widthScale = BitmapUtils.getImageWidth(img)

        // Sizes the view before the load starts, using the height and width that BitmapUtils reads
        // from the image URL string.
        DisplayUtils.setViewSizeByRatio(photoView, heightScale, widthScale, 1)

        BaseHhzImageLoader.loadImage(photoView, img)

        // Replaces any listener from an earlier bind, so a recycled holder opens the link of its
        // current item.
        photoView?.setOnClickListener { openLink(link, it) }
    }

    fun bindGuide(info: BannerGuide) {
        val dataInfo = info.guide_info
        val id = dataInfo.id
        val title = dataInfo.title
        val cover_pic_url = dataInfo.cover_pic_url

        val heightScale = BitmapUtils.getImageHeight(cover_pic_url)
        val widthScale = BitmapUtils.getImageWidth(cover_pic_url)

        DisplayUtils.setViewSizeByRatio(photoView, heightScale, widthScale, 1)

        BaseHhzImageLoader.loadImage(photoView, cover_pic_url)

        photoView?.setOnClickListener { reportClick(id, it) }
    }

    /**
     * Passes the simple class name of the view's context, an empty FromAnalysisInfo and an empty
     * last argument to the special detail route.
     */
    private fun reportClick(id: String, view: View?) {
        // The clicked view goes to VdsAgent first, the same as in openLink.
        VdsAgent.lambdaOnClick(view)

        val packageClass = photoView?.context?.javaClass?.simpleName
        val analysisInfo = FromAnalysisInfo()
        RouteNavigator.openSpecialDetail(packageClass, id, analysisInfo, "")
    }

    fun bindBannerInfo(info: ItemBannerInfo) {
        val banner = info.banner
        val id = info.id
        val link = info.link
        bindImage(banner, id, link)
    }

    fun bindPhotoInfo(info: PhotoHomeInfo) {
        val picUrl = info.pic_url
        val link = info.link
        // Photo items carry no id, so an empty string fills that parameter.
        bindImage(picUrl, "", link)
    }

    private fun openLink(link: String, view: View?) {
        VdsAgent.lambdaOnClick(view)
        // Takes the context from itemView, and passes an empty string and two nulls for the
        // remaining router arguments.
        LinkRouter.openLink(itemView.context, link, "", null, null)
    }
}
