/*
 * Binds one diary item: it passes the item's photo to the operation view, then shows the photo
 * remark either in full or collapsed, or hides the remark and read-more views when the remark is
 * empty.
 */
package com.lorroro.m.ui.decoration.diary

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.entity.PhotoInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.databinding.ItemDecorationDiaryDetailsBinding

object DecorationDiaryItemBinder : (ViewBinding, ContentInfo, Int, List<Any>)->Unit {
    override fun invoke(vb: ViewBinding, contentInfo: ContentInfo, i: Int, list: List<Any>) {
        // Bindings of any other type are ignored without changes.
        if (vb !is ItemDecorationDiaryDetailsBinding) {
            return
        }

        vb.irOperation.initPartialRefreshCircleReactiveOperation(contentInfo.photo)
        val photo_info = contentInfo.photo.photo_info
        if (TextUtils.isEmpty(PhotoInfo.getRemark(photo_info))) {
            vb.tvPhotoDescribe.visibility = View.GONE
            VdsAgent.onSetViewVisibility(vb.tvPhotoDescribe, View.GONE)
            vb.tvReadMore.visibility = View.GONE
            VdsAgent.onSetViewVisibility(vb.tvReadMore, View.GONE)
            // An item with no remark is flagged as showing all text.
            photo_info.isShowAllText = true
        } else {
            // The flag picks showAllText for the full remark or showText, passed 3, for the
            // collapsed form; both take the mentions, tags and addresses.
            if (photo_info.isShowAllText) {
                vb.tvPhotoDescribe.showAllText(
                    photo_info.remark, photo_info.mention_list, photo_info.remark_tags, photo_info.address_list, null
                )
            } else {
                vb.tvPhotoDescribe.showText(
                    photo_info.remark,
                    photo_info.mention_list,
                    photo_info.remark_tags,
                    photo_info.address_list,
                    3,
                    null
                )
            }
            vb.tvPhotoDescribe.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(vb.tvPhotoDescribe, View.VISIBLE)
        }

    }
}
