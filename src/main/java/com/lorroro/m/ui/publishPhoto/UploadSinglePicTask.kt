/*
 * Uploads one picture through UploadService and reports the result on the view model's
 * picUploadLiveData, using the UploadInfoData in callBackPics as the payload for both outcomes.
 * run first copies the local file path onto the returned UploadImgInfo, then posts an error and
 * stops for codes -1 and -2, and otherwise stores that info on the payload and posts success.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.UploadImgInfo
import com.entity.UploadInfoData
import com.entity.UploadPicInfo
import com.lorroro.lib.web.ApiModel
import kotlin.jvm.internal.Ref

/**
 * <pre>
 * @description: 图片上传task
 * 单图片上传处理逻辑
 * </pre>
 */
internal class UploadSinglePicTask(
    private val uploadPicInfo: UploadPicInfo,
    private val viewModel: UploadViewModel,
    private val callBackPics: Ref.ObjectRef<UploadInfoData>
) {

    fun run() {
        val apiModel: ApiModel<*> = UploadService.uploadPicture(
            uploadPicInfo, 0,
            uploadPicInfo.filePath
        )

        (apiModel.data as UploadImgInfo).filePath = uploadPicInfo.filePath

        // Codes -1 and -2 return early with an error; 1 and every other code fall through to the
        // success path below.
        when (apiModel.code) {
            1 -> {
                apiModel.code = 1
            }

            -1 -> {
                apiModel.code = -1
                viewModel.picUploadLiveData.postError(callBackPics.element, Throwable(), "上传失败")
                return

            }

            -2 -> {
                //          上传的图片不存在
                apiModel.code = -2
                viewModel.picUploadLiveData.postError(callBackPics.element, Throwable(), "图片不存在")
                return
            }

            else -> {}

        }
        callBackPics.element.uploadImgInfoSingle = (apiModel.data as UploadImgInfo)


        viewModel.picUploadLiveData.postSuccess(callBackPics.element)

    }
}
