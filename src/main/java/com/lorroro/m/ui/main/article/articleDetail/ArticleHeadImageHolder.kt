/*
 * Shows the article's cover image, preferring the 3.0 URL, together with a count of the article's
 * photos. A tap posts the cover path on the "article_detail_to_image_browse" event bus channel.
 * ArticleVideoHeadAdapter uses it as its data item after the video header. Unlike the banner
 * holder, it accepts null details and always hides the live look-back label.
 */
package com.lorroro.m.ui.main.article.articleDetail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ArticleDetailsEntity
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemArticleHeadBannerBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ArticleHeadImageHolder(private val binding: ItemArticleHeadBannerBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * The image takes the full screen width and half of it as height, for example 720×360 on a 720
     * px wide screen.
     */
    init {
        val params = binding.ivBanner.layoutParams
        params.height = DisplayUtils.getScreenWidth() / 2
        params.width = DisplayUtils.getScreenWidth()
        binding.ivBanner.layoutParams = params
    }
    fun bind(details: ArticleDetailsEntity.ArticleDetails?) {
        // details may be null, which leaves picPath null. The tap handler posts nothing when
        // picPath is null.
        val picPath = if (TextUtils.isEmpty(details?.article_info?.head_info?.cover_pic_url_3_0)) details?.article_info?.head_info?.cover_pic_url else details?.article_info?.head_info?.cover_pic_url_3_0
        BaseHhzImageLoader.loadImage(binding.ivBanner, picPath)

        // The count starts at 1 for the cover and adds each image_list size under every show_pics
        // entry. With no photo info the label reads "共1张".
        var photoCount = 1
        val lists = details?.article_info?.show_photo_info
        lists?.let {
            for (lists in it.indices) {
                val show_photo_info = details?.article_info?.show_photo_info?.get(lists)
                show_photo_info?.show_pics?.let {
                    for (imageLists in it.indices) {
                        photoCount += it[imageLists].image_list.size
                    }
                }
            }
        }
        binding.photoNumber.text = "共${photoCount}张"
        binding.ivBanner.setOnClickListener {
            val observable = HHZEventBus.observeKeyClassWith("article_detail_to_image_browse", String::class.java)
            picPath?.let { observable.post(it) }
        }
        // This holder never offers the live look-back, so the label is always gone.
        binding.tvLiveLookBack.visibility = View.GONE
    }

    companion object {

        fun create(parent: ViewGroup?): ArticleHeadImageHolder {
            return ArticleHeadImageHolder(ItemArticleHeadBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false))
        }
    }

}
