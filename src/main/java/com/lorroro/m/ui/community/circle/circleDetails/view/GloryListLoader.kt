package com.lorroro.m.ui.community.circle.circleDetails.view

import com.entity.ContentInfo

/**
 * Loads glory info for the user on the clicked photo.
 */
class GloryListLoader(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val contentInfo = fragment.list[position]
        // Skips the load when the author uid is missing. A null circleID is sent as an empty
        // string.
        contentInfo.photo?.user_info?.uid?.let {
            fragment.viewModel.getGloryList(it, fragment.circleID ?: "")
        }
    }
}
