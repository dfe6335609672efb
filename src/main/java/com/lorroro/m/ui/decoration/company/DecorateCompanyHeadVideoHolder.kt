/*
 * Shows a company banner video in a list cell with the same width rule as the image banner and
 * rounded corners. bind loads the cover bitmap asynchronously and hands the play URL to the player
 * together with a VideoStatus object owned by the holder. Playback starts at once on Wi-Fi, or
 * when that status already records state 1.
 */
package com.lorroro.m.ui.decoration.company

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
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.databinding.ItemDecorationCompanyBannerVideoBinding
import com.lorroro.piclooker.imageloader.ImageLoader

class DecorateCompanyHeadVideoHolder(
    private val vb: ItemDecorationCompanyBannerVideoBinding
) : RecyclerView.ViewHolder(vb.root) {

    companion object {
        fun create(parent: ViewGroup?) =
            DecorateCompanyHeadVideoHolder(
                ItemDecorationCompanyBannerVideoBinding.inflate(LayoutInflater.from(parent?.context),
                    parent, false)
            )
    }

    private val player = VideoStatus()

    init {
        vb.clRoot.layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(vb.root.context, 40F)

        itemView.outlineProvider = RoundOutlineProvider()
        // Clipping to the outline crops the player and the cover inside it to the 12dp rounded
        // rectangle.
        itemView.clipToOutline = true
    }


    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Reads the view's current size each time the outline is requested, so the corners
            // follow size changes.
            outline.setRoundRect(0, 0, view.width, view.height,
                ScreenUtils.dip2px(view.context, 12F).toFloat()
            )
        }

    }

    fun bind(info: VideoInfo?) {
        vb.videoPlayer.e(false)

        ImageLoader.loadBitmap(vb.root.context, info?.o_500_url, CoverLoadCallback(vb))

        player.c = true
        player.enabledSound = 1

        vb.videoPlayer.a(info?.play_url, 0, player)
        // Once playback starts, state 1 is stored on the holder's status, so a later bind of this
        // same holder starts playback even without Wi-Fi.
        if (JZUtils.isWifiConnected(vb.root.context) || player.currentState == 1) {
            vb.videoPlayer.G()
            player.currentState = 1
            player.autoPlay = false
        }

    }

    class CoverLoadCallback(private val binding: ItemDecorationCompanyBannerVideoBinding): ImageLoader.OnBitmapLoadListener {
        override fun onFinish(bitmap: Bitmap) {
            // Skips a bitmap that was recycled before the callback arrives, because drawing it
            // would fail. A failed load leaves the current image in place.
            if (bitmap.isRecycled.not()) {
                binding.videoPlayer.k0.setImageBitmap(bitmap)
            }
        }

        override fun onFailed() {}

    }
}
