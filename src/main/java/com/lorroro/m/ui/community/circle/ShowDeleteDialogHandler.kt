/*
 * Shows the delete dialog for the photo at a position. It passes the photo's relevance flag, its
 * id (empty if missing), the fragment's delete view model and the result of isNoCalculateIntegral.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo

class ShowDeleteDialogHandler(
    private val fragment: CircleFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val info = fragment.list[position]
        val photoInfo = info.photo
        if (photoInfo != null) {
            // Nothing happens when the item has no photo or the fragment has no context.
            fragment.context?.let {
                fragment.viewModel.showDeleteDialog(
                    photoInfo.photo_info?.is_relevance,
                    photoInfo.photo_info?.id ?: "",
                    it,
                    fragment.deleteViewModel,
                    photoInfo.photo_info.isNoCalculateIntegral()
                )
            }
        }
    }
}
