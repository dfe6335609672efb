/*
 * Binds a single banner image into a waterfall list cell. The constructor finds the photo view and
 * attaches the shared click listener. bind or bindFirstBanner then picks the banner picture and
 * sizes the view to the picture's height-to-width ratio. It loads the image and stores the item in
 * view tags for the click handler to read.
 */
package com.lorroro.m.ui.search.searchPhoto

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import analysis.AnalysisReporter

import com.entity.ContentInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class WaterFallBannerHolder(view: View, listener: View.OnClickListener?) : RecyclerView.ViewHolder(view) {
    var photoView: HhzImageView = view.findViewById(R.id.iv_photo)

    init {
        itemView.setOnClickListener(listener)
    }


    @JvmOverloads
    fun bind(holder: WaterFallBannerHolder, contentInfo: ContentInfo, position: Int, link_id: Int, isLocal: Boolean = false) {
        holder.itemView.setPadding(0, 0, 0, 0)
        val bannerInfo = contentInfo.banner
        AnalysisReporter.reportViewClick(contentInfo.statSign, itemView)
        // TextUtils.isEmpty treats null and "" alike, so double_banner is chosen only when it
        // holds text. The height and width below follow the same choice, so all three describe one
        // picture.
        val mPic: String =
                if (TextUtils.isEmpty(bannerInfo.double_banner)) {
                    bannerInfo.banner

                } else {
                    bannerInfo.double_banner
                }
        val banHeight =
                if (TextUtils.isEmpty(bannerInfo.double_banner)) {
                    BitmapUtils.getImageHeight(bannerInfo.banner)
                } else {
                    BitmapUtils.getImageHeight(bannerInfo.double_banner)
                }


        val banWidth =
                if (TextUtils.isEmpty(bannerInfo.double_banner)) {
                    BitmapUtils.getImageWidth(bannerInfo.banner)
                } else {
                    BitmapUtils.getImageWidth(bannerInfo.double_banner)
                }
        // The ratio is height over width: a picture 600 high and 400 wide gives 600 / 400 = 1.5.
        photoView.setAspectRatio(banHeight.toFloat() / banWidth.toFloat())
        // Feed items get recommend tags bound; others keep item and position as view tags
        if (isLocal) {
            FeedRecommendWaterFallAdapter.bindContentTags(position, contentInfo, itemView)
            FeedRecommendWaterFallAdapter.bindSuggestTag(contentInfo.recommend_info, itemView)
        } else {
            holder.itemView.setTag(R.id.tag_item, contentInfo)
            holder.itemView.setTag(R.id.tag_position, position)
        }


        BaseHhzImageLoader.loadImage(holder.photoView, mPic)


    }

    fun bindFirstBanner(contentInfo: ContentInfo) {
        // An empty banner_list throws at this index. A null first entry skips the report below and
        // then throws at the !! check.
        val bannerInfo = contentInfo.banner_list[0]
        bannerInfo?.let {
            AnalysisReporter.reportViewClick(bannerInfo.statSign, itemView)

        }
        val mPic =
                if (TextUtils.isEmpty(bannerInfo!!.double_banner)) {
                    bannerInfo.banner
                } else {
                    bannerInfo.double_banner
                }
        val banHeight = BitmapUtils.getImageHeight(mPic)
        val banWidth = BitmapUtils.getImageWidth(mPic)
        photoView.setAspectRatio(banHeight.toFloat() / banWidth.toFloat())
        BaseHhzImageLoader.loadImage(photoView, mPic)
        // Only the whole ContentInfo is tagged here. Unlike bind, no position tag is set.
        itemView.setTag(R.id.tag_item, contentInfo)
    }
}
