/*
 * Callbacks that report taps on list items, header, footer, social buttons and images, passing a
 * position when the tap belongs to a row.
 */
package com.lorroro.m.ui.trade.brand.interf

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
    fun onHeaderClick(view: View)
    fun onFooterClick(view: View)
    fun onItemLongClick(view: View, position: Int)
    fun onItemChildClick(view: View, position: Int)
    fun onFollowClick(view: View)
    fun onShareClick(view: View)
    fun onLikeClick(view: View)
    fun onCommentClick(view: View)
    fun onImageClick(view: View, position: Int)
    /**
     * Empty default, as is onAvatarClick, so implementers may skip both.
     */
    fun onMoreClick(view: View){
    }

    fun onAvatarClick(view: View) {
    }
}
