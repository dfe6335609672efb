/*
 * Click handler that hands the clicked view to the shared behavior action builder, together with
 * the fragment's tracking info.
 */
package com.lorroro.m.ui.photo.note

import android.view.View
import com.lorroro.mobile.utils.BehaviorActionHelper

internal class BehaviorClickAction(private val fragment: NoteDetailFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        BehaviorActionHelper.buildActionFromView(fragment.behaviorViewModel, it, fragment.fromAnalysisInfo)
    }
}
