/*
 * Binds one photo row by loading its picture, setting horizontal padding on clParent from the
 * position code the adapter passes, and showing its description.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader
import com.noober.background.view.BLTextView

class HouseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // position: 0 for the first item, 1 for the last item, 2 for the others
    fun bind(bean: HZUserInfo.LastPhoto, position: Int) {
        itemView.findViewById<HhzImageView>(R.id.hivHouse).let {
            ImageLoader.loadImage(it, bean.pic_url2)
        }

        val marginLeftRightFirst = ScreenUtils.dp2px(itemView.context, 80f)
        val marginLeftRight20 = ScreenUtils.dp2px(itemView.context, 20f)
        // Holds 2.5dp, so two neighbouring items together leave a 5dp gap between their contents.
        val marginLeftRight5 = ScreenUtils.dp2px(itemView.context, 2.5f)

        // The first item gets 80dp left and 2.5dp right, the last item gets 2.5dp left and 20dp
        // right, and the others get 2.5dp on each side. Any other code leaves whatever padding a
        // recycled view already had.
        when (position) {
            0 -> {
                itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(marginLeftRightFirst, 0, marginLeftRight5, 0)
            }
            1 -> {
                itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(marginLeftRight5, 0, marginLeftRight20, 0)
            }
            2 -> {
                itemView.findViewById<ConstraintLayout>(R.id.clParent).setPadding(marginLeftRight5, 0, marginLeftRight5, 0)
            }
        }


        itemView.findViewById<BLTextView>(R.id.tvDesc).text = bean.desc.toString()
    }
}
