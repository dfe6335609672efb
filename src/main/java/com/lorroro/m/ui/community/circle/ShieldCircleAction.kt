/*
 * Deferred action that asks the view model to shield the circle of the item at a stored index. The
 * list is read when the action runs, and a missing circle id becomes an empty string.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo

class ShieldCircleAction(
    private val fragment: CircleFragment,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        val info = fragment.list[index]
        fragment.viewModel.shieldCircle(info.photo?.photo_info?.circle_info?.circleId ?: "")
    }
}
