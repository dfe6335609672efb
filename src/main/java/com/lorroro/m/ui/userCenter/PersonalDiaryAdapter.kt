/*
 * Feeds a RecyclerView with ContentInfo items through BaseMultipleItemAdapter, which sorts
 * positions into header, content and footer rows. Content items of type 0 become
 * NewFeedsNoteViewHolder cards wired to the click listeners passed in. Any other type falls back
 * to a plain ContentViewHolder. One footer row is added only when there is content, and its text
 * follows the state set through setFooterState. Every bind also hands the item's statSign to
 * StatSignBinder.
 */
package com.lorroro.m.ui.userCenter

import android.content.Context
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder

class PersonalDiaryAdapter(context: Context?,  //--------- 数据 -----------
                           private val contentList: ArrayList<ContentInfo>?,  //--------- 事件 -----------
                           private val userClickListener: OnClickListener, extraClickListener: OnClickListener?, private val likeClickListener: OnClickListener,
                           private val collectToIdeaBookClickListener: OnClickListener,
                           private val openCommentDetailClickListener: OnClickListener, private val shareClickListener: OnClickListener, private val openPhotoDetailClickListener: OnClickListener, private val openTagSearchClickListener: OnClickListener
, private val seeMoreTextListener: OnClickListener, private val openMiddlePageListener: OnClickListener, private val onCheckWikiListener: OnClickListener, private val onMoreClickListener: OnClickListener, fromAnalysisInfo: FromAnalysisInfo) : BaseMultipleItemAdapter(context) {
    /**
     * 0 selects the END footer text; any other value selects the no-more text.
     */
    private var footerState = 0
    private val fromAnalysisInfo: FromAnalysisInfo
    private val fromPage = "userDetail"
    /**
     * Optional listener handed to each note card; it stays null when no extra listener is given.
     */
    private var extraClickListener: OnClickListener? = null
    fun setFooterState(state:Int){
        footerState = state
    }

    init {
        if (extraClickListener != null) {
            this.extraClickListener = extraClickListener
        }
        this.fromAnalysisInfo = fromAnalysisInfo
    }


    override fun createBottomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.creatBottomViewHolder(parent)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                NewFeedsNoteViewHolder(layoutInflater.inflate(R.layout.item_home_qa_answer_layout, parent, false), userClickListener,extraClickListener, collectToIdeaBookClickListener,
                         likeClickListener, shareClickListener, openCommentDetailClickListener, openPhotoDetailClickListener, null,
                         openTagSearchClickListener, null,null, seeMoreTextListener, openMiddlePageListener, null, onMoreClickListener, null, onCheckWikiListener, null,
                        2, fromAnalysisInfo, fromPage)
            }
            else ->{
                ContentViewHolder(layoutInflater.inflate(R.layout.item_home_qa_common_diary, parent, false))
            }

        }
    }

    /**
     * This list never shows a loading row.
     */
    override fun createLoadingViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun getItemCount(): Int {
        // Recomputed on each count query. For example, with headerCount 0, three items give four
        // rows and an empty list gives zero, so the footer never shows alone.
        footerCount = if (contentCount > 0) 1 else 0
        return headerCount + contentCount + footerCount
    }

    override fun getContentCount(): Int {
        return contentList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // For positions where the base adapter reports 9799, the item's own type is used, and
        // createItemViewHolder picks the holder from it. The position indexes contentList
        // directly, so content must start at position 0.
        return if (super.getItemViewType(position) == 9799) {
            contentList!![position].type
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // Without payloads a full bind runs; with payloads only note cards refresh through
        // updateData, and other holders stay as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is NewFeedsNoteViewHolder){
                holder.updateData(contentList!![position])
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Every row, the footer included, gets 15dp of top padding, replacing whatever top padding
        // the layout had.
        view.setPadding(view.paddingLeft, DisplayUtils.dp2px(view.context, 15f), view.paddingRight, view.paddingBottom)
        if (holder is ContentViewHolder) {
            holder.bindContent(position)
        }
        else if (holder is NewFeedsNoteViewHolder) {
            holder.bindData(contentList!![position],position)
        } else if (holder is BottomViewHolder) {
            if (footerState== 0){
                holder.setBottomText("— · END · —")
            }else{
                holder.setBottomText("没有更多了~")
            }
        }
        // The bounds check keeps footer positions out of the list. For example, with three items
        // the footer at position 3 skips the stat binding.
        if (position >= 0 && position < contentList!!.size) {
            StatSignBinder.bind(contentList[position].statSign)
        }
    }

    /**
     * Placeholder row that shows only the item's type number. In init its text view is fixed at a
     * height of 500 pixels.
     */
    inner class ContentViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        private val contentText: TextView = view!!.findViewById(R.id.textContent)
        fun bindContent(position: Int) {
            val contentInfo = contentList!![position]
            contentText.text = contentInfo.type.toString() + ""
        }

        init {
            val layoutParams = contentText.layoutParams
            layoutParams.height = 500
            contentText.layoutParams = layoutParams
        }
    }
}
