package com.lorroro.m.ui.main.article.articleDetail

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.VideoStatus
import com.entity.ArticleDetailsEntity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemDecorationCompanyBannerVideoBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * Video page of the article's video header list: the cover video in the player (R.id.player) that
 * the banner pauses once another page has snapped into place.
 */
class ArticleHeadVideoHolder(private val binding: ItemDecorationCompanyBannerVideoBinding) : RecyclerView.ViewHolder(binding.root) {

    private val videoInfo = VideoStatus()

    init {
        // Same size as the cover-image page beside it.
        val params = binding.clRoot.layoutParams
        params.height = DisplayUtils.getScreenWidth() / 2
        params.width = DisplayUtils.getScreenWidth()
        binding.clRoot.layoutParams = params
    }

    fun bind(details: ArticleDetailsEntity.ArticleDetails?) {
        val video = details?.article_info?.head_info?.cover_video
        BaseHhzImageLoader.loadBitmap(video?.o_500_url, object : BaseHhzImageLoader.DownLoadImageFinishedListener {
            override fun onFinish(bitmap: Bitmap?) {
                if (bitmap != null && !bitmap.isRecycled) binding.player.thumbImageView.setImageBitmap(bitmap)
            }

            override fun onFailed() {
            }
        })
        binding.player.setUp(video?.play_url, 0, videoInfo)
    }

    companion object {

        fun create(parent: ViewGroup?): ArticleHeadVideoHolder {
            return ArticleHeadVideoHolder(ItemDecorationCompanyBannerVideoBinding.inflate(LayoutInflater.from(parent?.context), parent, false))
        }
    }
}
