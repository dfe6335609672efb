/*
 * Uploads a list of pictures one at a time, in order, and adds each server reply to the shared
 * UploadInfoData held in callBackPics. For each picture, unless the compression flag equals 1, a
 * helper runs on another dispatcher and filePath is swapped for thumbPath when that is non-null. A
 * reply code of -1 or -2 reports an error through imUploadLiveData and ends the whole batch. Only
 * when no reply carries either code is publishPicsCoroutine launched in the receiving scope.
 */
package com.lorroro.m.ui.publishPhoto

import android.text.TextUtils
import com.entity.PicEntity
import com.entity.UploadImgInfo
import com.entity.UploadInfoData
import com.entity.UploadPicInfo
import com.lorroro.base.utils.LogUtil
import com.lorroro.m.tagconvert.AppConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.uploadPicCoroutine(
    picEntityList: MutableList<PicEntity>,
    callBackPics: Ref.ObjectRef<UploadInfoData>,
    viewModel: UploadViewModel
) {
    var i = 0
    // len is the last index, so an empty list gives -1 and the code goes straight to publishing.
    val len = picEntityList.size - 1
    // kotlin 的for是前后都包含，所以=len也要进去，只有在0到-1的时候是空集合
    if (i <= len) {
        while (true) {
            if (i > len) break
            val pic = picEntityList[i]
            val uploadPicInfo = pic.picFileInfo
            // The Ref holds the same object as pic.picFileInfo, so changes to its filePath also
            // change the entity.
            val singleUploadPic = Ref.ObjectRef<UploadPicInfo?>()
            singleUploadPic.element = uploadPicInfo
            // Any flag value other than 1, including 0, takes the compression path.
            if (AppConfigManager.getInstance().config.image_compression_upload_5_13_0 != 1) {
                kotlinx.coroutines.withContext(Dispatchers.c()) {
                    saveUploadPicCoroutine(viewModel, singleUploadPic)
                }
                LogUtil.d("devuser", "压缩之前" +singleUploadPic.element!!.filePath)
                val compressedPath = singleUploadPic.element!!.thumbPath
                // If thumbPath is null, the original filePath is kept and uploaded.
                if (null != compressedPath) {
                    singleUploadPic.element!!.filePath = compressedPath
                    LogUtil.d("devuser", "压缩之后" +singleUploadPic.element!!.filePath)
                }
            }
            val responseUploadInfo = kotlinx.coroutines.withContext(Dispatchers.c()) {
                // The index i is passed along with the picture.
                uploadPicCallbackCoroutine(singleUploadPic, i)
            }
            val uploadImgInfo = responseUploadInfo.data as UploadImgInfo
            uploadImgInfo.filePath = singleUploadPic.element!!.filePath
            // The reply is added before its code is checked, so a failed picture's entry is also
            // in the list handed to setError.
            callBackPics.element.uploadImgInfos.add(uploadImgInfo)

            when (responseUploadInfo.code) {
                -1 -> {
                    if (!TextUtils.isEmpty(responseUploadInfo.msg)) {
                        responseUploadInfo.code = -1
                        viewModel.imUploadLiveData.setError(callBackPics.element, Throwable(), responseUploadInfo.msg)
                    } else {
                        responseUploadInfo.code = -1
                        viewModel.imUploadLiveData.setError(callBackPics.element, Throwable(), "上传失败")
                    }
                    // Returning here stops the later pictures and skips publishing.
                    return
                }
                -2 -> {
                    responseUploadInfo.code = -2
                    viewModel.imUploadLiveData.setError(callBackPics.element, Throwable(), "图片不存在")
                    return
                }
                // Code 1 and any unmatched code both go on to the next picture.
                1 -> responseUploadInfo.code = 1
            }
            i++
        }
    }
    // launch starts publishing as a new child coroutine, so this function does not wait for it to
    // finish.
    this.launch {
        publishPicsCoroutine(viewModel, callBackPics)
    }
}
