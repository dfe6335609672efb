/*
 * Binds one house photo item: it loads pic_url2 into the image, sets the parent's side padding
 * from a position code, and shows desc as text.
 */
package com.lorroro.m.ui.chooseDesigner.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader
import com.noober.background.view.BLTextView

class HouseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    // position: 0 = first item, 1 = last item, 2 = any other item
    fun bindPhoto(bean: HZUserInfo.LastPhoto, position: Int) {
        ImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.hivHouse), bean.pic_url2)
        // Insets are converted from dp to pixels on each bind, so they follow screen density. The
        // first item gets an 80dp left inset and the last item a 20dp right inset, and every inner
        // edge gets 2.5dp.
        val leftPadding: Int = DisplayUtils.dp2px(itemView.context, 80f)
        val rightPadding: Int = DisplayUtils.dp2px(itemView.context, 20f)
        val minPadding: Int = DisplayUtils.dp2px(itemView.context, 2.5f)
        // A position code other than 0, 1 or 2 leaves whatever padding a recycled view already
        // had.
        when(position) {
            0 -> itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(leftPadding, 0, minPadding, 0)
            1 -> itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(minPadding,0, rightPadding,0)
            2 -> itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(minPadding,0, minPadding,0)
        }
        // If desc is null, toString() shows the literal text "null".
        itemView.findViewById<BLTextView>(R.id.tvDesc).text = bean.desc.toString()
    }
}
