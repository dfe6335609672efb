/*
 * Binds a blind-box activity card: for a non-null activity it loads the prize and background
 * images, shows the title and a text joining prize title and price, and makes the whole item open
 * the activity's link through LinkRouter; a null activity leaves the views as they were.
 */
package com.lorroro.m.ui.viewHolder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.entity.BlindBoxActivity
import com.lorroro.m.databinding.ItemBlindBoxLayoutBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class BlindBoxViewHolder(val viewBinding: ItemBlindBoxLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(activity: BlindBoxActivity?) {
        activity?.run {
            BaseHhzImageLoader.loadImage(viewBinding.ivActivityIcon, prize_img)
            BaseHhzImageLoader.loadImage(viewBinding.ivBlindBoxBg, bg_img)
            viewBinding.tvTitle.text = title
            viewBinding.tvDesc.text = "$prize_title 参考价：￥$prize_price"

            itemView.setOnClickListener{
                LinkRouter.openLink(it.context, link, "brand_detail", null, null)
            }
        }
    }

}
