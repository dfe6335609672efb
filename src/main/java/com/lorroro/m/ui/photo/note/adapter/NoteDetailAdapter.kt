/*
 * Feeds a staggered-grid RecyclerView from one flat list of NoteBottomInfoEntity rows: section
 * titles, comment rows, an invalidation row and waterfall content cards, followed by a single
 * loading or empty footer. Comment events change that list in place and send narrow notify calls,
 * and the comment title row's count is kept in step with adds and deletes. A row's view type comes
 * from its entity type, or for content rows from the content's own type. Each view type is mapped
 * to a holder whose clicks go to the ListenerBuilder callbacks. Binding gives most rows the full
 * width and lets only the waterfall cards share columns.
 */
package com.lorroro.m.ui.photo.note.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.CommentInfo
import com.entity.FromAnalysisInfo
import com.entity.NoteBottomInfoEntity
import com.entity.PhotoListInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfallRankingLayoutBinding
import com.lorroro.m.event.CommentSubmitEvent
import com.lorroro.m.event.CommentType
import com.lorroro.m.ui.comment.viewholder.CommentHolder
import com.lorroro.m.ui.comment.viewholder.DetailCommentsTitleViewHolder
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.CategoryWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.CommentBottomInvalidationViewHolder
import com.lorroro.m.ui.viewHolder.DesignerWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.NewIdeaBookWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.StoreWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallRankingViewHolder
import listener.ListenerBuilder

/**
 * The adapter keeps the ArrayList it is given and changes that same object, so the caller sees
 * every insert, move and remove. A null list makes every change a no-op and the data count zero.
 */
class NoteDetailAdapter(
    context: Context?, private val items: ArrayList<NoteBottomInfoEntity>?,
    private var photoListInfo: PhotoListInfo?,
    listenerBuilder: ListenerBuilder.() -> Unit
) : BaseMultipleItemAdapter(context) {

    /**
     * The builder lambda is applied once to a fresh ListenerBuilder. Holders call callbacks
     * through ?.invoke, so any callback left unset is skipped.
     */
    val listeners = ListenerBuilder().also(listenerBuilder)
    /**
     * Read only when the footer is bound. setBottomLoading flips it and rebinds the last row.
     */
    private var isBottomLoading = false
    private val holderCounts = ArrayMap<Int, ItemCounts>()

    companion object {
        // item type static
        const val TYPE_RELA_PHOTO_TITLE = 8
        const val TYPE_CONTENT = 9
        const val TYPE_COMMENT_TITLE = 10
        const val TYPE_COMMENT = 11
        const val TYPE_INVALIDATION = 12

    }

    /**
     * With no header rows, the binding code can index items with the raw adapter position. The
     * single footer sits after every data row.
     */
    init {
        headerCount = 0
        footerCount = 1
    }

    /**
     * Returns -1 both for a null list and for a list with no comment rows. New top-level comments
     * and newly pinned comments are placed at this index.
     */
    private fun indexOfFirstComment(): Int {
        return items?.indexOfFirst { it.type == TYPE_COMMENT } ?: -1
    }

    /**
     * Only TYPE_COMMENT rows are searched, not the replies kept in their child lists, so a reply's
     * id gives -1.
     */
    private fun indexOfComment(commentId: String?): Int {
        return items?.indexOfFirst {
            val commentInfo = it.commentInfo
            it.type == TYPE_COMMENT && commentInfo != null && commentInfo.comment.id == commentId
        } ?: -1
    }

    /**
     * A comment without replay_info goes in front of the current first comment row, and nothing is
     * inserted if there is no comment row yet. A reply is added to the first row whose comment id
     * equals the replied-to id. If no such row exists, the reply is dropped.
     */
    private fun insertComment(info: CommentInfo) {
        if (info.replay_info == null) {
            val i = indexOfFirstComment()
            if (i != -1) {
                items?.add(i, NoteBottomInfoEntity(TYPE_COMMENT, info))
                notifyItemInserted(i)
            }
        } else {
            val entries = items ?: return
            entries.forEachIndexed { index, entity ->
                val commentInfo = entity.commentInfo
                if(entity.type == TYPE_COMMENT && commentInfo != null && entity.commentInfo?.comment?.id == info.replay_info.comment.id) {
                    val child = commentInfo.child
                    if (child != null) {
                        // Replies are prepended to the child list. For example, a parent with
                        // total 3 becomes total 4, with the new reply shown first.
                        child.list.add(0, info)
                        commentInfo.child.total++
                    } else {
                        // A parent with no child list gets a new one holding just this reply, with
                        // total 1.
                        val list = ArrayList<CommentInfo>()
                        list.add(info)
                        commentInfo.child = CommentInfo.ChildCommentInfo(list, 1)
                    }
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /**
     * Changes the title count by one and then calls setCommentCount, which does the notify. If
     * there is no title row, nothing changes.
     */
    private fun updateCommentCount(isAdd: Boolean) {
        val titleEntity = items?.firstOrNull { it.type == TYPE_COMMENT_TITLE }
        titleEntity?.let {
            it.count = if (isAdd) it.count + 1 else it.count - 1
            setCommentCount(it.count)
        }
    }

    /**
     * Writes the count into the first TYPE_COMMENT_TITLE row and rebinds only that row.
     */
    fun setCommentCount(count: Int) {
        val entries = items ?: return
        val titleEntity = entries.firstOrNull { it.type == TYPE_COMMENT_TITLE }
        titleEntity?.let {
            it.count = count
            notifyItemChanged(entries.indexOf(titleEntity))
        }
    }

    /**
     * A null event is ignored. Add and Delete also change the title count, while Top, UnTop and
     * the like events leave it as it is.
     */
    fun handleCommentEvent(event: CommentSubmitEvent?) {
        event ?: return
        when (event.type) {
            CommentType.Add -> {
                insertComment(event.info)
                updateCommentCount(true)
            }
            CommentType.Top -> topComment(event.info.comment.id)
            CommentType.UnTop -> untopComment(event.info.comment.id)
            CommentType.Delete -> {
                removeComment(event.info.comment.id)
                updateCommentCount(false)
            }
            CommentType.Like, CommentType.UnLike -> updateLike(event.info.comment.id, event.type == CommentType.Like)
        }
    }

    /**
     * Matches any row whose commentInfo carries the id, stops at the first match and reports
     * whether one was found. The count moves by one each way without checking the previous state.
     * For example, is_like 0 with like_num 5 becomes 1 and 6 after a Like.
     */
    fun updateLike(commentId: String?, isLike: Boolean): Boolean {
        val entries = items ?: return false
        entries.forEachIndexed { index, entity ->
            if (entity.commentInfo?.comment?.id == commentId) {
                entity.commentInfo?.comment?.run comment@{
                    is_like = if (isLike) 1 else 0
                    like_num += if (isLike) 1 else -1
                }
                notifyItemChanged(index)
                return true
            }
        }
        return false
    }

    /**
     * Removes only a top-level comment row. Unknown ids and reply ids are ignored.
     */
    fun removeComment(commentId: String) {
        val i = indexOfComment(commentId)
        if (i == -1) {
            return
        }
        items?.removeAt(i)
        notifyItemRemoved(i)
    }

    /**
     * The entity is passed as a payload, so the partial bind path rebinds just the comment instead
     * of running the full bind.
     */
    fun untopComment(commentId: String) {
        val i = indexOfComment(commentId)
        if (i == -1) {
            return
        }
        items?.get(i)?.let {
            it.commentInfo?.comment?.is_top = 0
            notifyItemChanged(i, it)
        }
    }

    /**
     * The entity's own type is used only when the base class reports 9799 for the position.
     * Content rows take their content's type instead, and a missing entity or content gives 9899.
     */
    override fun getItemViewType(position: Int): Int {
        if (super.getItemViewType(position) == 9799) {
            val entity: NoteBottomInfoEntity? = items?.get(position)
            return if (entity == null || entity.type != TYPE_CONTENT) {
                entity?.type ?: 9899
            } else {
                entity.contentInfo?.type ?: 9899
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Example: with [title, c1 pinned, c2, c3], pinning c3 (i=3) unpins c1 at index 1. c3 is then
     * removed and inserted at the first comment index 1, giving [title, c3, c1, c2]. The range
     * change covers positions 1 to 3, every row whose content moved.
     */
    fun topComment(commentId: String) {
        val i = indexOfComment(commentId)
        if (i == -1) {
            return
        }

        // 找到原先的置顶评论并取消置顶
        val topIndex = items?.indexOfFirst { it.commentInfo?.comment?.is_top == 1 } ?: -1
        if (topIndex != -1) {
            items?.get(topIndex)?.commentInfo?.comment?.is_top = 0
            notifyItemChanged(topIndex)
        }

        // 移动评论到顶部
        val entity = items?.removeAt(i)
        if (entity != null) {
            entity.commentInfo?.comment?.is_top = 1
            val i2 = indexOfFirstComment()
            if (i2 != -1) {
                items?.add(i2, entity)
                notifyItemRangeChanged(i2, i - i2 + 1)
            } else {
                // no other comment left, so it stays where it was
                items?.add(i, entity)
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Rebinds every row from position 1 through the footer, leaving position 0 as it is, and does
     * nothing when only the footer exists.
     */
    fun refreshContent() {
        if (itemCount > 1) {
            notifyItemRangeChanged(1, itemCount - 1)
        }
    }

    /**
     * The footer is always the last position, so only that row is redrawn.
     */
    fun setBottomLoading(loading: Boolean) {
        isBottomLoading = loading
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Holders of type 0 read photoListInfo when they are created, so the new photo id reaches only
     * holders created after this call.
     */
    fun setPhotoListInfo(photoInfo: PhotoListInfo) {
        this.photoListInfo = photoInfo
        headerCount = 0
    }

    /**
     * Counts data rows only; the footer is added on top of this.
     */
    override fun getDataCount(): Int {
        return items?.size ?: 0
    }

    fun refreshContentItem(position: Int, tag: String?) {
        val counts = holderCounts[TYPE_CONTENT]
        notifyItemChanged(position + (counts?.itemCount ?: 0))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row starts full width, and only the waterfall card branches below turn that off so
        // cards share columns. Views are assumed to be laid out by a StaggeredGridLayoutManager.
        val staggeredParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        staggeredParams.isFullSpan = true
        when(holder) {
            is NoteWaterFallViewHolder -> {
                staggeredParams.isFullSpan = false
                holder.bindContent(items!![position].contentInfo, headerCount, position, false)
            }
            is BaseWaterFallViewHolder -> {
                staggeredParams.isFullSpan = false
                holder.bindContent(items!![position].contentInfo, headerCount, position, false)
            }
            is NewIdeaBookWaterFallViewHolder -> {
                staggeredParams.isFullSpan = false
                holder.bind(items!![position].contentInfo, headerCount, position, true)
            }
            is BrandWaterFallViewHolder -> {
                staggeredParams.isFullSpan = false
                holder.bindItem(items!![position].contentInfo, position)
            }
            is StoreWaterFallViewHolder -> {
                staggeredParams.isFullSpan = false
                holder.bindContent(items!![position].contentInfo, position)
            }
            is CategoryWaterFallViewHolder -> {
                staggeredParams.isFullSpan = false
                holder.bindItem(items!![position].contentInfo, position)
            }
            is DesignerWaterFallViewHolder -> {
                staggeredParams.isFullSpan = false
                holder.bindContent(items!![position].contentInfo, position)
            }
            is WaterFallRankingViewHolder -> {
                staggeredParams.isFullSpan = false
                holder.bindRankingContent(position, items!![position].contentInfo!!)
            }
            is MallGoodsListNewViewHolder -> {
                staggeredParams.isFullSpan = false
                holder.bindContent(items!![position].contentInfo!!, position)
            }
            is DetailCommentsTitleViewHolder -> holder.bindTitle(items!![position].count, items!![position].tips)
            is CommentHolder -> {
                holder.bindComment(items!![position].commentInfo!!)
            }
            is CommentBottomInvalidationViewHolder -> {
                holder.bindPadding(6)
                holder.bindDescription(items!![position].count) {
                    listeners.onInvalidationClick?.invoke(it)
                }
            }
            is BottomViewHolder -> {
                // The footer shows a spinner while loading. Otherwise it shows the normal end
                // state when any row exists, or the empty-comments state for an empty list.
                if (isBottomLoading) {
                    holder.showLoading()
                } else {
                    if (items!!.size > 0) {
                        holder.showNormalTime()
                    } else {
                        holder.showCommentEmpty()
                    }
                }
            }
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    /**
     * Titles, comments and the invalidation row use fixed layouts. The numbered content types get
     * their own waterfall holders, and any other type falls through to
     * BaseWaterFallViewHolder.createByType.
     */
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_RELA_PHOTO_TITLE -> RelaPhotoTitleViewHolder(inflater.inflate(R.layout.item_rela_photo_title, parent, false))
            TYPE_COMMENT_TITLE -> DetailCommentsTitleViewHolder(
                inflater.inflate(R.layout.item_note_detail_comment_title, parent, false),
                View.OnClickListener {
                    listeners.onCommentClick?.invoke(null)
                }
            )
            TYPE_COMMENT -> CommentHolder(parent)
            TYPE_INVALIDATION -> CommentBottomInvalidationViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_footer_invalidation_comment, parent, false)
            )
            // The analysis info is built when the holder is created, using the current photo id or
            // an empty string when there is no photo.
            0 -> NoteWaterFallViewHolder.createWithoutLongClick(parent, { listeners.onContentClick?.invoke(it) }, {
                listeners.onContentActionClick?.invoke(it)
            }, FromAnalysisInfo().apply {
                act_from = "relate_goods"
                act_params.put("pid", photoListInfo?.photo_info?.id ?: "")
            })
            1300 -> WaterFallRankingViewHolder(ItemWaterfallRankingLayoutBinding.inflate(inflater, parent, false), View.OnClickListener { listeners.onContentClick?.invoke(it) })
            1204 -> CategoryWaterFallViewHolder.create(parent) { listeners.onCategoryClick?.invoke(it) }
            1203 -> BrandWaterFallViewHolder.create(parent) { listeners.onBrandClick?.invoke(it) }
            1202 -> MallGoodsListNewViewHolder.create(parent, 3, { listeners.onGoodsClick?.invoke(it) }, { listeners.onGoodsActionClick?.invoke(it) })
            1208 -> DesignerWaterFallViewHolder.create(parent, { listeners.onDesignerClick?.invoke(it) }, null)
            1500 -> StoreWaterFallViewHolder.create(parent, { listeners.onStoreClick?.invoke(it) })
            1019 -> NewIdeaBookWaterFallViewHolder.create(parent, { listeners.onContentClick?.invoke(it) })
            else -> BaseWaterFallViewHolder.createByType(viewType, parent,
                {
                    listeners.onContentClick?.invoke(it)
                },
                {
                    listeners.onContentActionClick?.invoke(it)
                }, null, null)
        }
    }

    /**
     * An empty payload list means a full bind. With payloads, waterfall cards refresh only their
     * favorite state and comments rebind their comment, while every other holder falls back to the
     * full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        when(holder) {
            is BaseWaterFallViewHolder -> {
                holder.bindFavoriteState(items!![position].contentInfo!!)
            }
            is CommentHolder -> {
                holder.bindComment(items!![position].commentInfo!!)
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    /**
     * headerCount is 0, so no header holder is ever requested.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Plain holder for the related-photo title row. No bind branch matches it, so it keeps the
     * full-width span set at the start of binding.
     */
    class RelaPhotoTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class ItemCounts {
        var itemCount: Int = 0
        var headerCount: Int = 0
    }
}
