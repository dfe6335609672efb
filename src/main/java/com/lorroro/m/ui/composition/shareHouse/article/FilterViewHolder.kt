/*
 * Shows one group of filter tags in a flow layout and picks the group from an ArticleChooseEntity
 * by a numeric type. The create factory inflates the row with a single click listener. bind later
 * passes that listener, with the type, to RecyclerViewHelper.bindFilterTags, so every tag in the
 * row reports to the same listener.
 */
package com.lorroro.m.ui.composition.shareHouse.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.ArticleChooseEntity
import com.entity.ArticleSelectList
import com.alvolia.commonui.widget.flowlayout.Flow2Layout
import com.lorroro.m.R
import com.lorroro.m.utils.RecyclerViewHelper

class FilterViewHolder(view: View, private var clickListener: View.OnClickListener) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup?, clickListener: View.OnClickListener): FilterViewHolder {
            return FilterViewHolder(
                    LayoutInflater.from(parent?.context).inflate(R.layout.item_designer_filter_devise, parent, false),
                    clickListener)
        }
    }


    /**
     * When the entity is null, nothing is touched, so a recycled row keeps its earlier tags and
     * title.
     */
    fun bind(articleChooseEntity: ArticleChooseEntity?, type: Int, position: Int) {

        articleChooseEntity?.let {
            itemView.findViewById<Flow2Layout>(R.id.fl_filter).visibility = View.VISIBLE
            // Types 0 to 2 index filter, 3 takes the first sort entry, and 4 uses position to
            // index filter_more. For example, type 4 at position 2 shows filter_more[2]. Any other
            // type gets an empty ArticleSelectList, and an index past a list's end throws.
            val list: ArticleSelectList = when (type) {

                0 -> {
                    articleChooseEntity.filter[0]
                }
                1 -> {
                    articleChooseEntity.filter[1]
                }
                2 -> {
                    articleChooseEntity.filter[2]
                }
                3 -> {
                    articleChooseEntity.sort[0]
                }
                4 -> {
                    articleChooseEntity.filter_more[position]
                }
                else -> {
                    ArticleSelectList()
                }
            }
            RecyclerViewHelper.bindFilterTags(itemView.context, list, itemView.findViewById<Flow2Layout>(R.id.fl_filter), clickListener, type)
            // Only type 4 rows show a title, taken from the chosen list's name.
            if (type == 4) {
                itemView.findViewById<TextView>(R.id.tv_title).text = list.name
                itemView.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            }
        }

    }
}
