package com.lorroro.m.ui.store.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.entity.BannerArticle
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.entity.StoreInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.Router
import com.lorroro.m.ui.behavior.BehaviorActionHandler

class CardActionListener(private val fragment: StoreHomeFragment) : StoreCardListener{
    override fun onHeaderClick(v: View) {
        ContentCardBinder.handleHeaderClick(v)
    }

    override fun onItemClick(v: View, position: Int) {
        // getParamsTag runs before each handler that passes fromAnalysisInfo; onShareClick and
        // onStoreClick do not call it.
        fragment.getParamsTag(v)
        ContentCardBinder.handleItemClick(v, position, fragment.fromAnalysisInfo, fragment.behaviorViewModel)
    }

    override fun onItemAction(v: View, position: Int) {
        fragment.getParamsTag(v)
        ContentCardBinder.handleItemAction(v, position, fragment.fromAnalysisInfo)
    }

    override fun onItemCollect(v: View, position: Int) {
        fragment.getParamsTag(v)
        ContentCardBinder.handleItemCollect(v, position, fragment.fromAnalysisInfo, fragment.behaviorViewModel)
    }

    override fun onFollowClick(v: View) {
        fragment.getParamsTag(v)
        ContentCardBinder.handleFollowClick(v, fragment.fromAnalysisInfo)
    }

    override fun onLikeClick(v: View) {
        fragment.getParamsTag(v)
        ContentCardBinder.handleLikeClick(v, fragment.fromAnalysisInfo)
    }

    override fun onShareClick(v: View, position: Int) {
        val info = v.getTag(R.id.bind_info)
        val shareInfoWithAna = ShareInfoWithAna()
        // The event name is the position-based prefix followed by "_share".
        shareInfoWithAna.event = ContentCardBinder.eventPrefix(position) + "_share"
        // Only a PhotoListInfo, BlankInfo or BannerArticle tag opens the share board; any other
        // tag, or none, does nothing.
        if (info is PhotoListInfo) {
            shareInfoWithAna.type= "note"
            shareInfoWithAna.value = (info).photo_info.id
            shareInfoWithAna.fromAnalysisInfo = fragment.fromAnalysisInfo
            shareInfoWithAna.shareInfo = info.share_info
            // Notes use the five-argument newInstance with both flags false; blanks and articles
            // use the single-argument form.
            val newInstance: DialogFragment = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            val simpleName = ShareBoardDialog::class.java.simpleName
            newInstance.show(childFragmentManager, simpleName)
            // Reports the shown dialog to tracking with the same manager and tag used for show.
            VdsAgent.showDialogFragment(newInstance, childFragmentManager, simpleName)
        } else if (info is BlankInfo) {
            shareInfoWithAna.type="blank"
            shareInfoWithAna.value = (info).blank_info.bid
            shareInfoWithAna.fromAnalysisInfo = fragment.fromAnalysisInfo
            shareInfoWithAna.shareInfo = info.share_info
            val newInstance: DialogFragment = ShareBoardDialog.newInstance(shareInfoWithAna)
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            val simpleName = ShareBoardDialog::class.java.simpleName
            newInstance.show(childFragmentManager, simpleName)
            VdsAgent.showDialogFragment(newInstance, childFragmentManager, simpleName)
        } else if (info is BannerArticle) {
            shareInfoWithAna.type= "article"
            shareInfoWithAna.value = (info).article_info.aid
            shareInfoWithAna.fromAnalysisInfo = fragment.fromAnalysisInfo
            shareInfoWithAna.shareInfo = info.share_info
            val newInstance: DialogFragment = ShareBoardDialog.newInstance(shareInfoWithAna)
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            val simpleName = ShareBoardDialog::class.java.simpleName
            newInstance.show(childFragmentManager, simpleName)
            VdsAgent.showDialogFragment(newInstance, childFragmentManager, simpleName)
        }
    }

    override fun onContentClick(v: View) {
        fragment.getParamsTag(v)
        val any = v.getTag(R.id.bind_info)
        // A true result from interceptContentClick consumes the click; only ContentInfo tags are
        // offered to it.
        if (any is ContentInfo && BehaviorActionHandler.interceptContentClick(fragment.behaviorViewModel, v, any, fragment.fromAnalysisInfo)) {
            return
        }

        ContentCardBinder.handleContentClick(v, fragment.fromAnalysisInfo)
    }

    override fun onStoreClick(v: View) {
        // Unchecked cast: a missing tag or one that is not a StoreInfo throws.
        val storeInfo = (v.getTag(R.id.bind_info) as StoreInfo)
        Router.toUserCenter((storeInfo).uid, "store_homepage", null, null, fragment.fromAnalysisInfo)
    }
}
