/*
 * Fills share data for the item at a position and shows a share board dialog in the fragment's
 * child fragment manager. It then reports the same dialog to the GrowingIO agent.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo
import com.entity.ShareInfoWithAna
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog

class SharePhotoHandler(
    private val fragment: CircleFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val shareInfoWithAna = ShareInfoWithAna()
        val info = fragment.list[position]
        val photoInfo = info.photo
        // Without a photo the dialog still opens, carrying an empty ShareInfoWithAna.
        if (photoInfo != null) {
            // Writes into the fragment's shared fromAna, so obj_id and statSign stay set for any
            // later code that reads it.
            fragment.fromAna.obj_id = photoInfo.photo_info?.id ?: ""
            shareInfoWithAna.type = "note"
            shareInfoWithAna.value = photoInfo.photo_info?.id
            // apply changes fragment.fromAna in place and hands that same instance to the share
            // data.
            shareInfoWithAna.fromAnalysisInfo = fragment.fromAna.apply {
                statSign = photoInfo.statSign
            }
            shareInfoWithAna.shareInfo = photoInfo.share_info
        }
        val dialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
        val childFragmentManager = fragment.childFragmentManager
        val tag = ShareBoardDialog::class.java.simpleName
        dialog.show(childFragmentManager, tag)
        // Uses the same manager and tag as show, so the agent's record matches the shown dialog.
        VdsAgent.showDialogFragment(dialog, childFragmentManager, tag)
    }
}
