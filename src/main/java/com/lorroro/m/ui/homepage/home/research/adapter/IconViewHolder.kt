/*
 * Binds a channel entry to a first-level item row. It loads the icon and small tip images from
 * their urls, sets the title, binds the stat sign for page tracking and stores the entry as the
 * row's tag_item tag. The click listener is set once in init, so one handler serves every bind,
 * and the tag carries the current entry.
 */
package com.lorroro.m.ui.homepage.home.research.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.ChannelBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFirstLevelBinding
import com.lorroro.m.analysis.PageTracker
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class IconViewHolder(mViewBinding: ItemFirstLevelBinding, itemClickListener: View.OnClickListener) : RecyclerView.ViewHolder(mViewBinding.root) {
    private val binding: ItemFirstLevelBinding = mViewBinding
    /**
     * One dp in pixels, computed from the row's context on first use.
     */
    val dp1 by lazy { DisplayUtils.dp2px(itemView.context, 1f) }

    init {
        itemView.setOnClickListener(itemClickListener)
    }

    fun bind(info: ChannelBean) {
        BaseHhzImageLoader.loadImage(binding.ivIcon, info.pic_url)
        BaseHhzImageLoader.loadImage(binding.ivTip, info.small_icon)
        binding.tvTitle.text = info.title

        PageTracker.bindStatSign(info.statSign, itemView)
        itemView.setTag(R.id.tag_item, info)
    }
}
