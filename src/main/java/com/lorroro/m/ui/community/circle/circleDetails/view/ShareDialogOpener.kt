/*
 * Builds a ShareInfoWithAna from the card at a position and shows a ShareBoardDialog with it in
 * the fragment's child fragment manager.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.ContentInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog

/**
 * Opens the share dialog for the current content card.
 */
class ShareDialogOpener(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val contentInfo = fragment.list[position]
        val shareInfoWithAna = ShareInfoWithAna()
        contentInfo.photo?.let { photo ->
            fragment.fromAna.obj_id = photo.photo_info?.id ?: ""
            shareInfoWithAna.event = "feed_share"
            shareInfoWithAna.type = "note"
            shareInfoWithAna.fromAnalysisInfo.statSign = photo.statSign
            shareInfoWithAna.value = photo.photo_info?.id
            shareInfoWithAna.shareInfo = photo.share_info
        }
        // Without a photo the dialog still opens, with an unfilled ShareInfoWithAna.
        val dialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
        val childFragmentManager = fragment.childFragmentManager
        val simpleName = ShareBoardDialog::class.java.simpleName
        dialog.show(childFragmentManager, simpleName)
        // Reports the shown dialog to VdsAgent under the same tag.
        VdsAgent.showDialogFragment(dialog, childFragmentManager, simpleName)
    }
}
