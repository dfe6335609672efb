/*
 * Binds a banner card in a waterfall list. The click listener passed to the constructor is set
 * once on the item view. bindBanner picks the single or double banner URL, sizes the image to that
 * URL's height over width, stores the item and position as tags, and loads the image.
 */
package com.lorroro.m.ui.search.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfallBannerBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class SingleRowBannerHolder(
    viewBinding: ItemWaterfallBannerBinding,
    listener: View.OnClickListener?
) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding: ItemWaterfallBannerBinding = viewBinding

    init {
        itemView.setOnClickListener(listener)
    }

    fun bindBanner(contentInfo: ContentInfo, position: Int, isSingleBanner: Boolean) {
        // Padding is reset because a recycled holder may keep padding from an earlier bind.
        itemView.setPadding(0, 0, 0, 0)
        val banner = contentInfo.banner
        val bannerUrl: String
        val height: Int
        val width: Int
        if (isSingleBanner) {
            bannerUrl = banner.banner
            height = BitmapUtils.getImageHeight(banner.banner)
            width = BitmapUtils.getImageWidth(banner.banner)
        } else {
            bannerUrl = banner.double_banner
            height = BitmapUtils.getImageHeight(banner.double_banner)
            width = BitmapUtils.getImageWidth(banner.double_banner)
        }
        // Example: a URL sized 750 wide by 300 high gives a ratio of 0.4.
        binding.tvPhoto.setAspectRatio(height.toFloat() / width.toFloat())
        itemView.setTag(R.id.tag_item, contentInfo)
        itemView.setTag(R.id.tag_position, position)
        BaseHhzImageLoader.loadImage(binding.tvPhoto, bannerUrl)
    }
}
