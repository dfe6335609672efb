/*
 * Binds one rolling banner item into a card: the background image, the topic title led by an icon,
 * a tag label and a participant line. The click listener is attached once per holder, while each
 * bind stores the item and its position as view tags. The shared listener can read those tags to
 * tell which card was tapped. The icon span is built lazily and reused across binds.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.ItemBannerInfo
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemRollingLanternStyleABinding
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class StyleAViewHolder(
    val viewBinding: ItemRollingLanternStyleABinding,
    val clickListener: View.OnClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Pixel size of 1dp for this screen, used to scale the 14dp icon bounds.
     */
    val dp1: Int by lazy { DisplayUtils.dipToPx(itemView.context, 1f) }

    private val imageSpan by lazy {
        val drawable = ContextCompat.getDrawable(
            itemView.context, R.mipmap.icon_rolling_topic
        )
        // A null drawable skips the bounds; the span is still created with it.
        drawable?.setBounds(0, 0, 14 * dp1, 14 * dp1)
        BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER)
    }

    init {
        itemView.setOnClickListener(clickListener)
    }

    fun bind(info: ItemBannerInfo?, position: Int) {
        // With null data the recycled views keep whatever an earlier bind set.
        info ?: return
        itemView.setTag(R.id.tag, info)
        itemView.setTag(R.id.tag_position, position)
        BaseHhzImageLoader.loadImage(viewBinding.ivBg, info.banner)
        val topicInfo = info.topic_info
        // The span covers only indices 0 and 1, so the space stays as a gap before the title; a
        // null title leaves just the icon and space.
        val charSequence = SpannableString("## " + (topicInfo?.title ?: ""))
        // the leading "##" is replaced by the topic icon
        charSequence.setSpan(imageSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        viewBinding.tvDesc.text = charSequence
        viewBinding.tvTag.also {
            // Only the value 2 selects the red style; any other value falls back to the yellow
            // one.
            if (info.is_hot == 2) {
                it.text = "热门"
                it.background =  ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_red_one_side_corner_3
                )
            } else {
                it.text = "推荐"
                it.background =  ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_yellow_one_side_corner_3
                )
            }
        }
        // Elvis binds tighter than ">", so a missing counter counts as 0. For example, 12000 shows
        // the formatted count, while 100 or fewer shows the fixed prompt.
        viewBinding.tvCount.text = if (info.counter?.joiner_all ?: 0 > 100)
            ViewStateHelper.formatCountWan(info.counter.joiner_all) + "人参与"
        else
            "参与话题"
    }
}
