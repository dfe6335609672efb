/*
 * Finds the id and content type of the tagged feed item, asks the user to confirm in an alert
 * dialog, and on confirmation hands both to DeleteViewModel through deleteByType. The dialog
 * message depends on the type, the photo's relevance flag and the user's permission, and the id
 * and type are fixed when the dialog is built.
 */
@file:JvmName("DeleteActions")

package com.lorroro.m.utils.action

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.entity.Album
import com.entity.BannerArticle
import com.entity.BannerGuide
import com.entity.BlankInfo
import com.entity.ContentInfo
import com.entity.PhotoListInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.hasPermission
import com.lorroro.m.R
import com.lorroro.m.ui.viewModel.DeleteViewModel

/**
 * 0 and 99 delete a photo, 1 an article, 5 a blank and 12 an album. Any other type, including 2,
 * does nothing, and a null model makes every branch a no-op.
 */
fun deleteByType(objId: String, type: Int, model: DeleteViewModel?) {
    when (type) {
        0, 99 -> model?.deletePhoto(objId)
        1 -> model?.deleteArticle(objId)
        5 -> model?.deleteBlank(objId)
        12 -> model?.deleteAlbum(objId)
    }
}

fun deleteClickListener(model: DeleteViewModel?): View.OnClickListener {
    return View.OnClickListener { v ->
        VdsAgent.lambdaOnClick(v)
        var objId: String? = ""
        var type = 0
        var isRelevance = 0
        var isNoCalculateIntegral = false
        // A ContentInfo carries its own type, while the bare item classes set a fixed one. Each id
        // prefers the short field and falls back to the long one, e.g. a photo with id null and
        // photo_id p1 uses p1.
        when (val obj = v.getTag(R.id.tag_item)) {
            is ContentInfo -> {
                type = obj.type
                when (type) {
                    0, 99 -> {
                        val photoListInfo = obj.photo.photo_info
                        isRelevance = photoListInfo.is_relevance
                        objId = photoListInfo.id ?: photoListInfo.photo_id
                    }
                    1 -> {
                        val articleInfo = obj.article.article_info
                        objId = articleInfo.aid ?: articleInfo.article_id
                    }
                    5 -> {
                        val blankInfo = obj.blank.blank_info
                        objId = blankInfo.bid ?: blankInfo.blank_id
                    }
                    // An album with no id gets an empty string rather than null, so the dialog
                    // still shows.
                    12 -> objId = if (obj.album.album_info?.album_id !=null) obj.album.album_info?.album_id!! else ""
                    2 -> {
                        val guideInfo = obj.guide.guide_info
                        objId = guideInfo.id ?: guideInfo.guide_id
                    }
                    else -> objId = null
                }
            }
            is PhotoListInfo -> {
                val photoInfo = obj.photo_info
                isRelevance = photoInfo.is_relevance
                type = 0
                objId = photoInfo.id ?: photoInfo.photo_id
                // Only a bare PhotoListInfo sets this; a photo inside ContentInfo keeps false.
                isNoCalculateIntegral = photoInfo.isNoCalculateIntegral()
            }
            is BannerArticle -> {
                val articleInfo = obj.article_info
                type = 1
                objId = articleInfo.aid ?: articleInfo.article_id
            }
            is BlankInfo -> {
                val blankInfo = obj.blank_info
                type = 5
                objId = blankInfo.bid ?: blankInfo.blank_id
            }

            is BannerGuide -> {
                val guide = obj.guide_info
                type = 2
                objId = guide.id ?: guide.guide_id
            }
            is Album -> {
                type = 12
                objId = if (obj.album_info?.album_id !=null) obj.album_info?.album_id!! else ""
            }
            else -> objId = null
        }

        // A null id, from an unknown class or type, shows no dialog.
        if (objId != null) {
            // Copied into a val because the dialog lambdas capture it and objId is a var.
            val deleteId: String = objId
            val delectMsgId: Int
            // Photo messages are checked in order: relevance 1 wins; otherwise a user without the
            // hint permission, on a photo not marked isNoCalculateIntegral, gets the points
            // warning. All other types get the plain message.
            if ((type == 0 || type == 99) && isRelevance == 1) {
                delectMsgId = R.string.delete_pic_confirm
            } else if ((type == 0 || type == 99) && !hasPermission("user_permission_delete_note_normal_hint_message") && !isNoCalculateIntegral) {
                delectMsgId = R.string.delete_minus_intergal_confirm
            } else {
                delectMsgId = R.string.delete_confirm
            }
            val dialog = AlertDialog.Builder(v.context, R.style.HHZAlerDialogStyle)
		            .setTitle(v.context.getString(R.string.prompt))
		            .setMessage(delectMsgId)
		            .setNegativeButton(R.string.cancel) { dialog1, which -> onCancelClick(dialog1, which) }
		            .setPositiveButton(R.string.delete) { dialog1, which -> onConfirmDelete(deleteId, type, model, dialog1, which) }
		            .create()
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
    }
}

/**
 * Dismisses explicitly; the confirm path relies on the positive button's default dismissal.
 */
private fun onCancelClick(dialog1: DialogInterface, which: Int) {
    VdsAgent.lambdaOnDialogClick(dialog1, which)
    dialog1.dismiss()
}

private fun onConfirmDelete(objId: String, type: Int, model: DeleteViewModel?, dialog1: DialogInterface, which: Int) {
    VdsAgent.lambdaOnDialogClick(dialog1, which)
    deleteByType(objId, type, model)
}
