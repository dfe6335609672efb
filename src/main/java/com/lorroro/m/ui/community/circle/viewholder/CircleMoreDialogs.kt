/*
 * Maps a ContentInfo to its per-type payload, owner and favorite flag using the type codes 0, 1,
 * 2, 5 and 12. It then uses those mappings to build a bottom-sheet "more" menu. showMoreDialog
 * inflates the menu and shows or hides entries by ownership, calling page and type. It then tags
 * entries with the content object and routes each click to a caller's listener before closing. The
 * file-level JvmName exposes these functions to Java as static methods of CircleMoreDialogs.
 */
@file:JvmName("CircleMoreDialogs")

package com.lorroro.m.ui.community.circle.viewholder

import com.lorroro.mobile.utils.getContentId
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.isCurrentUser
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogCircleMoreBinding
import com.lorroro.mobile.utils.DialogUtil
import com.utils.hide
import com.utils.show

/**
 * Any type code other than 0, 1, 2, 5 or 12 yields null, and showMoreDialog then falls back to an
 * empty uid.
 */
fun getContentUserInfo(contentInfo: ContentInfo): HZUserInfo? {
    return when (contentInfo.type) {
        0 -> contentInfo.photo.user_info
        1 -> contentInfo.article.user_info
        2 -> contentInfo.guide.user_info
        5 -> contentInfo.blank.user_info
        12 -> contentInfo.album.user_info
        else -> null
    }
}

/**
 * Returns Any? because the flag is taken as-is from each payload. showMoreDialog treats only a
 * value equal to the Int 1 as favorited, so null from an unknown type or a missing album_info
 * reads as not favorited.
 */
fun getIsFavorited(contentInfo: ContentInfo): Any? {
    return when (contentInfo.type) {
        0 -> contentInfo.photo.photo_info.is_favorited
        1 -> contentInfo.article.article_info.is_favorited
        2 -> contentInfo.guide.guide_info.is_favorited
        5 -> contentInfo.blank.blank_info.is_favorited
        12 -> contentInfo.album.album_info?.is_favorited
        else -> null
    }
}

/**
 * Supplies the object stored under R.id.tag_item on the menu entries, so a click listener can read
 * it back from the clicked view. Unknown types give null.
 */
fun getContentObject(contentInfo: ContentInfo): Any? {
    return when (contentInfo.type) {
        0 -> contentInfo.photo
        1 -> contentInfo.article
        2 -> contentInfo.guide
        5 -> contentInfo.blank
        12 -> contentInfo.album
        else -> null
    }
}

/**
 * Sets horizontal margins for an item in a RecyclerView. The first item gets 20dp left and 5dp
 * right, the last gets 5dp left and 20dp right, and the rest get 5dp on both sides. With itemCount
 * 1, position 0 takes the first branch, giving 20/5. The view must already carry
 * RecyclerView.LayoutParams, or the cast throws.
 */
private fun applyItemMargins(view: View, position: Int, itemCount: Int) {
    val params = view.layoutParams as RecyclerView.LayoutParams
    if (position == 0) {
        params.leftMargin = DisplayUtils.dipToPxSystem(20f)
        params.rightMargin = DisplayUtils.dipToPxSystem(5f)
    } else if (position == itemCount - 1) {
        params.leftMargin = DisplayUtils.dipToPxSystem(5f)
        params.rightMargin = DisplayUtils.dipToPxSystem(20f)
    } else {
        params.leftMargin = DisplayUtils.dipToPxSystem(5f)
        params.rightMargin = DisplayUtils.dipToPxSystem(5f)
    }
    view.layoutParams = params
}

@SuppressLint("SetTextI18n")
fun showMoreDialog(
    prePage: String,
    contentInfo: ContentInfo,
    context: Context,
    position: Int,
    shareClickListener: View.OnClickListener,
    collectToIdeaBookListClickListener: View.OnClickListener,
    listener: View.OnClickListener?,
    onReportClickListener: View.OnClickListener
) {
    // The label is "取消收藏" when the flag equals 1 and "收藏" otherwise. It is applied to tvFavorite
    // after the visibility changes.
    val isFavorited = if (getIsFavorited(contentInfo) == 1) "取消收藏" else "收藏"
    val binding = DialogCircleMoreBinding.inflate(LayoutInflater.from(context))
    val uid = getContentUserInfo(contentInfo)?.uid ?: ""
    // For the content's owner, the delete entry and its divider appear and the report entries are
    // hidden. Delete forwards to the nullable listener, so with a null listener the click only
    // closes the dialog.
    if (isCurrentUser(uid)) {
        binding.tvDelete.show()
        binding.vDelete.show()
        binding.tvJubao.hide()
        binding.viewJubao.hide()
    }
    // The no-release entry appears only for type 0 content from "topicDetail" and carries the
    // position and content id as tags. Its click reuses onReportClickListener, so that listener
    // must tell the two entries apart by the clicked view.
    if ("topicDetail" == prePage && contentInfo.type == 0) {
        binding.tvNoRelease.show()
        binding.viewNoRelease.show()
        binding.tvNoRelease.setTag(R.id.tag_position, position)
        binding.tvNoRelease.setTag(R.id.tag_id, getContentId(contentInfo))
    }
    // Album content (type 12) never offers report, and its owner also loses the favorite entry.
    if (12 == contentInfo.type) {
        binding.tvJubao.hide()
        if (isCurrentUser(getContentUserInfo(contentInfo)?.uid)) {
            binding.tvFavorite.hide()
        }
    }
    // 屏蔽此功能
    binding.tvShield.hide()
    // The shield entry is still tagged and wired below even though it is hidden.
    binding.viewShield.hide()

    binding.tvFavorite.text = isFavorited
    // The dialog is shown before the listeners are attached. Each handler captures it so it can
    // close the sheet after forwarding the click.
    val dialog = DialogUtil.showBottomDialog(context, binding.root)
    binding.tvDelete.setTag(R.id.tag_item, getContentObject(contentInfo))
    binding.tvFavorite.setTag(R.id.tag_item, getContentObject(contentInfo))
    binding.tvShare.setTag(R.id.tag_item, getContentObject(contentInfo))
    binding.tvJubao.setTag(R.id.tag_item, getContentObject(contentInfo))
    binding.tvShield.setTag(R.id.tag_item, getContentObject(contentInfo))


    // Each handler reports the click to VdsAgent, then calls the caller's listener, then
    // dismisses. The caller therefore runs while the dialog is still showing.
    binding.tvDelete.setOnClickListener {
        VdsAgent.lambdaOnClick(it)
        listener?.onClick(it)
        dialog.dismiss()
    }
    binding.tvFavorite.setOnClickListener {
        VdsAgent.lambdaOnClick(it)
        collectToIdeaBookListClickListener.onClick(it)
        dialog.dismiss()
    }
    binding.tvShare.setOnClickListener {
        VdsAgent.lambdaOnClick(it)
        shareClickListener.onClick(it)
        dialog.dismiss()
    }
    binding.tvJubao.setOnClickListener {
        VdsAgent.lambdaOnClick(it)
        onReportClickListener.onClick(it)
        dialog.dismiss()
    }
    binding.tvNoRelease.setOnClickListener {
        VdsAgent.lambdaOnClick(it)
        onReportClickListener.onClick(it)
        dialog.dismiss()
    }
    binding.tvShield.setOnClickListener {
        VdsAgent.lambdaOnClick(it)
        dialog.dismiss()
    }
    // Uses cancel() rather than dismiss(), so any cancel listener on the dialog also fires.
    binding.tvCancel.setOnClickListener {
        VdsAgent.lambdaOnClick(it)
        dialog.cancel()
    }
}
