/*
 * Holds one image page of a banner list. create inflates the item without attaching it to the
 * parent, init narrows the cover to the screen width minus 40 dp, and setImageUrl hands the URL to
 * ImageLoader.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemDecorationCompanyBannerBinding
import com.lorroro.piclooker.imageloader.ImageLoader

class DecorateCompanyHeadImageHolder(private val binding: ItemDecorationCompanyBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup?): DecorateCompanyHeadImageHolder {
            return DecorateCompanyHeadImageHolder(
                ItemDecorationCompanyBannerBinding.inflate(
                    LayoutInflater.from(
                        parent?.context
                    ), parent, false
                )
            )
        }
    }

    init {
        // The width is set once per holder, so every image bound later in this holder keeps the
        // same width.
        val layoutParams = binding.ivCover.layoutParams
        layoutParams.width = DisplayUtils.getScreenWidth() -
                DisplayUtils.dip2px(binding.root.context, 40f)
    }

    fun setImageUrl(imageurl: String) {
        ImageLoader.load(binding.ivCover, imageurl)
    }
}
