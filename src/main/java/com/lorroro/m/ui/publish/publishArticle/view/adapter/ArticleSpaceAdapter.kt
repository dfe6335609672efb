/*
 * Shows the spaces of an article as a header row, one row per PhotoInfo and a footer row, with a
 * different row layout for spaces that have no pictures. getItemViewType picks the layout from
 * each space's image_list, and onCreateDataViewHolder builds the matching holder and hands it the
 * edit and add listeners. The footer receives the space-level edit and add listeners. The drag and
 * swipe callbacks are accepted but leave the data unchanged.
 */
package com.lorroro.m.ui.publish.publishArticle.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.PhotoInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback
import com.lorroro.m.ui.publish.publishArticle.view.viewHolder.ArticleBottomViewHolder
import com.lorroro.m.ui.publish.publishArticle.view.viewHolder.ArticleHeadViewHolder
import com.lorroro.m.ui.publish.publishArticle.view.viewHolder.ArticleSpaceNullViewHolder
import com.lorroro.m.ui.publish.publishArticle.view.viewHolder.ArticleSpaceViewHolder

class ArticleSpaceAdapter(
    ctx: Context,
    notes: List<PhotoInfo>,
    editClickListener: View.OnClickListener,
    addClickListener: View.OnClickListener,
    editSpaceClickListener: View.OnClickListener,
    addSpaceClickListener: View.OnClickListener
) :
    BaseMultipleItemAdapter(ctx), SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    var context: Context
    /**
     * Read-only here: showing different spaces means assigning a new list and refreshing the
     * adapter.
     */
    var photos: List<PhotoInfo>
    var editSpaceClickListener: View.OnClickListener
    var addSpaceClickListener: View.OnClickListener
    var editClickListener: View.OnClickListener
    var addClickListener: View.OnClickListener


    override fun getItemViewType(position: Int): Int {
        // 9799 is the base adapter's type for data items
        return if (super.getItemViewType(position) == 9799) {
            // Header offset maps the position to a photos index. For example, position 1 is
            // photos[0], and if its image_list is null or empty the row uses TYPE_SPACE_NULL.
            val pictures = photos[position - headerCount].image_list
            if (pictures == null || pictures.isEmpty()) TYPE_SPACE_NULL else TYPE_SPACE
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getDataCount(): Int {
        return photos.size
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SPACE -> ArticleSpaceViewHolder.create(
                group,
                editClickListener,
                addClickListener
            )
            TYPE_SPACE_NULL -> ArticleSpaceNullViewHolder.create(
                group,
                editClickListener
            )
            else -> ArticleSpaceNullViewHolder.create(
                group,
                editClickListener
            )
        }
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ArticleBottomViewHolder.create(group, editSpaceClickListener, addSpaceClickListener)
    }

    override fun onCreateHeaderViewHolder(
        group: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ArticleHeadViewHolder.create(group)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleHeadViewHolder -> {
                // The header holder is cleared rather than filled with data.
                holder.unbind()
            }
            is ArticleSpaceViewHolder -> {
                // Both data holders receive the space and its list index, not its adapter
                // position.
                holder.bind(photos[position - headerCount], position - headerCount)
            }
            is ArticleSpaceNullViewHolder -> {
                holder.bind(photos[position - headerCount], position - headerCount)
            }
        }
    }


    override fun onItemSwiped(position: Int) {
    }

    /**
     * Moves are not applied to photos, so dragging changes nothing.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {

    }


    companion object {
        const val TYPE_SPACE_NULL = 0
        const val TYPE_SPACE = 1

    }

    /**
     * With one header and one footer, n spaces give n + 2 rows: the header at 0, spaces at 1..n
     * and the footer at n + 1.
     */
    init {
        context = ctx
        headerCount = 1
        footerCount = 1
        this.photos = notes
        this.editClickListener = editClickListener
        this.addClickListener = addClickListener
        this.editSpaceClickListener = editSpaceClickListener
        this.addSpaceClickListener = addSpaceClickListener
    }
}
