/*
 * Validates, compresses and uploads a cover image, then passes the response data to setCover or
 * posts an error.
 */
package com.lorroro.m.ui.account.viewmodel

import android.text.TextUtils
import com.entity.UploadPicInfo
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.ui.publishPhoto.PicCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingUserInfoViewModel.uploadCoverNew(uploadPicInfo: UploadPicInfo?) {
        // A null info or an empty filePath stops here with a toast, before loading is turned on.
        if (uploadPicInfo == null || TextUtils.isEmpty(uploadPicInfo.filePath)) {
            ToastUtil.showToastText(application,"未找到图片")
            return
        }
        loading.postValue(true)
        val path = PicCompressor.compressPicture(uploadPicInfo)
        // Loading was already set true, so a failed compression must reset it before returning.
        if (path.isNullOrEmpty()) {
            ToastUtil.showToastText(application,"压缩失败")
            loading.postValue(false)
            return
        }
        val apiModel = withContext(Dispatchers.IO){
            uploadCoverCallBack(uploadPicInfo , path)
        }
        // Only code 1 counts as success, and this branch does not clear loading itself.
        if (apiModel.code == 1){
            setCover(apiModel.data)
        }else{
            loading.postValue(false)
            postError(Throwable())
        }
}
