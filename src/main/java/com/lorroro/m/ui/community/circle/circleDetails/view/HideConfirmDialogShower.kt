/*
 * Opens a two-button dialog and hands it a HideCardAction bound to the index, so the hide runs
 * when that action is invoked.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import com.lorroro.mobile.utils.DialogHelper

/**
 * Shows a confirmation dialog before hiding a card item.
 */
class HideConfirmDialogShower(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        DialogHelper.showDoubleButtonDialog(
            fragment.requireActivity(),
            "折叠后该内容将不在当前圈子展示，确定折叠吗？",
            "取消",
            "确定",
            HideCardAction(fragment, index)
        )
    }
}
