/*
 * Shows one brand-interest entry in a honeycomb level view: the passed-in listener is set once on
 * the row, and each bind stores the bean under R.id.tag_item, so that listener can read the
 * clicked row's entry.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.view.View
import com.entity.BrandUserInterestsBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemBrandInterestsBinding
import com.lorroro.m.ui.homepage.home.research.view.SecondHoneycombLevelView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class BrandUserInterestsHolder(private val viewBinding: ItemBrandInterestsBinding, itemClickListener: View.OnClickListener) : SecondHoneycombLevelView.ItemViewHolder<BrandUserInterestsBean>(viewBinding.root) {
    val dp1: Int by lazy { DisplayUtils.dipToPxSystem(1f) }

    init {
        itemView.setOnClickListener(itemClickListener)
    }

    override fun bind(data: BrandUserInterestsBean, position: Int) {
        itemView.setTag(R.id.tag_item, data)
        viewBinding.tvTitle.text = data.rightsTitle
        // State "1" loads the unlock icon; any other state, null included, loads the lock icon.
        BaseHhzImageLoader.loadImage(viewBinding.ivIcon, if (data.state == "1") data.icon?.unlock else data.icon?.lock)
    }
}
