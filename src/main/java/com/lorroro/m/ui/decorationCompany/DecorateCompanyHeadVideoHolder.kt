/*
 * Holds one video page of the same banner list. init makes the root the screen width minus 40 dp
 * wide and clips the item to a rounded rectangle with a 12 dp radius. bind loads the thumbnail
 * asynchronously from o_500_url and sets up the player with play_url and a VideoStatus kept for
 * each holder. It starts playback on Wi-Fi, or when this holder has already played.
 */
package com.lorroro.m.ui.decorationCompany

import cn.jzvd.JZUtils
import android.graphics.Bitmap
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.VideoStatus
import com.entity.VideoInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemDecorationCompanyBannerVideoBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DecorateCompanyHeadVideoHolder(private val binding: ItemDecorationCompanyBannerVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup?): DecorateCompanyHeadVideoHolder {
            return DecorateCompanyHeadVideoHolder(
                ItemDecorationCompanyBannerVideoBinding.inflate(
                    LayoutInflater.from(
                        parent?.context
                    ), parent, false
                )
            )
        }
    }

    /**
     * A single instance is reused across every bind of this holder, so values written in bind
     * carry over to the next item shown here.
     */
    private val videoInfo = VideoStatus()

    init {
        val layoutParams = binding.clRoot.layoutParams
        layoutParams.width = DisplayUtils.getScreenWidth() -
                DisplayUtils.dip2px(binding.root.context, 40f)
        itemView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is computed from the view's current size, so the rounding follows
                // later size changes. clipToOutline below makes the outline actually clip the
                // content.
                outline.setRoundRect(0, 0, view.width, view.height,
                    DisplayUtils.dip2px(view.context, 12f).toFloat())
            }

        }
        itemView.clipToOutline = true
    }

    fun bind(info: VideoInfo?) {
        with(binding) {
            BaseHhzImageLoader.loadBitmap(info?.o_500_url, object : BaseHhzImageLoader.DownLoadImageFinishedListener {
                override fun onFinish(bitmap: Bitmap?) {
                    // A null or already recycled bitmap is skipped, and a failure leaves the
                    // thumbnail as it was.
                    if (bitmap != null && !bitmap.isRecycled) player.thumbImageView.setImageBitmap(bitmap)
                }

                override fun onFailed() {
                }

            })

            videoInfo.c = true
            videoInfo.enabledSound = 1
            // A null info passes a null play URL and a null thumbnail URL to the player and
            // loader.
            player.setUp(info?.play_url, 0, videoInfo)

            // videoInfo.currentState is set to 1 only here, so once playback starts, later binds of this holder
            // start again without the JZUtils.isWifiConnected check.
            if (JZUtils.isWifiConnected(root.context) || videoInfo.currentState == 1) {
                player.startVideo()
                videoInfo.currentState = 1
                videoInfo.autoPlay = false
            }
        }
    }
}
