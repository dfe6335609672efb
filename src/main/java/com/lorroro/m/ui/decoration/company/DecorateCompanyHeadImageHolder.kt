/*
 * Shows one company banner image in a list cell, sized from the screen width when the holder is
 * created.
 */
package com.lorroro.m.ui.decoration.company

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.databinding.ItemDecorationCompanyBannerBinding
import com.lorroro.piclooker.imageloader.ImageLoader

class DecorateCompanyHeadImageHolder(
    private val vb: ItemDecorationCompanyBannerBinding
) : RecyclerView.ViewHolder(vb.root) {
    companion object {
        /**
         * The binding is inflated without attaching to the parent, because RecyclerView attaches
         * item views itself.
         */
        fun create(parent: ViewGroup?) = DecorateCompanyHeadImageHolder(
            ItemDecorationCompanyBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )
    }

    init {
        // Leaves 40dp of horizontal space. For example, on a 1080px-wide screen where 40dp is
        // 120px, the cover is 960px wide.
        vb.ivCover.layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(vb.root.context, 40F)
    }


    fun setImage(imageurl: String) {
        ImageLoader.loadImage(vb.ivCover, imageurl)
    }
}
