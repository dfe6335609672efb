/*
 * Handles the clicks on store home feed cards for StoreHomeFragment. Most callbacks call the
 * fragment's getParamsTag(v) first, then pass the view to a StoreFeedHelper method, together with
 * the fragment's fromAnalysisInfo and, where needed, the position and behaviorViewModel. The image
 * callback reads the card's entity from the view tag R.id.tag_item and opens a share board for it.
 * The more callback reads a StoreInfo from the same tag and routes to a user center.
 */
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
import com.lorroro.m.ui.trade.brand.StoreFeedHelper
import com.lorroro.m.ui.trade.brand.interf.OnItemClickListener

/**
 * Holds only the fragment. fromAnalysisInfo, behaviorViewModel and childFragmentManager are all
 * read from it at click time, so nothing is cached in this class.
 */
class CardActionListener(private val fragment: StoreHomeFragment) : OnItemClickListener {
    override fun onShareClick(v: View) {}

    override fun onLikeClick(v: View) {}

    /**
     * Unlike the handlers below, this passes the view alone to StoreFeedHelper.openUserHomepage
     * and skips getParamsTag.
     */
    override fun onFooterClick(v: View) {
        StoreFeedHelper.openUserHomepage(v)
    }

    override fun onItemClick(v: View, position: Int) {
        // getParamsTag(v) runs before fromAnalysisInfo is read as an argument for the helper call;
        // the handlers that follow keep the same order.
        fragment.getParamsTag(v)
        StoreFeedHelper.toggleLike(v, position, fragment.fromAnalysisInfo, fragment.behaviorViewModel)
    }

    override fun onItemChildClick(v: View, position: Int) {
        fragment.getParamsTag(v)
        StoreFeedHelper.openStoreHomepage(v, position, fragment.fromAnalysisInfo)
    }

    /**
     * Long clicks go to toggleFavorite. It and onItemClick are the two handlers that hand
     * behaviorViewModel to the helper.
     */
    override fun onItemLongClick(v: View, position: Int) {
        fragment.getParamsTag(v)
        StoreFeedHelper.toggleFavorite(v, position, fragment.fromAnalysisInfo, fragment.behaviorViewModel)
    }

    override fun onFollowClick(v: View) {
        fragment.getParamsTag(v)
        StoreFeedHelper.openPhotoBrowser(v, fragment.fromAnalysisInfo)
    }

    override fun onCommentClick(v: View) {
        fragment.getParamsTag(v)
        StoreFeedHelper.onGoodsClick(v, fragment.fromAnalysisInfo)
    }

    /**
     * The share type and id come from the entity under R.id.tag_item. PhotoListInfo gives "note"
     * with photo_info.id, BlankInfo gives "blank" with blank_info.bid, and BannerArticle gives
     * "article" with article_info.aid. Any other tag, null included, opens no dialog.
     */
    override fun onImageClick(v: View, position: Int) {
        val info = v.getTag(R.id.tag_item)
        val shareInfoWithAna = ShareInfoWithAna()
        // The event name is the page source for this position followed by "_share". It is set
        // before the type check, so it is built even when no dialog opens.
        shareInfoWithAna.event = StoreFeedHelper.getPageSource(position) + "_share"
        if (info is PhotoListInfo) {
            shareInfoWithAna.type= "note"
            shareInfoWithAna.value = (info).photo_info.id
            shareInfoWithAna.fromAnalysisInfo = fragment.fromAnalysisInfo
            shareInfoWithAna.shareInfo = info.share_info
            // Only the note branch uses the five-argument newInstance, with two nulls and two
            // false flags; the other branches use the one-argument form.
            val newInstance: DialogFragment = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            val simpleName = ShareBoardDialog::class.java.simpleName
            // The dialog is shown in the fragment's child fragment manager, tagged with the dialog
            // class's simple name. VdsAgent is then given the same dialog, manager and tag.
            newInstance.show(childFragmentManager, simpleName)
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

    override fun onHeaderClick(v: View) {
        fragment.getParamsTag(v)
        val any = v.getTag(R.id.tag_item)

        StoreFeedHelper.trackContentClick(v, fragment.fromAnalysisInfo)
    }

    /**
     * The tag R.id.tag_item must hold a StoreInfo; the cast throws for any other value, null
     * included. Routes to that store's user center by uid, with "store_homepage" as the source.
     */
    override fun onMoreClick(v: View) {
        val storeInfo = (v.getTag(R.id.tag_item) as StoreInfo)
        Router.toUserCenter((storeInfo).uid, "store_homepage", null, null, fragment.fromAnalysisInfo)
    }
}
