/*
 * Lists favorite content items as note cards in a staggered grid, with one footer row after them.
 * Each data row gets a NoteWaterFallViewHolder built with the click and collect listeners passed
 * to the constructor. Binding sets each row's span: one column for notes and the full width for
 * the footer.
 */
package com.lorroro.m.ui.homepage.me.favorite.answer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder

class FavoriteListAdapter(
        context: Context?,
        var rowsList: List<ContentInfo>,
        var onItemClickListener: View.OnClickListener,
        var onItemCollectClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    override fun getDataCount(): Int {
        return rowsList.size
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; with any other
        // layout manager it throws ClassCastException.
        val layoutParams = viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        if (viewHolder is NoteWaterFallViewHolder) {
            // The span is set explicitly on every bind instead of relying on the layout params'
            // default.
            layoutParams.isFullSpan = false

            viewHolder.bindContent(rowsList[position], -1, position, false)
            viewHolder.bindFavorites(false)
        } else if (viewHolder is BottomViewHolder) {
            layoutParams.isFullSpan = true
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // parent must not be null here, because the !! throws on null.
        return NoteWaterFallViewHolder.createWithoutLongClick(
                parent!!,
                onItemClickListener,
                onItemCollectClickListener,
                null
        )
    }

    init {
        footerCount = 1
    }
}
