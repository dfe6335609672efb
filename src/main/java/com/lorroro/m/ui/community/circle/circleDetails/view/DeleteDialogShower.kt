/*
 * Shows the view model's delete dialog for the photo at a list position.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view

import android.content.Context
import com.entity.ContentInfo

/**
 * Shows the delete confirmation dialog for the current photo.
 */
class DeleteDialogShower(
    private val fragment: CircleDetailsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Does nothing if the card has no photo or the fragment has no context, and a missing
        // photo id is sent as an empty string.
        val photo = fragment.list[position].photo ?: return
        val context: Context = fragment.context ?: return
        fragment.viewModel.showDeleteDialog(
            photo.photo_info?.is_relevance,
            photo.photo_info?.id ?: "",
            context,
            fragment.deleteViewModel,
            photo.photo_info.isNoCalculateIntegral()
        )
    }
}
