/*
 * Backs a two-column staggered grid of saved content that ends in one full-width footer row.
 * getItemViewType swaps the base's data-row type for each item's own type, and
 * onCreateDataViewHolder turns that type back into a note holder (type 0) or a generic waterfall
 * holder. Before binding, onBindViewHolder copies the adapter's edit and collect flags onto each
 * item, so changing editMode or hideCollect shows only after the rows are rebound. The footer
 * doubles as the empty view, with its message chosen by the ideabook's book_type.
 */
package com.lorroro.m.ui.main.ideabook.ideaBookDetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.IdeaBookInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.lorroro.mobile.utils.setEditMode
import com.lorroro.mobile.utils.setShowCollect

class CollectionDetailAdapter(context: Context?, var mDatas: List<ContentInfo>,
                              var ideaBookInfo: IdeaBookInfo?,
                              var browsePhotoListener: View.OnClickListener,
                              var clickListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {

    var showCollect = true
    var editMode = false
    var hideCollect = false

    /**
     * With no header and one footer, the footer row follows the last data row, and positions count
     * from 0.
     */
    init {
        headerCount = 0
        footerCount = 1
    }

    override fun getDataCount(): Int {
        return mDatas.size
    }

    /**
     * Only the base value 9799 is replaced; any other value from the base passes through
     * unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        return when (super.getItemViewType(position)) {
            // data rows use the content's own type
            9799 -> mDatas[position - headerCount].type
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager, or it throws
        // ClassCastException. Holders are recycled, so full span is reset to false on every bind
        // and then set back to true only for the footer.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        layoutParams.isFullSpan = false
        val subPosition = position - headerCount
        when (holder) {
            //fill footer
            is BottomViewHolder -> {
                layoutParams.isFullSpan = true
                // The footer gets the data size so it can show the empty state when the list has
                // no items.
                holder.updateForSize(mDatas.size)
            }
            is NoteWaterFallViewHolder -> {
                val data = mDatas[position]//TODO 是否头部影响subPosition
                val photo = data.photo
                photo.editMode = editMode
                photo.showCollect = !hideCollect
                holder.bindContent(data, -1, subPosition, false)
            }
            is BaseWaterFallViewHolder -> {
                mDatas[position].apply {
                    setEditMode(this, editMode)
                    this@CollectionDetailAdapter.showCollect = !hideCollect
                    setShowCollect(this, this@CollectionDetailAdapter.showCollect)
                }
                holder.bindContent(mDatas[position], headerCount + 1, subPosition, false)
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bottomViewHolder = BottomViewHolder.create(parent)
        bottomViewHolder.showEmpty(R.mipmap.empty_photo,
                parent.context.getString(if (ideaBookInfo?.book_type == 1) R.string.my_collection_is_empty else R.string.ideabook_is_empty))
        return bottomViewHolder
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gets a note holder without long-click handling; every other type is passed on to
        // let the base holder choose its layout.
        return if (viewType == 0) {
            NoteWaterFallViewHolder.createWithoutLongClick(parent, browsePhotoListener, clickListener, FromAnalysisInfo())
        } else BaseWaterFallViewHolder.create(viewType, parent, browsePhotoListener, clickListener, null)
    }

    /**
     * Subtracts from the book's count, reading a null count as 0: a count of 10 with
     * adjustCount(3) becomes 7, and a negative argument raises the count. It does nothing when
     * ideaBookInfo is null.
     */
    fun adjustCount(count: Int) {
        if (ideaBookInfo != null) {
            ideaBookInfo?.count = (ideaBookInfo?.count ?: 0) - count
        }
    }
}
