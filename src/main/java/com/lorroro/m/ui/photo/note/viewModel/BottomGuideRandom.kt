/*
 * Chooses the guide for the callback: 1 or 2 by the parity of randoms when the post has exactly
 * zero comments, otherwise 0.
 */
package com.lorroro.m.ui.photo.note.viewModel

import com.entity.PhotoListInfo

internal fun showBottomGuideRandom(
    photoInfo: PhotoListInfo?,
    randoms: Int,
    showGuide: (Int) -> Unit
) {
    try {
        // A null info, counter or count compares unequal to 0, which gives guide 0.
        var isGone = photoInfo?.counter?.comments == 0
        isGone = photoInfo != null && isGone
        if (isGone) {
            // Posts without comments get guide 1 or 2 at random
            if (randoms % 2 == 0) {
                showGuide(1)
            } else {
                showGuide(2)
            }
        } else {
            showGuide(0)
        }
    } catch (e: Exception) {
    }
}
