/*
 * Builds an ordered list of section view types from a designer's hot-content entity, user info and
 * evaluation type, and renders one RecyclerView row per entry. bindContent stores the three
 * inputs, rebuilds itemTypes through refreshItemTypes and buildItemTypes, then redraws the whole
 * list. getItemViewType and getDataCount read itemTypes directly. onCreateDataViewHolder maps each
 * type to a holder, and onBindViewHolder picks what to bind from the holder's class, handing it
 * the matching part of personHotContent. The bound daily holder is kept so that refreshDailyItem
 * can later refresh that holder's inner list.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.entity.PersonHotContentEntity
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.databinding.ItemDesignerDailyLayoutBinding
import com.lorroro.m.databinding.ItemDesignerNoteLayoutBinding
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerDailyViewHolder
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerNoteViewHolder
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerOrganizationViewHolder
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerTeamViewHolder
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerWorksViewHolder
import com.lorroro.m.ui.viewHolder.CertifiedDesignerViewHolder
import com.lorroro.m.ui.viewHolder.DesginerPersonalLiveContainerViewHolder
import com.lorroro.m.ui.viewHolder.UserCenterDesignerEvaluateNewViewHolder
import com.lorroro.m.ui.viewHolder.UserCenterEmblemViewHolder

class UserCenterByDesignerProductionAdapter(
    context: Context?,
    private val userClickListener: View.OnClickListener,
    private val moreDesignerMemberClickListener: View.OnClickListener,
    private val articleClickListener: View.OnClickListener,
    private val moreArticleClickListener: View.OnClickListener,
    private val evaluateClickListener: View.OnClickListener,
    private val moreEvaluationClickListener: View.OnClickListener,
    private val editEvaluationClickListener: View.OnClickListener,
    private val liveClickListener: View.OnClickListener,
    private val moreLiveClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {
    companion object {
        const val TYPE_WORKS = 1
        const val TYPE_TEAM = 2
        const val TYPE_LIVE = 3
        const val TYPE_EVALUATE = 4
        const val TYPE_ORGANIZATION = 5
        const val TYPE_EMBLEM = 6
        const val TYPE_SERVICE = 7
        const val TYPE_WEB = 8
        const val TYPE_NOTE = 9
        const val TYPE_DAILY = 10
    }

    /**
     * These three inputs are replaced together in bindContent, and the row list is rebuilt from
     * them.
     */
    private var personHotContent: PersonHotContentEntity? = null
    private var userInfo: HZUserInfo? = null
    private var evaluateType: EvaluateType? = null
    /**
     * Holds the daily holder from its most recent bind, and stays null until a daily row has been
     * bound with non-null designer_daily.
     */
    private var dailyViewHolder : DesignerDailyViewHolder?=null
    /**
     * Holds one view type per row, in display order; its size is the data count.
     */
    private val itemTypes = mutableListOf<Int>()

    /**
     * Appends rows in a fixed order: works, evaluate, note, daily, live, then service. Each
     * appears at most once because refreshItemTypes clears the list first.
     */
    private fun buildItemTypes() {

        personHotContent?.run {
            designerWorks?.run {
                // Works is added when total_article is positive, or else when the list has
                // entries. For example, total 0 with 3 entries adds it, while total 0 with an
                // empty list skips it.
                if (this@run.total_article > 0) {
                    itemTypes.add(TYPE_WORKS)
                } else {
                    if (this@run.list.size > 0) {
                        itemTypes.add(TYPE_WORKS)
                    }
                }
            }

            // The evaluation row exists only for the DECORATION_COMPANY evaluation type.
            if (evaluateType == EvaluateType.DECORATION_COMPANY) {
                itemTypes.add(TYPE_EVALUATE)
            }

            if (!designer_note.isNullOrEmpty()) {
                itemTypes.add(TYPE_NOTE)
            }

            // The daily row is added whenever the daily object exists, even if it holds no
            // entries.
            if (designer_daily != null) {
                itemTypes.add(TYPE_DAILY)
            }

            // 设计师正在直播类型
            if (designer_live_info != null && designer_live_info.size > 0) {
                itemTypes.add(TYPE_LIVE)
            }

            // TYPE_SERVICE has no branch of its own in onCreateDataViewHolder, so it gets the
            // fallback holder, and onBindViewHolder binds nothing to it.
            if (HZUserInfo.isDesigner(userInfo)) {
                itemTypes.add(TYPE_SERVICE)
            }
        }
    }

    private fun refreshItemTypes() {
        // Clearing first prevents a second bindContent from duplicating rows. Null content leaves
        // zero rows.
        itemTypes.clear()

        if (personHotContent == null) {
            return
        }

        buildItemTypes()
    }
    /**
     * Refreshes only the daily holder's inner listAdapter, not this adapter. It does nothing for
     * other types or before a daily row is bound. A position above 0 updates that one inner item,
     * while 0 or below redraws the inner list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshDailyItem(viewType: Int, position: Int){
        when(viewType){
            TYPE_DAILY->{
                dailyViewHolder?.apply {
                    if(position>0){
                        listAdapter?.notifyItemChanged(position)
                    } else {
                        listAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * This is the entry point for new data. The rows are rebuilt before the notify call, so the
     * count and view types that RecyclerView re-reads match the new content.
     */
    fun bindContent(content: PersonHotContentEntity?, info: HZUserInfo?, type: EvaluateType?) {
        personHotContent = content
        userInfo = info
        evaluateType = type

        refreshItemTypes()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Indexes itemTypes directly, so the position must lie within 0 until getDataCount().
        return itemTypes[position]
    }

    override fun getDataCount(): Int {
        return itemTypes.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_WORKS -> {
                DesignerWorksViewHolder.create(parent, articleClickListener, moreArticleClickListener)
            }
            TYPE_LIVE -> {
                DesginerPersonalLiveContainerViewHolder.create(parent, liveClickListener, moreLiveClickListener)
            }
            TYPE_NOTE->{
                val binding  = ItemDesignerNoteLayoutBinding.inflate(inflater,parent,false)
                DesignerNoteViewHolder(binding)
            }
            TYPE_DAILY->{
                val binding = ItemDesignerDailyLayoutBinding.inflate(inflater,parent,false)
                DesignerDailyViewHolder(binding)
            }
            TYPE_EVALUATE -> {
                // A null evaluateType falls back to DECORATION_COMPANY.
                return UserCenterDesignerEvaluateNewViewHolder.create(parent, evaluateClickListener, moreEvaluationClickListener, editEvaluationClickListener, evaluateType
                        ?: EvaluateType.DECORATION_COMPANY)
            }
            else -> {
                // Every type without its own branch, including TYPE_SERVICE, gets this holder.
                CertifiedDesignerViewHolder.create(parent)
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Data rows exist only after a rebuild with non-null personHotContent, because
        // refreshItemTypes yields none otherwise. The !! calls rely on that.
        if (holder is UserCenterEmblemViewHolder) {
            holder.bindEmblems(personHotContent!!.emblem_data, userInfo!!.type, userInfo!!.uid)
        } else if (holder is DesignerTeamViewHolder) {
            holder.bindUsers(personHotContent!!.teamInfo)
        } else if (holder is DesignerOrganizationViewHolder) {
            holder.bind(personHotContent!!.companyInfo)
        } else if (holder is DesignerWorksViewHolder) {
            holder.bind(personHotContent!!.designerWorks, userInfo)
        } else if (holder is UserCenterDesignerEvaluateNewViewHolder) {
            holder.bindEvaluations(userInfo, personHotContent!!.user_evaluation)
        } else if (holder is DesginerPersonalLiveContainerViewHolder) {
            holder.bindLiveInfos(personHotContent!!.designer_live_info)
        }else if(holder is DesignerDailyViewHolder){
            // The daily holder is cached and initialised only when designer_daily is non-null, and
            // it receives its adapter position.
            personHotContent?.designer_daily?.run{
                dailyViewHolder = holder
                holder.initViewHolder(this,position)
            }
        }else if(holder is DesignerNoteViewHolder){
            personHotContent?.designer_note?.run {
                holder.bind(this)
            }
        }
    }
}
