package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.ContentInfo

/**
 * Opens the author homepage from a card item.
 */
class UserHomeOpener(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A null user_info is passed on unchanged, and openUserHome must handle it.
        fragment.viewModel.openUserHome(
            fragment.list[position].photo?.user_info,
            fragment.fromAna
        )
    }
}
