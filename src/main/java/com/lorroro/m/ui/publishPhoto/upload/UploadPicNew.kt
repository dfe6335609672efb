/*
 * Queues the note pictures that have no pic_id, switching each to its cropped path, then uploads
 * them one at a time in the view model's scope. One UploadInfoData goes to videoUploadEvent; a -2
 * or -1 code stops the loop, and earlier successes stay in uploadImgInfos next to that code.
 */
package com.lorroro.m.ui.publishPhoto.upload

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.entity.UploadInfoData
import com.lorroro.m.ui.publishPhoto.UploadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun uploadPicNew(
    uploadNotePicInfos: ArrayList<PicEntity>,
    photoInfo: PhotoInfo,
    model: UploadViewModel
) {
    val callBackPics = UploadInfoData()
    val list = ArrayList<PicEntity>()
    for (i in uploadNotePicInfos.indices) {
        // Entries that already have a pic_id are left out of the upload.
        if (TextUtils.isEmpty(uploadNotePicInfos[i].pic_id)) {
            if (!uploadNotePicInfos[i].picFileInfo.corpPath.isNullOrEmpty()
                && uploadNotePicInfos[i].picFileInfo.corpPath != uploadNotePicInfos[i].picFileInfo.filePath) {
                uploadNotePicInfos[i].picFileInfo.filePath = uploadNotePicInfos[i].picFileInfo.corpPath
            }
            // android_pos is the 1-based index in the full input, so skipped entries leave gaps:
            // inputs 0 and 2 without pic_id get positions 1 and 3.
            uploadNotePicInfos[i].picFileInfo.android_pos = i + 1
            list.add(uploadNotePicInfos[i])
        }
    }
    callBackPics.photoInfo = photoInfo
    model.viewModelScope.launch {
        for (i in list.indices) {
            val picInfo = list[i].picFileInfo
            val basePicInfo = withContext(Dispatchers.IO) {
                // 上传下一张图片
                UploadService.uploadPicture(picInfo, i, picInfo.filePath)
            }

            if (basePicInfo.code == -2) {
                callBackPics.code = -2
                callBackPics.msg = "图片不存在或格式错误"
                break
            } else if (basePicInfo.code == -1) {
                callBackPics.code = -1
                callBackPics.msg = "上传失败"
                break
            } else if (basePicInfo.code == 1) {
                callBackPics.code = 1
                basePicInfo.data.filePath = picInfo.filePath
                callBackPics.uploadImgInfos.add(basePicInfo.data)
            }
        }
        // With nothing to upload, the loop does nothing and the result is posted with only
        // photoInfo set.
        async {
            model.videoUploadEvent.postValue(callBackPics)
        }
    }
}
