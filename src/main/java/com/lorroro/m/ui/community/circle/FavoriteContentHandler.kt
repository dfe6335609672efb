/*
 * Toggles favorite state for the content at a position, passing the fragment's behavior view model
 * along.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo

class FavoriteContentHandler(
    private val fragment: CircleFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.viewModel.toggleFavoriteContent(
            fragment.list[position],
            fragment.behaviorViewModel
        )
    }
}
