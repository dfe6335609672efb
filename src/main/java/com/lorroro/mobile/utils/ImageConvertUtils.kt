/*
 * Converts picture entities and tag entities into the image browser's ImageEntity and
 * ImageTagEntity, and converts image tags back into PhotoTag. toImageEntity and
 * articlePicToImageEntity pick a display path, convert each tag through toImageTagEntity, and pass
 * pic_id only when isOpen is true. buildImageEntities computes isOpen once per list from the uid
 * and a permission, then maps each PicEntity. buildAnalysisParam fills browse tracking fields from
 * JApplication state.
 */
package com.lorroro.mobile.utils

import android.text.TextUtils
import com.entity.ArticlePicItemEntity
import com.entity.PhotoTag
import com.entity.PicEntity
import com.lorroro.account.api.hasPermission
import com.lorroro.account.api.isCurrentUser
import com.lorroro.m.app.JApplication
import com.lorroro.piclooker.entity.AnalysisParam
import com.lorroro.piclooker.entity.ImageEntity
import com.lorroro.piclooker.entity.ImageTagEntity
import com.lorroro.piclooker.ui.HHZImageBrowseActivity

object ImageConvertUtils {


    @JvmStatic
    fun toImageEntity(picEntity: PicEntity, source: String? = "", isOpen: Boolean? = false): ImageEntity {

        val imageEntity = ArrayList<ImageTagEntity>()
        var photoPath = ""
        if (TextUtils.isEmpty(picEntity.new_pic_url) && TextUtils.isEmpty(picEntity.pic_url)) {
            if (!TextUtils.isEmpty(picEntity.imgPath)) {
                photoPath = "file://" + picEntity.imgPath

            } else {
                picEntity.picFileInfo?.let {
                    if (!TextUtils.isEmpty(it.filePath)) {
                        photoPath = "file://" + picEntity.picFileInfo.filePath
                    }
                }

            }
        } else {
            photoPath = if (TextUtils.isEmpty(picEntity.new_pic_url)) picEntity.pic_url else picEntity.new_pic_url
        }

        picEntity.img_tags?.let { tags ->
            tags.forEach { tag ->
                toImageTagEntity(tag)?.let { entity ->
                    imageEntity.add(entity)
                }
            }

        }

        val waterUrl = if (picEntity.water_pic_url.isNullOrEmpty()) "" else picEntity.water_pic_url
        // The arguments still read the parameter, because the new val is not in scope in its own
        // initializer. pic_id is passed only when isOpen is exactly true; false or null gives
        // null.
        val picEntity = ImageEntity(photoPath, picEntity.thumb_pic_url, waterUrl, if ((isOpen == true)) picEntity.pic_id else null, imageEntity, source)
        return picEntity
    }

    /**
     * Uses only pic_url for the path, with no local-file fallback, so a missing URL leaves it "".
     */
    @JvmStatic
    fun articlePicToImageEntity(picEntity: ArticlePicItemEntity, source: String? = "", isOpen: Boolean? = false): ImageEntity {
        val imageEntity = ArrayList<ImageTagEntity>()
        var photoPath = ""
        if (!TextUtils.isEmpty(picEntity.pic_url)) {
            photoPath = picEntity.pic_url
        }
        picEntity.img_tags?.let { tags ->
            tags.forEach { tag ->
                toImageTagEntity(tag)?.let { entity ->
                    imageEntity.add(entity)
                }
            }
        }

        val waterUrl = if (picEntity.water_pic_url.isNullOrEmpty()) "" else picEntity.water_pic_url
        val picEntity = ImageEntity(photoPath, picEntity.thumb_pic_url, waterUrl, if ((isOpen == true)) picEntity.pic_id else null, imageEntity, source)
        return picEntity
    }

    /**
     * Null or empty strings become "". center_local x, y and arrow map to x, y and aspect, and
     * tag_id maps to eventId.
     */
    @JvmStatic
    fun toImageTagEntity(photoTag: PhotoTag): ImageTagEntity? {
        var tagName = if (photoTag.tag_name.isNullOrEmpty()) "" else photoTag.tag_name
        var tagIcon = if (photoTag.tag_icon.isNullOrEmpty()) "" else photoTag.tag_icon
        var tagId = if (photoTag.tag_id.isNullOrEmpty()) "" else photoTag.tag_id
        var link = if (photoTag.link.isNullOrEmpty()) "" else photoTag.link
        var tagType = photoTag.tag_type
        val centerLocal = photoTag.center_local
        return ImageTagEntity.Builder()
                .tagName(tagName)
                .tagIcon(tagIcon)
                .tagType(tagType)
                .x(centerLocal.x)
                .y(centerLocal.y)
                .aspect(centerLocal.arrow)
                .eventId(tagId)
                .link(link).build()
    }

    /**
     * Reverse of toImageTagEntity: eventId goes back to tag_id, and aspect goes back to
     * center_local.arrow in a new LocalBean.
     */
    @JvmStatic
    fun toPhotoTag(picEntity: ImageTagEntity): PhotoTag {
        var tagName = ""
        if (picEntity.tagName != null && picEntity.tagName.isNotEmpty()) {
            tagName = picEntity.tagName
        }
        var tagIcon = ""
        if (picEntity.tagIcon != null && picEntity.tagIcon.isNotEmpty()) {
            tagIcon = picEntity.tagIcon
        }
        var eventId = ""
        if (picEntity.eventId != null && picEntity.eventId.isNotEmpty()) {
            eventId = picEntity.eventId
        }
        var link = ""
        if (picEntity.link != null && picEntity.link.isNotEmpty()) {
            link = picEntity.link
        }
        val tagType = picEntity.tagType
        val x = picEntity.x
        val y = picEntity.y
        val aspect = picEntity.aspect
        val photoTag = PhotoTag()
        val localBean = PhotoTag.LocalBean()
        localBean.x = x
        localBean.y = y
        localBean.arrow = aspect
        photoTag.link = link
        photoTag.center_local = localBean
        photoTag.tag_name = tagName
        photoTag.tag_icon = tagIcon
        photoTag.tag_id = eventId
        photoTag.tag_type = tagType
        return photoTag
    }

    /**
     * 浏览图片时构建埋点统计参数
     * 需要传入参数 from 入口 source 来源
     */
    fun buildAnalysisParam(uid: String?, objId: String?, from: String?, source: String?): AnalysisParam {
        // serverTime comes from firstTimeStamp, nativeTime from lastTimeStamp and sessionId from
        // sourceChannel. pageName is always the browse activity's simple class name.
        val param = AnalysisParam()
        param.uid = uid
        param.serverTime = JApplication.getInstance().firstTimeStamp
        param.nativeTime = JApplication.getInstance().lastTimeStamp
        param.apiUrl = "https://logcollector.example/v1/text/event_tracking"
        param.objId = objId
        param.pageName = HHZImageBrowseActivity::class.java.simpleName
        param.from = from
        param.sessionId = JApplication.getInstance().sourceChannel
        param.source = source
        return param
    }

    fun buildImageEntities(uid: String?, picList: List<PicEntity>?, source: String?): MutableList<ImageEntity> {
        // Null or empty input returns a new empty mutable list.
        if (picList.isNullOrEmpty()) {
            return mutableListOf()
        }
        val picEntitys: MutableList<ImageEntity> = ArrayList<ImageEntity>()
        // Computed once for the whole list. Short-circuiting skips the permission and current-user
        // checks when uid is null or empty.
        val isOpen = (!uid.isNullOrEmpty()) && hasPermission("user_permission_photo_no_water_303") && isCurrentUser(uid)
        for (picEntity in picList) {
            picEntitys.add(toImageEntity(picEntity, source, isOpen))
        }
        return picEntitys
    }


}
