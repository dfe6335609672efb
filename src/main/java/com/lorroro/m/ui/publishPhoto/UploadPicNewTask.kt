/*
 * Uploads in order the note pictures lacking a pic_id and hands one UploadInfoData to
 * notifyUploadResult. The pictures are picked in GlobalScope, then uploaded in viewModelScope,
 * each call switched to Dispatchers.IO and awaited before the next.
 */
package com.lorroro.m.ui.publishPhoto

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.entity.UploadInfoData
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 图片上传
@DelicateCoroutinesApi
internal fun UploadViewModel.uploadPicNewTask(uploadNotePicInfos: ArrayList<PicEntity>, photoInfo: PhotoInfo?) = GlobalScope.launch {
    val callBackPics = UploadInfoData()
    val picEntityList = ArrayList<PicEntity>()   // 最终要上传的图片
    for (i in uploadNotePicInfos.indices) {
        // 上传图片（如果有pic_id说明已经上传了，就不需要再次上传一次了）
        if (TextUtils.isEmpty(uploadNotePicInfos[i].pic_id)) {
            // The 1-based index in the full list is kept, so a picture at index 2 gets android_pos
            // 3 even if earlier ones were skipped.
            uploadNotePicInfos[i].picFileInfo.android_pos = i + 1
            picEntityList.add(uploadNotePicInfos[i])
        }
    }
    callBackPics.photoInfo = photoInfo
    viewModelScope.launch {
        for (j in picEntityList.indices) {
            val picFileInfo = picEntityList[j].picFileInfo
            val model = withContext(Dispatchers.IO) {
                // j is the index in picEntityList, not in uploadNotePicInfos.
                UploadService.uploadPicture(picFileInfo, j, picFileInfo.filePath)
            }
            // A -2 or -1 stops the loop and becomes the result code. Earlier successes stay in uploadImgInfos.
            if (model.code == -2) {
                callBackPics.code = -2
                callBackPics.msg = "图片不存在"
                break
            } else if (model.code == -1) {
                callBackPics.code = -1
                callBackPics.msg = "上传失败"
                break
            } else if (model.code == 1) {
                callBackPics.code = 1
                model.data.filePath = picFileInfo.filePath
                callBackPics.uploadImgInfos.add(model.data)
            }
        }

        launch {
            // Launched after the loop, so notifyUploadResult gets photoInfo plus every upload
            // saved before a stop or the end.
            notifyUploadResult(callBackPics)
        }
    }
}
