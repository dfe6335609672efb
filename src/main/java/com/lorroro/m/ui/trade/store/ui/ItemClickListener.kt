/*
 * Dispatches each click on a store content card to a handler that runs against the tapped view,
 * passing in analytics context taken from StoreContentActivity. Most callbacks first call
 * activity.getParamsTag(v), which clears the shared fromAnalysisInfo.act_params and refills them
 * from the view's tags. The handler then receives that same fromAnalysisInfo, so the call order
 * matters. Share clicks instead build a ShareInfoWithAna from the item in tag_item and show a
 * ShareBoardDialog.
 */
package com.lorroro.m.ui.trade.store.ui

import android.view.View
import com.entity.BannerArticle
import com.entity.BlankInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.entity.StoreInfo
import com.lorroro.m.R
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.store.ui.interf.OnItemClickListener
import com.lorroro.m.utils.analysis.AnalysisClickFactory

/**
 * Keeps the activity itself rather than copies of its fields, so each click reads the current
 * fromAnalysisInfo, behaviorViewModel, fragment manager and more-click listener.
 */
class ItemClickListener(private val activity: StoreContentActivity) : OnItemClickListener {
    override fun onItemClick(v: View) {
        v.handleOwnerClick()
    }

    override fun onContentClick(v: View, pos: Int) {
        // getParamsTag must run before the handler, because the handler reads act_params that this
        // call has just rewritten for this view.
        activity.getParamsTag(v)
        v.handleContentClick(pos, activity.fromAnalysisInfo)
    }

    override fun onItemChildClick(v: View) {
        // Does not call getParamsTag, so act_params still hold whatever the previous click left
        // there.
        AnalysisClickFactory.createClickListener(activity.fromAnalysisInfo, "store_homepage").onClick(v)
    }

    override fun onLikeClick(v: View, pos: Int) {
        activity.getParamsTag(v)
        v.handleLikeClick(pos, activity.fromAnalysisInfo, activity.behaviorViewModel)
    }

    override fun onItemDismiss(v: View) {
        activity.getParamsTag(v)
        v.handleDetailClick(activity.fromAnalysisInfo)
    }

    override fun onItemLongClick(v: View) {
        activity.getParamsTag(v)
        v.handleStorePhotoClick(activity.fromAnalysisInfo)
    }

    override fun onCommentClick(v: View, pos: Int) {
        activity.getParamsTag(v)
        v.handleCommentClick(pos, activity.fromAnalysisInfo, activity.behaviorViewModel)
    }

    override fun onItemChildLongClick(v: View) {
        // The activity's listener reads tag_item and tag_position from this same view.
        activity.onMoreClickListener.onClick(v)
    }

    override fun onShareClick(v: View, pos: Int) {
        val item = v.getTag(R.id.tag_item)
        val share = ShareInfoWithAna()
        // The event name is the source name for this position plus "_share"; the result then
        // depends only on getStoreSourceName.
        val sort = getStoreSourceName(pos)
        share.event = sort + "_share"
        // Only these three item types open a share board. Any other tag value, including null,
        // leaves the click without effect.
        when (item) {
            is PhotoListInfo -> {
                share.type = "note"
                share.value = item.photo_info.id
                share.fromAnalysisInfo = activity.fromAnalysisInfo
                share.shareInfo = item.share_info
                // Notes use the five-argument newInstance, while blanks and articles use the
                // one-argument form.
                ShareBoardDialog.newInstance(share, null, null, false, false)
                    .show(activity.supportFragmentManager, ShareBoardDialog::class.java.simpleName)
            }

            is BlankInfo -> {
                share.type = "blank"
                share.value = item.blank_info.bid
                share.fromAnalysisInfo = activity.fromAnalysisInfo
                share.shareInfo = item.share_info
                ShareBoardDialog.newInstance(share)
                    .show(activity.supportFragmentManager, ShareBoardDialog::class.java.simpleName)
            }

            is BannerArticle -> {
                share.type = "article"
                share.value = item.article_info.aid
                share.fromAnalysisInfo = activity.fromAnalysisInfo
                share.shareInfo = item.share_info
                ShareBoardDialog.newInstance(share)
                    .show(activity.supportFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
    }

    override fun onItemSelected(v: View) {
        activity.getParamsTag(v)
        v.handleMallGoodsClick(activity.fromAnalysisInfo)
    }

    override fun onItemDelete(v: View) {
        try {
            // The cast throws when the tag is absent or not a StoreInfo, and the empty catch turns
            // that into a click that does nothing.
            val item = v.getTag(R.id.tag_item) as StoreInfo
            val uid = item.uid
            Router.openUserPage(uid, "store_homepage", null, null, activity.fromAnalysisInfo)
        } catch (e: Exception) {
        }
    }
}
