/*
 * On click, builds fresh tracking info tagged with the photo id and the fragment's stat sign, then
 * navigates to the invalid-comment route for that photo with that info.
 */
package com.lorroro.m.ui.photo.note

import android.view.View
import com.entity.FromAnalysisInfo
import com.lorroro.m.router.RouteNavigator

internal class PhotoDetailTrackAction(private val fragment: NoteDetailFragment) : (View?) -> Unit {
    override fun invoke(it: View?) {
        val trackInfo = FromAnalysisInfo().apply {
            act_from = "photoeDetail"
            act_params.put("pid", fragment.photoId)
            statSign = fragment.fromAnalysisInfo.statSign
        }
        RouteNavigator.toInvalidComment("photoDetail", fragment.photoId, "11", trackInfo, "")
    }
}
