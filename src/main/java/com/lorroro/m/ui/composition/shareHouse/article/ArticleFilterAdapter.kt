/*
 * Backs a filter list whose row count depends on the current mode. With mode 4 there is one row
 * per `filter_more` entry, any other mode shows a single row, and a null `selectTags` gives no
 * rows. Each row is a `FilterViewHolder` that gets the tags, the mode and its position. Headers
 * and bottom rows are never created.
 */
package com.lorroro.m.ui.composition.shareHouse.article

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ArticleChooseEntity
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class ArticleFilterAdapter(
    ctx: Context,
    var selectTags: ArticleChooseEntity?,
    var onClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(ctx) {
    var filterMode: Int = 0

    override fun createBottomViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun createHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun createContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder.create(group, onClickListener)
    }

    /**
     * `run` gives null only when `selectTags` is null, and the elvis then returns 0. For example,
     * mode 4 with three `filter_more` entries gives 3 rows.
     */
    override fun getContentItemCount(): Int {
        return selectTags?.run {
            when (filterMode) {
                4 -> filter_more.size
                else -> 1
            }
        } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterViewHolder) {
            holder.bind(selectTags, filterMode, position)
        }
    }

    /**
     * While `selectTags` is null, a mode change is ignored and the list is not redrawn.
     */
    fun refreshFilterMode(i: Int) {
        if (selectTags != null) {
            filterMode = i
            notifyDataSetChanged()
        }
    }
}
