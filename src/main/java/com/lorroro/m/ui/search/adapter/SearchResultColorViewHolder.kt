/*
 * Binds one color swatch. It loads color_img into the image, sets the image's margins from the
 * position, and shows the background image only when the color passed as bean has the same
 * color_value.
 */
package com.lorroro.m.ui.search.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.SearchColorBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class SearchResultColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val colorImage: HhzImageView = itemView.findViewById(R.id.hivColor)
    val bgImage: ImageView = itemView.findViewById(R.id.ivBg)

    fun bindColor(colorBean: SearchColorBean, bean: SearchColorBean?, position: Int) {
        BaseHhzImageLoader.loadImage(colorImage, colorBean.color_img)
        val layoutParams = colorImage.layoutParams as ConstraintLayout.LayoutParams
        // Position 0 gets 11 on the left and 16 on the right, and every other position gets 11 on
        // both sides.
        if (position == 0) {
            layoutParams.leftMargin = DisplayUtils.dipToPx( colorImage.context, 11F)
            layoutParams.rightMargin = DisplayUtils.dipToPx( colorImage.context, 16F)
        } else {
            layoutParams.leftMargin = DisplayUtils.dipToPx( colorImage.context, 11F)
            layoutParams.rightMargin = DisplayUtils.dipToPx( colorImage.context, 11F)
        }

        // The background marks the currently selected color
        if (TextUtils.equals(bean?.color_value, colorBean.color_value)) {
            bgImage.visibility = View.VISIBLE
        } else {
            bgImage.visibility = View.GONE
        }
        colorImage.layoutParams = layoutParams
    }
}
