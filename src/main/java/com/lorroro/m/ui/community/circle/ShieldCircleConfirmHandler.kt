/*
 * Shows a two-button confirmation dialog and passes it a ShieldCircleAction bound to the tapped
 * position.
 */
package com.lorroro.m.ui.community.circle

import com.lorroro.mobile.utils.DialogHelper

class ShieldCircleConfirmHandler(
    private val fragment: CircleFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // requireActivity throws if the fragment is not attached to an activity.
        DialogHelper.showDoubleButtonDialog(
            fragment.requireActivity(),
            "后续将不再为你推荐该圈子内容，确定不再看吗？",
            "再想想",
            "确定",
            ShieldCircleAction(fragment, position)
        )
    }
}
