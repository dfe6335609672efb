/*
 * Registers click and display callbacks on a CircleItemListeners instance for one CircleFragment,
 * and it is used as a function value, so calling it with the listeners object runs every setter
 * once in order. Most handlers come from listener factory functions that receive the fragment,
 * while the unfollow handler is built inline.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo
import com.lorroro.m.ui.community.circle.viewholder.CircleItemListeners

class CircleItemListenerBinderA(private val circleFragment: CircleFragment): (CircleItemListeners) -> Unit {

    override fun invoke(bindData: CircleItemListeners) {
        bindData.setOnFollowClick(followClickListener(circleFragment))

        bindData.setOnDeleteClick(deleteClickListener(circleFragment))

        bindData.setOnViewClick(viewClickListener(circleFragment))

        bindData.setOnShareClick(shareClickListener(circleFragment))

        bindData.setOnPhotoClick(photoClickListener(circleFragment))

        bindData.setOnPhotoLongClick(photoLongClickListener(circleFragment))

        bindData.setOnPhotoDisplay(photoDisplayListener(circleFragment))

        bindData.setOnPhotoCollect(photoCollectListener(circleFragment))

        // The position indexes the fragment's list, and the entry is cast to ContentInfo, which
        // throws if it is another type; when the entry has no photo, null user info is passed.
        bindData.setOnUnfollowClick {
            circleFragment.viewModel.openUserHome(
                (circleFragment.list[it] as ContentInfo).photo?.user_info,
                circleFragment.fromAna)
        }

        // Unlike the other factories, goodsClickListener is called without the fragment.
        bindData.setOnGoodsClick(goodsClickListener())
    }

}
