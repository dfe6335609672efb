/*
 * Binds one text tag in a color filter row. It sets fixed margins once in init and picks the tag's
 * background and text color in bindColor from the second argument.
 */
package com.lorroro.m.ui.search.adapter

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.SearchColorBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R

class SearchResultColorAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tagText: TextView = itemView.findViewById(R.id.tv_hot_word)

    init {
        // The margins do not depend on the bound item, so they are set once when the holder is
        // created. The cast needs tagText's parent to be a RelativeLayout.
        val layoutParams = tagText.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = DisplayUtils.dipToPx( tagText.context, 16F)
        layoutParams.rightMargin = DisplayUtils.dipToPx( tagText.context, 11F)
        tagText.layoutParams = layoutParams
    }

    fun bindColor(colorBean: SearchColorBean, bean: SearchColorBean?) {
        tagText.text = colorBean.text
        // A null bean and a bean with empty text both take this first style.
        if (TextUtils.isEmpty(bean?.text)) {
            tagText.setBackgroundResource(R.drawable.bg_item_article_filter_select)
            tagText.setTextColor(tagText.resources.getColor(R.color.article_title_color))
        } else {
            tagText.setBackgroundResource(R.drawable.bg_item_filter_select_small)
            tagText.setTextColor(tagText.resources.getColor(R.color.mall_category_color))
        }
    }
}
