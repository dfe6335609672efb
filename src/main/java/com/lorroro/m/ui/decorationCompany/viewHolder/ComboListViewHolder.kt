/*
 * Holds one combo card whose width is fixed once at construction from the screen width. bind
 * copies a MealListBean's image, title, subtitle and price into the layout. It also stores the
 * combo id as a tag on the card root, which is the view handed to the shared click listener, so
 * the listener can tell which combo was tapped.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.MealListBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyComboListBinding
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.piclooker.imageloader.ImageLoader

class ComboListViewHolder(
    private val vb: ItemDecorationCompanyComboListBinding,
    private val titleClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(vb.root) {

    init {
        with(vb.clBase) {
            val params = layoutParams
            // Card width shows one and a half cards across the usable screen width
            params.width = ((DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(itemView.context, 35f)) / 1.5).toInt()
            layoutParams = params
            // The listener receives the card root, which carries the combo id tag and stat sign
            // set in bind.
            setOnClickListener {
                titleClickListener.onClick(it)
            }
        }
    }

    fun bind(item: MealListBean?) {
        // A null item leaves whatever a previous bind showed, since the holder may be reused.
        item?.let {
            with(vb) {
                StatSignBinder.bind(item.statSign, clBase)
                clBase.setTag(R.id.treasure_detail_id, item.combo_id)
                ImageLoader.loadImage(ivComboImg, item.combo_img)
                tvComboTitle.text = item.combo_title
                tvComboSubtitle.text = item.combo_deuce
                tvComboPrice.text = item.combo_price
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, titleClickListener: View.OnClickListener): ComboListViewHolder {
            val itemView =
                ItemDecorationCompanyComboListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ComboListViewHolder(itemView, titleClickListener)
        }
    }

}
