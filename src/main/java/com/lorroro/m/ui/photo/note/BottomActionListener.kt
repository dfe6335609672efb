/*
 * Routes taps on the bottom action bar of a single-row note to the fragment. Like and favorite
 * toggle on the photo's current state, comment opens the comment screen, and goods opens the goods
 * list. Liking, favoriting and commenting set the host activity's waterAction ready, but unliking
 * and unfavoriting do not.
 */
package com.lorroro.m.ui.photo.note

import android.view.View
import com.entity.PhotoListInfo
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.analysis.StatEvents
import com.lorroro.m.widget.bottom.IBottomActionClickListener

class BottomActionListener(private val info: PhotoListInfo, private val fragment:SingleRowNoteDetailFragment) :IBottomActionClickListener{
    override fun onLikeClick(v: View) {
        // is_liked == 1 means the photo is already liked, so the tap unlikes it; any other value
        // likes it.
        if (info.photo_info.is_liked == 1) {
            fragment.behaviorViewModel.dislike("1", fragment.photoId, "", fragment.fromAnalysisInfo)
        } else {
            (fragment.activity as SingleRowPhotoDetailsActivity?)?.waterAction?.setReady(true)
            fragment.behaviorViewModel.like("1", fragment.photoId, "", fragment.fromAnalysisInfo)
        }
    }

    override fun onCollectClick(v: View) {
        // Recording the click stops GuideViewRunnable from showing the guide later, and hiding
        // guideView removes a guide that is already shown.
        fragment.hasClickCollect = true
        fragment.guideView?.visibility = View.GONE
        if (info.photo_info.is_favorited == 0) {
            fragment.behaviorViewModel.favoritePhoto(fragment.photoId, fragment.fromAnalysisInfo)
            (fragment.activity as SingleRowPhotoDetailsActivity?)?.waterAction?.setReady(true)
        } else {
            fragment.behaviorViewModel.disLikePhoto(fragment.photoId, fragment.fromAnalysisInfo)
        }
    }

    override fun onCommentClick(v: View) {
        fragment.openCommentActivity(false)
        (fragment.activity as SingleRowPhotoDetailsActivity?)?.waterAction?.setReady(true)
    }

    override fun onGoodsClick(v: View) {
        ServiceLocator.create(StatEvents::class.java).trackEvent("photo_goods_list", fragment.photoId, "photo")
        // The type is written into the shared fromAnalysisInfo before navigating, so the goods
        // list receives it.
        fragment.fromAnalysisInfo.act_params.put("type", "photo_goods")
        RouteNavigator.openGoodsList("photoDetail", fragment.photoId, "1", fragment.fromAnalysisInfo, info.counter)
    }

    override fun onEditCommentClick(v: View) {
        fragment.openCommentActivity(true)
    }
}
