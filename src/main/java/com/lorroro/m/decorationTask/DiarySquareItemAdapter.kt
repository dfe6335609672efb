/*
 * RecyclerView adapter for one stage's feed, with data rows from mDataList, no header row and a
 * footer row driven by bottomState. Type 0 rows get a note card wired to the given click
 * listeners, and any other type gets a placeholder collapsed to zero size. A bind with payloads
 * only refreshes note cards. A full bind sets the footer's state, or gives a data row its top
 * padding and divider.
 */
package com.lorroro.m.decorationTask

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder

class DiarySquareItemAdapter(
        private val context: Context,
        //FEED流list
        private val mDataList: List<ContentInfo>,
        private val noteClickListener: View.OnClickListener?,
        private val likeClickListener: View.OnClickListener?,
        private val shareClickListener: View.OnClickListener?,
        private val commentClickListener: View.OnClickListener?,
        private val collectClickListener: View.OnClickListener?,
        private val followClickListener: View.OnClickListener?,
        private val moreClickListener: View.OnClickListener?,
        private val tagClickListener: View.OnClickListener?,
        private val userClickListener: View.OnClickListener?,
        private val imageClickListener: View.OnClickListener?,
        private val videoClickListener: View.OnClickListener?,
        private val reportClickListener: View.OnClickListener?,
        private val fromAnalysisInfo: FromAnalysisInfo
) : BaseMultipleItemAdapter(context) {
    /**
     * Holds 1dp converted to pixels and acts as the unit for the divider's height and margins. It
     * is computed on first use.
     */
    private val dividerHeight: Int by lazy { DisplayUtils.dipToPx(context, 1f) }//分割线宽度

    /**
     * No header view holder is ever created for this feed.
     */
    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int) = null

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): BottomViewHolder {
        return BottomViewHolder.create(group)
    }

    //已加载所有  1  加载中 0
    private var bottomState = 0

    fun setBottomState(bottomState: Int) {
        this.bottomState = bottomState
    }

    override fun getItemViewType(position: Int): Int {
        //数据项类型
        return if (super.getItemViewType(position) == 9799) {
            mDataList[position].type
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getDataCount(): Int {
        //脚加载栏总数为0 1
        footerCount = if (mDataList.isNullOrEmpty()) 0 else 1
        //Feed总数
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind. With payloads, only note cards refresh their
        // binding, and every other holder is left unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            //局部刷新UI
            when (holder) {
                is NewFeedsNoteViewHolder -> {
                    holder.refreshBinding(mDataList[position - headerCount])
                }
            }
        }
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val result: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_feed_note, group, false)//绑定布局
                // Listeners are passed by position, with null filling the slots this feed does not
                // use.
                result = NewFeedsNoteViewHolder(view,
                        noteClickListener,//去详情页面
                        likeClickListener//点赞
                        , commentClickListener//评论
                        , shareClickListener//转发
                        , followClickListener// 关注
                        , collectClickListener//收藏
                        , reportClickListener // 隐藏
                        , moreClickListener, null
                        , null,
                        tagClickListener//更多标签
                        , userClickListener//用户跳转
                        , imageClickListener//点击大图
                        , null
                        , videoClickListener //播放暂停Live
                        , null
                        , 6
                        , fromAnalysisInfo//统计用数据
                        , "diary_square") //tag的名称代号
            }
            else -> {
                val view = inflater.inflate(R.layout.adapter_goods_titles, group, false)
                // Any type other than 0 gets a holder that collapses to zero width and height, so
                // unsupported content takes up no space.
                result = ContentViewHolder(view)
            }
        }
        return result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BottomViewHolder) {
            // The end message replaces the holder's normal time text.
            if (bottomState == 1) {
                holder.showNormalTimeOnly()
                holder.normalTimeText.text = "我也是有底线的哦～去其他阶段看看吧！"
            } else {
                holder.showLoadingAnimation()
            }
        } else {
            //FeedUI设置
            val itemView = holder.itemView
            // The 15dp top padding is reapplied on every bind, while the left, right and bottom
            // padding stay as they are.
            itemView.setPadding(itemView.paddingLeft, DisplayUtils.dipToPx(itemView.context, 15f), itemView.paddingRight, itemView.paddingBottom)
            when (holder) {
                is NewFeedsNoteViewHolder -> {
                    holder.bind(mDataList[position - headerCount], position - headerCount)
                    holder.binding.tvLine.visibility = View.VISIBLE
                    val layoutParams = holder.binding.tvLine.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.height = dividerHeight
                    // Margins are multiples of the 1dp unit: 20dp on each side and 10dp on top. At
                    // a density of 3, dividerHeight is 3px, which gives 60px side margins and a
                    // 30px top margin.
                    layoutParams.setMargins(dividerHeight * 20, dividerHeight * 10, dividerHeight * 20, 0)
                    holder.binding.tvLine.layoutParams = layoutParams
                    holder.binding.tvLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5))
                }
            }
        }
    }

    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // This changes the layout params the view received when it was inflated against its
            // parent, then sets them back on the view.
            val layoutParams = itemView.layoutParams
            layoutParams.width = 0
            layoutParams.height = 0
            itemView.layoutParams = layoutParams
        }
    }
}
