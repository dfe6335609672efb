/*
 * Holds one row of the theme search list, showing the theme's title and saving the item, its
 * statType and its position as view tags so that one shared click listener can tell rows apart.
 * create inflates the row and sets the listener once per holder; bind runs for each position and
 * overwrites the tags.
 */
package com.lorroro.m.ui.homepage.home.decorate.themesearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.ItemBannerInfo
import com.lorroro.m.R
import com.lorroro.m.statistics.ClickLogHelper

class DecorateThemeSearchViewHolder(itemView: View, onClickListener: View.OnClickListener): RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(onClickListener)
    }

    fun bind(itemInfo: ItemBannerInfo, position:Int) {
        itemView.setTag(R.id.item_info, itemInfo)
        itemView.setTag(R.id.item_url_type, itemInfo.statType)
        itemView.setTag(R.id.item_position, position)
        itemView.findViewById<TextView>(R.id.tvTitle).text = itemInfo.title
        // This runs on every bind, so a recycled row always carries the statSign of the item it
        // now shows.
        ClickLogHelper.bindStatSign(itemInfo.statSign, itemView)
    }

    companion object ViewHolderFactory {
        fun create(parent: ViewGroup,
                   itemClickListener: View.OnClickListener): DecorateThemeSearchViewHolder {
            // Passing false inflates with the parent's layout params but leaves attaching the row
            // to RecyclerView.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_decorate_theme_search, parent, false)
            return DecorateThemeSearchViewHolder(itemView, itemClickListener)
        }
    }
}
