/*
 * Loads one photo's image and description into the item view. It pads the item's container
 * according to mode, so the first item gets a wide left inset, the last a right inset, and middle
 * items a small gap on each side.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.view.BLTextView

class HouseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // mode: 0 = first item, 1 = last item, 2 = middle item
    fun bind(bean: HZUserInfo.LastPhoto, mode: Int) {
        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.hivHouse), bean.pic_url2)
        val dp80 = DisplayUtils.dip2px(itemView.context, 80f)
        val dp20 = DisplayUtils.dip2px(itemView.context, 20f)
        // Despite its name, dp2 holds 2.5dp converted to pixels for this screen.
        val dp2 = DisplayUtils.dip2px(itemView.context, 2.5f)
        // Padding runs left, top, right, bottom. Any mode other than 0, 1 or 2 leaves the padding
        // unchanged, so a recycled view would keep a previous item's padding.
        when (mode) {
            0 -> itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(dp80, 0, dp2, 0)
            1 -> itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(dp2, 0, dp20, 0)
            2 -> itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(dp2, 0, dp2, 0)
        }
        // If desc is null, the string template shows it as the text null.
        itemView.findViewById<BLTextView>(R.id.tvDesc).text = "${bean.desc}"
    }
}
