/*
 * Shows a user's content list in a RecyclerView followed by a single footer row. Each data row's
 * own type chooses its holder: type 0 gets a NewFeedsNoteViewHolder wired to the click listeners
 * from the constructor, and any other type gets a plain title holder. Each full bind sets a 15dp
 * top padding, fills the holder and reports the item's statSign through AnalysisReporter. The
 * footer's text follows footerState, which updateFooterState sets from outside.
 */
package com.lorroro.m.ui.userCenter.personal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder
import analysis.AnalysisReporter

class PersonalDiaryAdapter(
    context: Context?,
    private val contentList: ArrayList<ContentInfo>?,
    private val userClickListener: View.OnClickListener,
    private val onNoteClickListener: View.OnClickListener?,
    private val likeClickListener: View.OnClickListener,
    private val collectToIdeaBookClickListener: View.OnClickListener,
    private val openCommentDetailClickListener: View.OnClickListener,
    private val shareClickListener: View.OnClickListener,
    private val openPhotoDetailClickListener: View.OnClickListener,
    private val openTagSearchClickListener: View.OnClickListener,
    private val seeMoreTextListener: View.OnClickListener,
    private val openMiddlePageListener: View.OnClickListener,
    private val onCheckWikiListener: View.OnClickListener,
    private val onMoreClickListener: View.OnClickListener,

    private val fromAnalysisInfo: FromAnalysisInfo

) : BaseMultipleItemAdapter(context) {


    private val styleType = 0


    override fun getItemCount(): Int {
        // The footer count is recomputed on every count query, so the footer exists only while the
        // list has items; for example, 3 items give headerCount + 3 + 1 rows.
        footerCount = if (dataCount > 0) 1 else 0
        return headerCount + dataCount + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        // items of the content list take the content's own type
        return if (super.getItemViewType(position) == 9799) {
            // The content type then picks the holder in onCreateDataViewHolder.
            contentList!![position].type
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getDataCount(): Int {
        // A null list counts as empty, which also removes the footer.
        return contentList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // With no payloads this falls back to a full bind; with payloads, only note holders get
        // bindPartial and other holders keep their current content.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is NewFeedsNoteViewHolder) {
                holder.bindPartial(contentList!![position])
            }

        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {

            // The argument order differs from the constructor's, with the collect listener before
            // the like listener; null fills the slots this adapter has no listener for.
            0 -> return NewFeedsNoteViewHolder(inflater.inflate(R.layout.item_feed_note, parent, false),
                    userClickListener,
                    onNoteClickListener,
                    collectToIdeaBookClickListener,
                    likeClickListener,
                    shareClickListener,
                    openCommentDetailClickListener,
                    null,
                    openPhotoDetailClickListener,
                    null,
                    null,
                    seeMoreTextListener,
                    openMiddlePageListener,
                 onMoreClickListener,
                    null,
                    onCheckWikiListener,
                    null,
                    7,
                    fromAnalysisInfo,sourcePage)

            else -> return ContentViewHolder(inflater.inflate(R.layout.adapter_goods_titles, parent, false))
        }
    }

    /**
     * 0 shows the END text; any other value shows the "no more" text.
     */
    private var footerState = 0

    /**
     * This only stores the value, so the footer text changes only when the footer row is bound
     * again.
     */
    fun updateFooterState(footerState: Int) {
        this.footerState = footerState
    }


    private val sourcePage = "userDetail"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // The top padding is overwritten on every bind for all row kinds, including the footer,
        // replacing the layout's own top padding.
        itemView.setPadding(itemView.paddingLeft, DisplayUtils.dipToPx(itemView.context, 15f), itemView.paddingRight, itemView.paddingBottom)
        if (holder is ContentViewHolder) {
            holder.bindContent(position)
        } else if (holder is NewFeedsNoteViewHolder) {
            holder.bind(contentList!![position], position)
        } else if (holder is BottomViewHolder) {
            if (footerState == 0) {
                holder.showText("— · END · —")
            } else {
                holder.showText("没有更多了~")
            }
        }

        //遍历内容 上报浏览
        if (position >= 0 && position < contentList!!.size)
            // The footer's position equals the list size, so it is never reported; each rebind of
            // a row, for example after scrolling back, reports it again.
            AnalysisReporter.reportStatSignClick(contentList[position].statSign)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // No header holder is ever created.
        return null
    }

    /**
     * Shows the item's numeric type as text in a title view with a fixed height.
     */
    inner class ContentViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

        var titleView: TextView? = null

        init {
            titleView = itemView.findViewById(R.id.tv_title)
            val layoutParams = titleView!!.layoutParams
            // The height is in raw pixels, not dp.
            layoutParams.height = 500
            titleView!!.layoutParams = layoutParams
        }

        fun bindContent(position: Int) {
            val contentInfo = contentList!![position]
            titleView!!.text = contentInfo.type.toString() + ""

        }
    }
}
