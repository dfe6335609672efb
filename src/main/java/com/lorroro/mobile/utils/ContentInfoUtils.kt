/*
 * Reads and writes per-type state on ContentInfo items and picks image URLs out of picture lists.
 * The state helpers branch on contentInfo.type: 0 uses photo, 5 uses blank, 2 uses guide and 1
 * uses article, while any other type or a null item falls through to a default. The URL helpers
 * pick one field of a PicEntity or VideoInfo by a numeric code and return an empty string when
 * nothing applies. senNoteStatus updates favourite or like state in a list and tells a
 * RecyclerView adapter which rows changed.
 */
@file:JvmName("ContentInfoUtils")

package com.lorroro.mobile.utils

import android.text.TextUtils
import com.entity.ContentInfo
import com.entity.PicEntity
import com.entity.VideoInfo
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Codes for getPicUrlById and getPicUrlByIndex; each selects one URL field of PicEntity, and any
 * other value yields an empty string.
 */
const val TYPE_PIC_URL = 1
const val TYPE_O_500_URL = 2
const val TYPE_THUMB_URL = 3
const val TYPE_ORI_URL = 4
const val TYPE_JPG_URL = 5
const val TYPE_WATER_URL = 6

/**
 * Type 99 is not handled here, so a 99 item reports false even though getContentId reads a photo
 * id for it.
 */
fun isEditMode(contentInfo: ContentInfo?): Boolean {
    return when (contentInfo?.type) {
        0 -> contentInfo.photo.editMode
        5 -> contentInfo.blank.editMode
        2 -> contentInfo.guide.editMode
        1 -> contentInfo.article.editMode
        else -> false
    }
}

fun getContentId(contentInfo: ContentInfo?): String? {
    return when (contentInfo?.type) {
        // Types 0 and 99 both read the photo id; unknown types and a null item give null.
        0, 99 -> contentInfo.photo.photo_info.id
        5 -> contentInfo.blank.blank_info.bid
        2 -> contentInfo.guide.guide_info.id
        1 -> contentInfo.article.article_info.aid
        else -> null
    }
}

fun getTypeName(type: String): String? {
    // An empty string maps to "", "1" to "image", "2" to "ads", and every other value, including
    // unexpected ones, to "video".
    return if (TextUtils.isEmpty(type)) {
        ""
    } else {
        if ("1" == type) "image" else if ("2" == type) "ads" else "video"
    }
}

/**
 * 1 推荐图
 * 2 500url
 * 3 缩略图
 * 4 原图
 * 5 最新的推荐图
 * 6 水印图
 */
fun getPicUrlByIndex(picEntityList: List<PicEntity>?, position: Int, type: Int): String {
    // position must lie inside a non-null list, since get throws otherwise; a null list gives a
    // null id, and getPicUrlById then returns an empty string.
    val picId = picEntityList?.get(position)?.pic_id
    return getPicUrlById(picEntityList, picId, type)
}

/**
 * 1 推荐图
 * 2 500url
 * 3 缩略图
 * 4 原图
 * 5 最新的推荐图
 * 6 水印图
 */
fun getPicUrlById(picEntityList: List<PicEntity>?, picId: String?, type: Int): String {
    try {
        val length = "".toByteArray(Charset.forName("utf-8")).size
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    // Stays empty when the list is null or empty or the type code is unknown.
    var contentUrl = ""
    if (null != picEntityList && picEntityList.isNotEmpty()) {
        if (!TextUtils.isEmpty(picId)) {
            // The first entry whose pic_id equals picId wins and returns at once; later duplicates
            // are never read.
            for (picEntity in picEntityList) {
                if (picId == picEntity.pic_id) {
                    when (type) {
                        TYPE_PIC_URL -> contentUrl = picEntity.pic_url
                        TYPE_O_500_URL -> contentUrl = picEntity.o_500_url
                        TYPE_THUMB_URL -> contentUrl = picEntity.thumb_pic_url
                        TYPE_ORI_URL -> contentUrl = picEntity.ori_pic_url
                        TYPE_JPG_URL -> contentUrl = picEntity.pic_jpg_url
                        TYPE_WATER_URL -> contentUrl = picEntity.water_pic_url
                    }
                    return contentUrl
                }
            }

            // No entry matched, so the first entry is used instead; for example, ids [a, b] with
            // picId c and type 3 return the thumb_pic_url of a.
            when (type) {
                TYPE_PIC_URL -> contentUrl = picEntityList[0].pic_url
                TYPE_O_500_URL -> contentUrl = picEntityList[0].o_500_url
                TYPE_THUMB_URL -> contentUrl = picEntityList[0].thumb_pic_url
                TYPE_ORI_URL -> contentUrl = picEntityList[0].ori_pic_url
                TYPE_JPG_URL -> contentUrl = picEntityList[0].pic_jpg_url
                TYPE_WATER_URL -> contentUrl = picEntityList[0].water_pic_url
            }
        } else {
            // A null or empty picId also falls back to the first entry.
            when (type) {
                TYPE_PIC_URL -> contentUrl = picEntityList[0].pic_url
                TYPE_O_500_URL -> contentUrl = picEntityList[0].o_500_url
                TYPE_THUMB_URL -> contentUrl = picEntityList[0].thumb_pic_url
                TYPE_ORI_URL -> contentUrl = picEntityList[0].ori_pic_url
                TYPE_JPG_URL -> contentUrl = picEntityList[0].pic_jpg_url
                TYPE_WATER_URL -> contentUrl = picEntityList[0].water_pic_url
            }
        }
    }
    return contentUrl
}

/**
 * 1 封面图
 * 2 封面gif
 * 3 缩略图
 * 4 原图
 */
fun getVideoUrl(videoInfo: VideoInfo?, type: Int): String {
    // A null videoInfo or a code outside 1 to 4 gives an empty string.
    if (videoInfo != null) {
        if (type == 1) {
            return videoInfo.pic_url
        } else if (type == 2) {
            return videoInfo.gif_url
        } else if (type == 3) {
            return videoInfo.thumb_pic_url
        } else if (type == 4) {
            return videoInfo.ori_pic_url
        }
    }
    return ""
}

fun isSelected(contentInfo: ContentInfo?): Boolean {
    return when (contentInfo?.type) {
        0 -> contentInfo.photo.isSelected
        5 -> contentInfo.blank.isSelected
        2 -> contentInfo.guide.isSelected
        1 -> contentInfo.article.isSelected
        else -> false
    }
}

/**
 * Types outside 0, 1, 2 and 5, and a null item, are left unchanged without error.
 */
fun setEditMode(contentInfo: ContentInfo?, editMode: Boolean) {
    when (contentInfo?.type) {
        0 -> contentInfo.photo.editMode = editMode
        5 -> contentInfo.blank.editMode = editMode
        2 -> contentInfo.guide.editMode = editMode
        1 -> contentInfo.article.editMode = editMode
    }
}

fun setSelected(contentInfo: ContentInfo?, isSelected: Boolean) {
    when (contentInfo?.type) {
        0 -> contentInfo.photo.isSelected = isSelected
        5 -> contentInfo.blank.isSelected = isSelected
        2 -> contentInfo.guide.isSelected = isSelected
        1 -> contentInfo.article.isSelected = isSelected
    }
}

fun setShowCollect(contentInfo: ContentInfo?, showCollect: Boolean) {
    when (contentInfo?.type) {
        0 -> contentInfo.photo.showCollect = showCollect
        5 -> contentInfo.blank.showCollect = showCollect
        2 -> contentInfo.guide.showCollect = showCollect
        1 -> contentInfo.article.showCollect = showCollect
    }
}

fun isShowCollect(contentInfo: ContentInfo?): Boolean {
    // Unlike the other getters, unknown types and a null item default to true rather than false.
    return when (contentInfo?.type) {
        0 -> contentInfo.photo.showCollect
        5 -> contentInfo.blank.showCollect
        2 -> contentInfo.guide.showCollect
        1 -> contentInfo.article.showCollect
        else -> true
    }
}

/**
 * Sets the state of the photo whose id matches in a note list and rebinds its row with a payload.
 * Type 1 is the favourite, type 2 the like; status 1 sets it and moves the counter up, 0 clears
 * it and moves the counter down. Items without a photo are skipped.
 */
fun senNoteStatus(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>, list: List<ContentInfo>, photoId: String?, type: Int, status: Int, from: String?) {
    // The loop does not stop at a match, so every item with that photo id is updated and rebound.
    list.forEachIndexed { index, info ->
        val photo = info.photo ?: return@forEachIndexed
        if (TextUtils.equals(photo.photo_info?.id, photoId)) {
            // Any status other than 1 counts down; for example, type 2 with status 0 and a like
            // count of 7 stores is_liked 0 and like 6.
            val step = if (status == 1) 1 else -1
            if (type == 1) {
                photo.photo_info.is_favorited = status
                photo.counter.favorite += step
            } else {
                photo.photo_info.is_liked = status
                photo.counter.like += step
            }
            // A non-null payload lets the adapter rebind only part of the row through the
            // payload-taking onBindViewHolder overload.
            adapter.notifyItemChanged(index, Any())
        }
    }
}
