/*
 * Shows a designer's content sections in a RecyclerView, with one row for each section that the
 * data supports. setData stores the content entity and the user info, then rebuilds the ordered
 * itemTypes list and redraws the list. getItemViewType and getContentItemCount read that list, and
 * onCreateContentViewHolder turns each type into its holder. onBindViewHolder chooses what to bind
 * by the holder's class, not by position, and no rows exist until setData has run.
 */
package com.lorroro.m.ui.userCenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.entity.PersonHotContentEntity
import com.lorroro.m.R
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.userCenter.viewHolder.DesignerOrganizationViewHolder
import com.lorroro.m.ui.userCenter.viewHolder.DesignerTeamViewHolder
import com.lorroro.m.ui.userCenter.viewHolder.DesignerWorksViewHolder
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

    /**
     * Row type ids only need to be distinct; the order of the rows comes from buildItemTypes, not
     * from these values.
     */
    companion object{
        private const val TYPE_ARTICLE = 0x01
        private const val TYPE_EMBLEM = 0x02
        private const val TYPE_DESIGNER_LIVE = 0x03
        private const val TYPE_DESIGNER_EVALUATION = 0x04
        private const val TYPE_DESIGNER_TEAM = 0x05
        private const val TYPE_DESIGNER_COMPANY = 0x06
        private const val TYPE_CERTIFIED_DESIGNER = 0x07
    }

    /**
     * Holds one entry per visible row, in display order, and is rebuilt from scratch on every
     * setData.
     */
    private val itemTypes = mutableListOf<Int>()
    private var contentData: PersonHotContentEntity? = null
    private var userInfo: HZUserInfo? = null

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Each type maps to one holder, and any unmatched value falls through to the certified
     * designer holder; with buildItemTypes, that value can only be TYPE_CERTIFIED_DESIGNER.
     */
    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ARTICLE -> DesignerWorksViewHolder.create(parent, articleClickListener, moreArticleClickListener)
            TYPE_EMBLEM -> {
                // The emblem holder receives the userInfo present when it is created, and bindData
                // passes the current type and uid again.
                val itemView = mLayoutInflater.inflate(R.layout.banner_item, parent, false)
                UserCenterEmblemViewHolder(itemView, userInfo)
            }
            TYPE_DESIGNER_LIVE -> DesginerPersonalLiveContainerViewHolder.create(parent, liveClickListener, moreLiveClickListener)
            TYPE_DESIGNER_EVALUATION -> UserCenterDesignerEvaluateNewViewHolder.create(parent, evaluateClickListener, moreEvaluationClickListener, editEvaluationClickListener)
            TYPE_DESIGNER_TEAM -> DesignerTeamViewHolder.create(parent, userClickListener, moreDesignerMemberClickListener)
            TYPE_DESIGNER_COMPANY -> DesignerOrganizationViewHolder.create(parent, userClickListener)
            else -> CertifiedDesignerViewHolder.create(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position is used directly as an index into itemTypes.
        return itemTypes[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows exist only if contentData was non-null at the last setData, so the contentData!!
        // reads rely on that; the emblem row also needs userInfo to be non-null. The certified row
        // has no branch here and is shown as created.
        if (holder is UserCenterEmblemViewHolder) {
            holder.bindData(contentData!!.emblem_data, userInfo!!.type, userInfo!!.uid)
        } else if (holder is DesignerTeamViewHolder) {
            holder.setUsers(contentData!!.teamInfo)
        } else if (holder is DesignerOrganizationViewHolder) {
            holder.bindCompany(contentData!!.companyInfo)
        } else if (holder is DesignerWorksViewHolder) {
            holder.bind(contentData!!.designerWorks)
        } else if (holder is UserCenterDesignerEvaluateNewViewHolder) {
            holder.bindData(userInfo, contentData!!.user_evaluation)
        } else if (holder is DesginerPersonalLiveContainerViewHolder) {
            holder.bindData(contentData!!.designer_live_info)
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun getContentItemCount(): Int {
        return itemTypes.size
    }

    /**
     * Appends types in a fixed order: works, emblem, live, evaluation, team, company, certified.
     * Evaluation is added whenever contentData is non-null, and the certified row depends only on
     * userInfo. Example: total_article 0 with two listed works, empty emblem_data, null live info,
     * one team member, null companyInfo and an uncertified user give [TYPE_ARTICLE,
     * TYPE_DESIGNER_EVALUATION, TYPE_DESIGNER_TEAM], which is three rows.
     */
    private fun buildItemTypes() {
        if (contentData != null) {
            if (contentData!!.designerWorks != null) {
                // The works row appears if either the article total is positive or the works list
                // has entries.
                if (contentData!!.designerWorks.total_article > 0) {
                    itemTypes.add(TYPE_ARTICLE)
                } else if (contentData!!.designerWorks.list.size > 0) {
                    itemTypes.add(TYPE_ARTICLE)
                }
            }

            if (contentData!!.emblem_data != null) {
                if (contentData!!.emblem_data.size > 0) {
                    itemTypes.add(TYPE_EMBLEM)
                }
            }

            if (contentData!!.designer_live_info != null) {
                if (contentData!!.designer_live_info.size > 0) {
                    itemTypes.add(TYPE_DESIGNER_LIVE)
                }
            }

            itemTypes.add(TYPE_DESIGNER_EVALUATION)

            if (contentData!!.teamInfo != null) {
                if (contentData!!.teamInfo.size > 0) {
                    itemTypes.add(TYPE_DESIGNER_TEAM)
                }
            }

            if (contentData!!.companyInfo != null) {
                itemTypes.add(TYPE_DESIGNER_COMPANY)
            }

            if (HZUserInfo.isCertifiedDesignerIncludeCompany(userInfo)) {
                itemTypes.add(TYPE_CERTIFIED_DESIGNER)
            }

        }
    }

    private fun refreshItemTypes() {
        // Clearing first stops types from an earlier setData from piling up, and null contentData
        // leaves no rows.
        itemTypes.clear()
        if (contentData == null) {
            return
        }
        buildItemTypes()
    }

    fun setData(contentData: PersonHotContentEntity?, userInfo: HZUserInfo?) {
        this.contentData = contentData
        this.userInfo = userInfo
        refreshItemTypes()
        // A full refresh is used because both the number and the kinds of rows can change.
        notifyDataSetChanged()
    }
}
