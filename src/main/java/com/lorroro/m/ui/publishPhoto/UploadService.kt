package com.lorroro.m.ui.publishPhoto

import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.ui.model.PicUploadModel
import java.io.File

/**
 * 图片上传: uploads one picture file (compressed when too large, cropped and rotated as its
 * UploadPicInfo says) and waits for the answer, so it runs off the main thread. The result's
 * code is the server's (1 = uploaded), or -2 when the file is missing and -1 when the upload
 * failed, each with a message for the user.
 */
object UploadService {

    /**
     * index is the picture's place in the caller's batch; path, when given, is the file to send in
     * place of the info's own filePath.
     */
    @JvmStatic
    fun uploadPicture(uploadPicInfo: UploadPicInfo, index: Int, path: String?): ApiModel<UploadImgInfo> {
        if (!path.isNullOrEmpty()) {
            uploadPicInfo.filePath = path
        }
        val result = ApiModel<UploadImgInfo>()
        if (uploadPicInfo.filePath.isNullOrEmpty() || !File(uploadPicInfo.filePath).isFile) {
            result.code = -2
            result.msg = "图片不存在或格式错误"
            result.data = UploadImgInfo()
            return result
        }
        return try {
            PicUploadModel().uploadPic(uploadPicInfo, null).blockingFirst()
        } catch (e: Exception) {
            e.printStackTrace()
            result.code = -1
            result.msg = "上传失败"
            result.data = UploadImgInfo()
            result
        }
    }

    /** A picture that needs no cropping, such as an avatar. */
    @JvmStatic
    fun uploadFile(path: String): ApiModel<UploadImgInfo> {
        return uploadPicture(UploadPicInfo().apply { filePath = path }, 0, path)
    }
}
