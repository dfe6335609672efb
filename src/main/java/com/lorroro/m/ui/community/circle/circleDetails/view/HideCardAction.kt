package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.ContentInfo

/**
 * Executes the hide action for a specific content card after user confirms.
 */
class HideCardAction(
    private val fragment: CircleDetailsFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Reads the list when the action runs, not when the dialog opened. Only the circle id
        // falls back to an empty string.
        val item = fragment.list[index]
        fragment.viewModel.hideCardItem(
            item.photo.photo_info.circle_info.circleId ?: "",
            fragment.list[index].photo.photo_info.id,
            index
        )
    }
}
