/*
 * Builds click listeners that open a share dialog for whatever feed item is stored in the clicked
 * view's tag. On a click, the tag is read and a fresh ShareInfoWithAna is filled with an event
 * name, a type label, the item's id and its share data. ShareBoardDialog is then shown through the
 * given fragment manager.
 */
package com.lorroro.m.utils.action

import android.view.View
import androidx.fragment.app.FragmentManager
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.lorroro.m.R
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.ui.trade.brand.StoreFeedHelper

/**
 * The listener holds on to id, propValue and the manager, so one listener can serve many views.
 * The item itself is read from each clicked view at click time.
 */
fun createShareListener(id: Int, propValue: FromAnalysisInfo?, childFragmentManager: FragmentManager): View.OnClickListener {
    return View.OnClickListener {
        onShareClick(id, propValue, childFragmentManager, it)
    }
}

private fun onShareClick(id: Int, propValue: FromAnalysisInfo?, fragmentManager: FragmentManager, view: View) {
    // Views must carry their item under R.id.tag_item. A null or unmatched tag runs no branch and
    // shows nothing.
    val errItem = view.getTag(R.id.tag_item)

    // A new object is built on each click, so no field carries over from an earlier share.
    val shareInfo = ShareInfoWithAna()
    shareInfo.event = StoreFeedHelper.getPageSource(id) + "_share"

    if (errItem is PhotoListInfo) {
        shareInfo.type = "note"
        shareInfo.value = errItem.photo_info.id
        shareInfo.fromAnalysisInfo = propValue
        shareInfo.shareInfo = errItem.share_info
        // Notes use the five-argument newInstance, while the other types use the one-argument
        // form.
        val shareFragment = ShareBoardDialog.newInstance(shareInfo, null, null, false, false)
        shareFragment.show(fragmentManager, ShareBoardDialog::class.java.simpleName)
    } else if (errItem is BannerGuide) {
        // Guides and blanks both share as "blank", but a guide's id comes from guide_info.id and a
        // blank's from blank_info.bid.
        shareInfo.type = "blank"
        shareInfo.value = errItem.guide_info.id
        shareInfo.fromAnalysisInfo = propValue
        shareInfo.shareInfo = errItem.share_info
        val shareFragment = ShareBoardDialog.newInstance(shareInfo)
        shareFragment.show(fragmentManager, ShareBoardDialog::class.java.simpleName)
    } else if (errItem is BlankInfo) {
        shareInfo.type = "blank"
        shareInfo.value = errItem.blank_info.bid
        shareInfo.fromAnalysisInfo = propValue
        shareInfo.shareInfo = errItem.share_info
        val shareFragment = ShareBoardDialog.newInstance(shareInfo)
        shareFragment.show(fragmentManager, ShareBoardDialog::class.java.simpleName)
    } else if (errItem is BannerArticle) {
        shareInfo.type = "article"
        shareInfo.value = errItem.article_info.aid
        shareInfo.fromAnalysisInfo = propValue
        shareInfo.shareInfo = errItem.share_info
        val shareFragment = ShareBoardDialog.newInstance(shareInfo)
        shareFragment.show(fragmentManager, ShareBoardDialog::class.java.simpleName)
    }
}
