/*
 * Shows collected content in a staggered grid with no header and a single footer, and picks each
 * cell's view holder from the content's type. Because there is no header, an adapter position is
 * used directly as an index into infos, and the footer is given infos.size. Before each full bind,
 * the adapter's editMode flag and a collect marker are written onto the item's article, guide,
 * blank or photo. A change to editMode therefore shows only after cells are rebound. A bind that
 * carries a payload refreshes only the favorite state.
 */
package com.lorroro.m.ui.collect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.ArticleWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BlankWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder

class AllCollectAdapter(context: Context?, val infos: ArrayList<ContentInfo>, private val browsePhotoListener: View.OnClickListener, private val moreListener: View.OnClickListener?) : BaseMultipleItemAdapter(context) {
    init {
        // With zero header rows, adapter position equals infos index, which every infos[position]
        // lookup below depends on.
        headerCount = 0
        // The one footer row is the BottomViewHolder made in onCreateFooterViewHolder.
        footerCount = 1
    }

    /**
     * Read only inside onBindViewHolder and copied onto each item's content, so toggling it needs
     * the cells to be rebound before it appears.
     */
    var editMode = false

    override fun getItemViewType(position: Int): Int {
        // 9799 marks a data item; its real view type is the content's type
        if (super.getItemViewType(position) == 9799) {
            return infos[position].type
        }
        return super.getItemViewType(position)
    }

    override fun getDataCount(): Int = infos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires a StaggeredGridLayoutManager; the footer is made to span every column
        // while content cells take one column.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        when (holder) {
            is BottomViewHolder -> {
                layoutParams.isFullSpan = true
                holder.updateForSize(infos.size)
            }
            is ArticleWaterFallViewHolder -> {
                layoutParams.isFullSpan = false
                // The flags are written onto the content object held in infos, so they stay set
                // after the bind.
                infos[position].article.editMode = editMode
                infos[position].article.showCollect = true
                holder.bindContent(infos[position], -1, position, false)
            }
            is BlankWaterFallViewHolder -> {
                layoutParams.isFullSpan = false
                // Type 2 carries a guide, the other blank types carry a blank
                if (infos[position].type == 2) {
                    infos[position].guide.editMode = editMode
                    infos[position].guide.showCollect = true
                } else {
                    infos[position].blank.editMode = editMode
                    infos[position].blank.showCollect = true
                }
                holder.bindContent(infos[position], -1, position, false)
            }
            is NoteWaterFallViewHolder -> {
                layoutParams.isFullSpan = false
                infos[position].photo.editMode = editMode
                infos[position].photo.showCollect = true
                holder.bindContent(infos[position], -1, position, false)
            }
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: article, 2 and 5: blank layouts, anything else: note
        return when (viewType) {
            // Articles and both blank layouts get long-click handling; notes in the else branch
            // are built without it and get a fresh FromAnalysisInfo.
            1 -> ArticleWaterFallViewHolder.createWithLongClick(parent, browsePhotoListener, moreListener, null)
            5 -> BlankWaterFallViewHolder.createWithLongClick(parent, browsePhotoListener, moreListener, null)
            2 -> BlankWaterFallViewHolder.createWithLongClick(parent, browsePhotoListener, moreListener, null)
            else -> NoteWaterFallViewHolder.createWithoutLongClick(parent, browsePhotoListener, moreListener, FromAnalysisInfo())

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind; any non-empty list, whatever it holds, only
        // rebinds the favorite state of infos[position].
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            (holder as BaseWaterFallViewHolder).bindFavoriteState(infos[position])
        }
    }
}
