/*
 * Feeds a staggered-grid RecyclerView with a user's answer notes, or, when an empty hint is set,
 * with a full-width empty message followed by recommended topics. The base adapter reports data
 * rows as 9799. getItemViewType turns that into a note, empty or topic type,
 * onCreateDataViewHolder builds the matching holder, and onBindViewHolder binds it by holder
 * class. getDataCount refreshes headerCount2, which topic binding uses as its offset, and one
 * footer row ends the list.
 */
package com.lorroro.m.ui.homepage.me.answer

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.TopicListInfo
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter
import com.lorroro.m.R
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.DiscoveryTopicNewViewHolder
import com.lorroro.m.ui.viewHolder.EmptyViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder

class UserAnswerAdapter(
    context: Context?, private val rowsList: List<ContentInfo>,
    private val recommendList: List<TopicListInfo>, var onItemClickListener:View.OnClickListener,
    var onItemCollectListener:View.OnClickListener,private val fromAnalysisInfo: FromAnalysisInfo
) : BaseMultipleSwipeItemAdapter(context) {

    /**
     * A null or empty hint selects note mode; any text switches every data row to the
     * empty-message-plus-topics layout.
     */
    private var emptyHint: String? = null
    /**
     * Set to 1 when an empty hint is present and 0 otherwise; recomputed on each getDataCount call
     * and subtracted from positions to index recommendList.
     */
    var headerCount2: Int = 0

    init {
        footerCount = 1
    }

    fun setEmptyHint(emptyHint: String?) {
        this.emptyHint = emptyHint
    }

    override fun getItemViewType(position: Int): Int {
        val baseType = super.getItemViewType(position)
        var type = baseType
        // generic data row type reported by the base adapter
        if (baseType == 9799) {
            type = when {
                TextUtils.isEmpty(emptyHint) -> {
                    TYPE_NOTE
                }
                // With a hint, position 0 is the empty message and every later data row is a
                // topic, so rowsList is not shown in this mode.
                position == 0 -> {
                    TYPE_EMPTY
                }
                else -> {
                    TYPE_TOPIC
                }
            }
        }
        return type
    }


    override fun getDataCount(): Int {
        headerCount2 = if (TextUtils.isEmpty(emptyHint)) 0 else 1
        // Example: 3 rows, 2 topics and a hint give 3 + 2 + 1 = 6 data rows.
        return rowsList.size + recommendList.size + headerCount2
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): Nothing? {
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires a StaggeredGridLayoutManager; under any other layout manager this line
        // throws ClassCastException.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        when (holder) {
            is NoteWaterFallViewHolder -> {
                // Notes take one grid column, while the empty message and topics below span all
                // columns.
                layoutParams.isFullSpan = false
                holder.bindContent(rowsList[position],-1,position,false)
            }
            is EmptyViewHolder -> {
                layoutParams.isFullSpan = true
                holder.showEmpty(emptyHint, 4)
            }
            is DiscoveryTopicNewViewHolder -> {
                layoutParams.isFullSpan = true
                // Example: with a hint, position 1 binds recommendList[0]; the second argument
                // subtracts the base headerCount instead of headerCount2.
                holder.bindTopic(recommendList[position - headerCount2],position - headerCount)
            }
            is BottomViewHolder -> {
            }
        }
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        return BottomViewHolder.create(group)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val holder : RecyclerView.ViewHolder
        when(viewType) {
            TYPE_NOTE -> {
                holder = NoteWaterFallViewHolder.create(parent,onItemClickListener,onItemCollectListener,null,fromAnalysisInfo)
            }
            TYPE_TOPIC -> {
                val view = inflater.inflate(R.layout.discovery_card_topic_new, parent, false)
                holder = DiscoveryTopicNewViewHolder(view, false, fromAnalysisInfo)
            }

            TYPE_EMPTY -> {
                val view = inflater.inflate(R.layout.adapter_empty, parent, false)
                holder = EmptyViewHolder(view)
            }
            else -> return null
        }
        return holder
    }


    companion object {
        const val TYPE_TOPIC = 2
        const val TYPE_EMPTY = 3
        const val TYPE_NOTE = 1
    }


    override fun getSwipeLayoutResourceId(position: Int): Int {
        // Every position uses the same swipe layout id.
        return R.id.swlArticleOrDraft
    }


}
