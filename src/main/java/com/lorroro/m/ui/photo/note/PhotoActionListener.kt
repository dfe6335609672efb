/*
 * Connects the photo view holder's callbacks to the fragment. Most taps are forwarded to listeners
 * the fragment already holds. A pin change updates the shown photo and reports the first swipe,
 * and onShareClick opens the author's user center.
 */
package com.lorroro.m.ui.photo.note

import com.lorroro.m.analysis.ServiceLocator

import android.view.View
import com.entity.PhotoListInfo
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.photo.note.viewholder.PhotoActionCallback

class PhotoActionListener(private val info: PhotoListInfo, private val fragment:SingleRowNoteDetailFragment) :PhotoActionCallback{
    override fun onPinIndexChanged(pinIndex: Int) {
        val p = fragment.photoInfo.photo_info
        if (p != null) {
            p.pin_index = pinIndex
            // pinIndex must be a valid index into image_list, since the picture id is read from it
            // directly.
            p.pin_pic_id = p.image_list[pinIndex].pic_id
            // Only the first pin change made while isScrolled is false is reported; setting the
            // flag then blocks later reports.
            if (!fragment.isScrolled) {
                fragment.isScrolled = true
                val analyticsEvents: AnalyticsEvents = ServiceLocator.create(AnalyticsEvents::class.java)
                analyticsEvents.trackPhotoScroll(fragment.fromAnalysisInfo.act_params["statSign"])
            }
        }
    }

    override fun onTagSearchClick(v: View) {
        fragment.openTagSearchClickListener.onClick(v)
    }

    override fun onMiddlePageClick(v: View) {
        fragment.openMiddlePageListener.onClick(v)
    }

    override fun onChatClick(v: View) {
        fragment.onChatClickListener.onClick(v)
    }

    override fun onClickGuide(v: View) {
        fragment.guideClickListener.onClick(v)
    }

    override fun onLikePhotoClick(v: View) {
        fragment.onLikePhotoListener.onLikeClick(v)
    }

    override fun onShareClick() {
        // An empty uid is used when the photo has no user info.
        ServiceLocator.create(AnalyticsEvents::class.java).trackObjectClick(info.user_info?.uid
                ?: "", "user")
        RouterHelper.toUserCenter(info.user_info?.uid ?: "", "photoDetail", info.photo_info?.id
        ?: "", "photo", fragment.fromAnalysisInfo)
    }
}
