/*
 * Shows one ChannelContent's banner as a 24dp icon, a small corner badge and an 11dp title, with
 * sizes, offsets and text style set in code instead of taken from the shared layout. The
 * constructor sizes the views once and attaches the click listener it is given. bind then fills in
 * the content for each position. bind also stores the banner on the item view under R.id.tag_item,
 * so the shared listener, which receives that view, can tell which banner was tapped.
 */
package com.lorroro.m.ui.homepage.home.research.viewHolder

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.entity.ChannelContent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFirstLevelBinding
import com.lorroro.m.ui.homepage.home.research.view.SecondHoneycombLevelView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 *  二级分类样式
 */
class SecondLevelViewHolder(mViewBinding: ItemFirstLevelBinding,itemClickListener: View.OnClickListener):SecondHoneycombLevelView.ItemViewHolder<ChannelContent>(mViewBinding.root) {
    private val binding = mViewBinding

    // one dp in pixels
    val dp1 by lazy {
        // Computed on first use from the item view's context. Every size and offset below is a
        // multiple of this one-dp pixel value.
        DisplayUtils.dipToPx(itemView.context, 1f)
    }


    init {
        // One listener instance is shared by every item, so the tag set in bind is the only thing
        // that tells the items apart.
        itemView.setOnClickListener(itemClickListener)
        mViewBinding.ivIcon.apply {
            // The existing params are changed in place and then assigned back, because setting
            // layoutParams is what makes the view lay out again with the new size.
            val param = this.layoutParams.apply {
                height = dp1*24
                width = dp1*24
            }
            this.layoutParams = param
        }
        mViewBinding.ivTip.apply {
            val param = this.layoutParams.apply {
                height = dp1*18
                width = dp1*27
            }
            this.layoutParams = param
        }
        // Translation moves the badge 14dp right and 8dp up only when drawn. Its layout bounds and
        // those of its neighbours stay where the layout put them.
        mViewBinding.ivTip.translationX = 14f* dp1
        mViewBinding.ivTip.translationY = -(8f* dp1)
        mViewBinding.tvTitle.apply {
            // DIP units keep the title at 11dp whatever the system font scale is, unlike SP.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setTextColor(ContextCompat.getColor(context,R.color.color_66))
        }
    }

    override fun bind(data: ChannelContent, position: Int) {
        // Banner may be null. The tag then holds null, and the title and both images are given
        // null.
        itemView.setTag(R.id.tag_item,data.banner)
        binding.tvTitle.text = data.banner?.title
        BaseHhzImageLoader.loadImage(binding.ivIcon,data.banner?.pic_url)
        BaseHhzImageLoader.loadImage(binding.ivTip,data.banner?.small_icon)
        AnalysisReporter.reportViewClick(data.statSign,itemView)
    }
}
