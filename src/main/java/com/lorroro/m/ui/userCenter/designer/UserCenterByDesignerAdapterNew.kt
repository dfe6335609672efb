/*
 * Drives a RecyclerView list for a designer's user-center page in which each DesignerBody row
 * becomes one section. The row's type picks a holder kind in onCreateDataViewHolder, and the click
 * listeners given to the constructor are handed to the holders that need them. onBindViewHolder
 * then fills each holder, choosing by the holder's class rather than by the type again. The owner
 * and designerInfo fields are vars read at bind time, so a changed value reaches only rows bound
 * after the change.
 */
package com.lorroro.m.ui.userCenter.designer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerBody
import com.entity.DesignerHead
import com.entity.HZUserInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class UserCenterByDesignerAdapterNew(
    context: Context,
    val mDataList: List<DesignerBody>,
    val designerHead: DesignerHead?,
    var owner: Boolean,
    var designerInfo: HZUserInfo,
    private val articleClickListener: View.OnClickListener,
    private val moreArticleClickListener: View.OnClickListener,
    private val evaluateClickListener: View.OnClickListener,
    private val moreEvaluationClickListener: View.OnClickListener,
    private val editEvaluationClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    override fun getDataCount(): Int = this.mDataList.size

    override fun getItemViewType(position: Int): Int {
        // A row with a null type falls back to the base class's view type. Unless that value
        // equals one of 1001–1006, the row gets the empty placeholder from the else branch of
        // onCreateDataViewHolder.
        return mDataList[position].type ?: super.getItemViewType(position)
    }

    //绑定数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var designerBody = mDataList.get(position)
        // Matching on the holder class means the anonymous placeholder holder matches no branch
        // and binds nothing. The daily holder is the only one that also receives the adapter
        // position.
        when (holder) {
            is UserCenterByDesignerProductViewHolder -> {
                holder.bind(designerBody, owner, designerInfo)
            }
            is UserCenterByDesignerServiceViewHolder -> {
                holder.bind(designerBody)
            }
            is UserCenterByDesignerCommentViewHolder -> {
                holder.bind(designerBody, owner, designerInfo)
            }
            is UserCenterByDesignerDailyViewHolder -> {
                holder.initData(designerBody, position)
            }
            is UserCenterByDesignerInfoViewHolder -> {
                holder.bind(designerBody)
            }
            is UserCenterByDesignerGoodsViewHolder -> {
                holder.bind(designerBody)
            }
        }
    }

    //创建ViewHolder
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: a row whose type is 1003 yields a comment holder wired with the evaluate,
        // more-evaluation and edit-evaluation listeners. Any unlisted type still gets a holder,
        // which shows a blank View.
        return when (viewType) {
            //个人介绍
            1006 -> {
                UserCenterByDesignerInfoViewHolder.create(parent)
            }
            //日记作品
            1001 -> {
                UserCenterByDesignerProductViewHolder.create(parent, articleClickListener, moreArticleClickListener)
            }
            //服务信息
            1002 -> {
                UserCenterByDesignerServiceViewHolder.create(parent)
            }
            //评价信息
            1003 -> {
                UserCenterByDesignerCommentViewHolder.create(parent, evaluateClickListener, moreEvaluationClickListener, editEvaluationClickListener)
            }
            //每日
            1004 -> {
                UserCenterByDesignerDailyViewHolder.create(parent)
            }
            //家居好物
            1005 -> {
                UserCenterByDesignerGoodsViewHolder.create(parent)
            }
            else -> {
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }
    }

    override fun onCreateHeaderViewHolder(p0: ViewGroup?, p1: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(p0: ViewGroup?, p1: Int): RecyclerView.ViewHolder? {
        return null
    }
}
