/*
 * Passes the whole list entry at a position, not just its photo, to the view model's favorite
 * toggle.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.ContentInfo

/**
 * Toggles favorites for a content card.
 */
class FavoriteContentToggle(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.viewModel.toggleFavoriteContent(
            fragment.list[position],
            fragment.behaviorViewModel
        )
    }
}
