/*
 * Holds optional callbacks for actions on a single feed item: follow, unfollow, delete, like,
 * share and more, plus photo, goods, view-click and exposure events. As in the index listeners,
 * each property is readable but only assignable through its paired setters. The @JvmName on each
 * private setter keeps it from clashing on the JVM with the explicit setOnX method of the same
 * signature. A callback that was never set stays null, so readers must null-check it before
 * invoking. Callbacks take different arguments: a position, the clicked View, a PhotoListInfo or a
 * MallGoodsInfo.
 */
package com.lorroro.m.ui.community.circle.viewholder

import android.view.View
import com.entity.MallGoodsInfo
import com.entity.PhotoListInfo

class CircleItemListeners {

    /**
     * Follow and unfollow are separate callbacks, so a receiver does not have to work out the
     * current follow state from the position.
     */
    var onFollowClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnFollowClick") private set

    var onUnfollowClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnUnfollowClick") private set

    var onDeleteClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnDeleteClick") private set

    /**
     * Unlike the position-based callbacks, this one receives the clicked View itself, so the
     * receiver gets no index from this class.
     */
    var onViewClick: ((view: View) -> Unit)? = null
        @JvmName("assignOnViewClick") private set

    var onLikeClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnLikeClick") private set

    var onShareClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnShareClick") private set

    /**
     * The four photo callbacks get the PhotoListInfo object directly rather than an index, so they
     * do not depend on the adapter's current positions.
     */
    var onPhotoClick: ((photo: PhotoListInfo) -> Unit)? = null
        @JvmName("assignOnPhotoClick") private set

    var onPhotoLongClick: ((photo: PhotoListInfo) -> Unit)? = null
        @JvmName("assignOnPhotoLongClick") private set

    var onPhotoDisplay: ((photo : PhotoListInfo) -> Unit)? = null
        @JvmName("assignOnPhotoDisplay") private set

    var onPhotoCollect: ((photo : PhotoListInfo) -> Unit)? = null
        @JvmName("assignOnPhotoCollect") private set

    /**
     * Takes a position like the click callbacks. When it fires is decided by the code that invokes
     * it, not by this class.
     */
    var onItemExpose: ((position: Int) -> Unit)? = null
        @JvmName("assignOnItemExpose") private set

    var onMoreClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnMoreClick") private set

    /**
     * Receives the MallGoodsInfo of the goods entry.
     */
    var onGoodsClick: ((goods: MallGoodsInfo) -> Unit)? = null
        @JvmName("assignOnGoodsClick") private set


    /**
     * Setters come in pairs. The plain form requires a lambda, and the Nullable form also accepts
     * null to clear the callback. Both write the same property.
     */
    fun setOnDeleteClick(listener: (position: Int) -> Unit) {
        onDeleteClick = listener
    }

    /**
     * Passing null clears the delete callback, so a later read finds nothing to invoke.
     */
    fun setOnDeleteClickNullable(listener: ((position: Int) -> Unit)?) {
        onDeleteClick = listener
    }

    fun setOnMoreClick(listener: (position: Int) -> Unit) {
        onMoreClick = listener
    }

    fun setOnMoreClickNullable(listener: ((position: Int) -> Unit)?) {
        onMoreClick = listener
    }

    fun setOnShareClick(listener: (position: Int) -> Unit) {
        onShareClick = listener
    }

    fun setOnShareClickNullable(listener: ((position: Int) -> Unit)?) {
        onShareClick = listener
    }

    fun setOnGoodsClick(listener: (goods: MallGoodsInfo) -> Unit) {
        onGoodsClick = listener
    }

    fun setOnGoodsClickNullable(listener: ((goods: MallGoodsInfo) -> Unit)?) {
        onGoodsClick = listener
    }

    fun setOnFollowClick(listener: (position: Int) -> Unit) {
        onFollowClick = listener
    }

    fun setOnFollowClickNullable(listener: ((position: Int) -> Unit)?) {
        onFollowClick = listener
    }

    fun setOnUnfollowClick(listener: (position: Int) -> Unit) {
        onUnfollowClick = listener
    }

    fun setOnUnfollowClickNullable(listener: ((position: Int) -> Unit)?) {
        onUnfollowClick = listener
    }

    fun setOnPhotoLongClick(listener: (photo: PhotoListInfo) -> Unit) {
        onPhotoLongClick = listener
    }

    fun setOnPhotoLongClickNullable(listener: ((photo: PhotoListInfo) -> Unit)?) {
        onPhotoLongClick = listener
    }

    fun setOnPhotoDisplay(listener: (photo: PhotoListInfo) -> Unit) {
        onPhotoDisplay = listener
    }

    fun setOnPhotoDisplayNullable(listener: ((photo: PhotoListInfo) -> Unit)?) {
        onPhotoDisplay = listener
    }

    fun setOnPhotoCollect(listener: (photo: PhotoListInfo) -> Unit) {
        onPhotoCollect = listener
    }

    fun setOnPhotoCollectNullable(listener: ((photo: PhotoListInfo) -> Unit)?) {
        onPhotoCollect = listener
    }

    fun setOnPhotoClick(listener: (photo: PhotoListInfo) -> Unit) {
        onPhotoClick = listener
    }

    fun setOnPhotoClickNullable(listener: ((photo: PhotoListInfo) -> Unit)?) {
        onPhotoClick = listener
    }

    fun setOnItemExpose(listener: (position: Int) -> Unit) {
        onItemExpose = listener
    }

    fun setOnItemExposeNullable(listener: ((position: Int) -> Unit)?) {
        onItemExpose = listener
    }

    /**
     * Same pairing as the other setters, but the lambda takes a View.
     */
    fun setOnViewClick(listener: (view: View) -> Unit) {
        onViewClick = listener
    }

    fun setOnViewClickNullable(listener: ((view: View) -> Unit)?) {
        onViewClick = listener
    }

    /**
     * Setting a new lambda replaces any earlier one; only one like callback is kept.
     */
    fun setOnLikeClick(listener: (position: Int) -> Unit) {
        onLikeClick = listener
    }

    fun setOnLikeClickNullable(listener: ((position: Int) -> Unit)?) {
        onLikeClick = listener
    }
}
