/*
 * Shows one banner image in a RecyclerView row, loaded from a URL through BaseHhzImageLoader into
 * ivCover.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemDecorationCompanyBannerBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DecorateCompanyHeadImageHolder(vb: ItemDecorationCompanyBannerBinding)
    : RecyclerView.ViewHolder(vb.root) {
    private val binding = vb


    fun loadImage(imageurl:String) {
        BaseHhzImageLoader.loadImage(binding.ivCover, imageurl)
    }
    init {
        // The width is set once at construction to the screen width minus 40 dp, so every cover
        // built here has that width.
        binding.ivCover.layoutParams.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(40f)
    }

    companion object {
        fun create(parent: ViewGroup?): DecorateCompanyHeadImageHolder {
            // Inflates without attaching to the parent, leaving the RecyclerView to add the view
            // itself.
            return DecorateCompanyHeadImageHolder(ItemDecorationCompanyBannerBinding.inflate(LayoutInflater.from(parent?.context),parent,false))
        }
    }
}
