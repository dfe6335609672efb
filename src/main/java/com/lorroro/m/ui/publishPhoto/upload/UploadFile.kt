/*
 * Uploads a local video file to the VOD service using an upload address and auth supplied by the
 * caller, and reports the outcome through picUploadLiveData. The inputs are checked first. Then an
 * anonymous VODUploadCallback is registered, the file is queued and the upload is started. For
 * each callback event, type 2 acts directly. Other types act only when an entry in list has the
 * same video path as the event's file. Success and failure are also sent to BaseAnalysisUtil with
 * the elapsed seconds.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.entity.UploadInfoData
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import java.io.File

internal suspend fun UploadViewModel.uploadFile(
    address: String?,
    auth: String?, path: String?, type: Int, id: String, list: ArrayList<BackgroundPublishVideoInfo>?
) {
    // model only collects a status code, set by the checks and callbacks below.
    val model = ApiModel<UploadInfoData>()
    // Each of address, auth and path must be non-empty; a null or empty one posts an error and
    // returns before the upload client is touched.
    if (address.isNullOrEmpty()) {
        picUploadLiveData.showError(Throwable())
        return
    }
    if (auth.isNullOrEmpty()) {
        picUploadLiveData.showError(Throwable())
        return
    }
    if (path.isNullOrEmpty()) {
        picUploadLiveData.showError(Throwable())
        return
    }
    // startTime is taken before the upload is queued, so every callback measures elapsed time from
    // the same point.
    val startTime = System.currentTimeMillis()
    val file = File(path)
    // A path that names no existing file sets code -2 and posts an error without starting an
    // upload.
    if (!file.exists()) {
        model.code = -2
        picUploadLiveData.showError(Throwable())
        return
    }
    val callback = object : VODUploadCallback() {

        override fun onUploadStarted(uploadFileInfo: UploadFileInfo) {

            LogUtils.error("janedoe", "onUploadStarted ------------------\"")
            // Auth and address are attached to the file when its upload starts; this is how the
            // client receives the credentials passed into this function.
            VodUploadClientHolder.getUploadClient().setUploadAuthAndAddress(
                uploadFileInfo,
                auth,
                address
            )
        }

        override fun onUploadSucceed(info: UploadFileInfo) {
            // Type 2 treats any success event as this upload's success and posts an UploadInfoData
            // with id as videoId.
            if (type == 2) {
                model.code = 1
                UploadInfoData().apply {
                    videoId = id
                    picUploadLiveData.showSuccess(this)
                }

                // Elapsed time is whole seconds by integer division, e.g. 4500 ms gives 4.
                val l = (System.currentTimeMillis() - startTime) / 1000
                LogUtils.verbose(
                    "janedoe",
                    "onsucceed ------------------\"${file.length()}" + "时间$l"
                )
                // Success goes to analytics with status "1" and result text "success", along with
                // the file size and the current user's uid.
                BaseAnalysisUtil.reportVideoUpload(
                    file.length(),
                    currentUserUid(),
                    "1",
                    l,
                    "upload_video",
                    "success",
                    "http://aliyun.video.server"
                )
            } else {
                // Other types act only for list entries whose video path equals the finished
                // file's path. Each matching entry posts its own success. A null list or no match
                // posts nothing.
                list?.forEach {
                    if (it.photoInfo.video_info.path == info.filePath) {
                        model.code = 1
                        UploadInfoData().apply {
                            videoId = id
                            picUploadLiveData.showSuccess(this)
                        }
                        val l = (System.currentTimeMillis() - startTime) / 1000
                        LogUtils.error(
                            "janedoe",
                            "onsucceed ------------------\"${file.length()}" + "时间$l"
                        )
                        BaseAnalysisUtil.reportVideoUpload(
                            file.length(),
                            currentUserUid(),
                            "1",
                            l,
                            "upload_video",
                            "success",
                            "http://aliyun.video.server"
                        )
                    }
                }
            }

        }

        override fun onUploadProgress(info: UploadFileInfo, uploadedSize: Long, totalSize: Long) {
            if (type == 2) {
                // progress is a whole percent from Long arithmetic, e.g. 300 of 1000 bytes gives
                // 30.
                val progress = 100 * uploadedSize / totalSize
                // Only exact multiples of 20 are logged, so the log shows only the values 0, 20,
                // 40, 60, 80 and 100.
                if (progress % 20f == 0f) {
                    LogUtils.verbose(
                        "janedoe",
                        "onUploadProgress -----------------+$progress" + "%"
                    )
                }
            } else {
                list?.forEach {
                    if (it.photoInfo.video_info.path == info.filePath) {
                        val progress = 100 * uploadedSize / totalSize
                        if (progress % 20f == 0f) {
                            LogUtils.verbose(
                                "janedoe",
                                "onUploadProgress -----------------+$progress" + "%"
                            )
                        }
                    }
                }
            }

        }

        // Failure follows the same filtering as success: it sets code -1, posts an error, and
        // reports status "0" with the SDK's message as the result text.
        override fun onUploadFailed(info: UploadFileInfo, code: String, message: String) {
            if (type == 2) {
                model.code = -1
                picUploadLiveData.showError(Throwable())
                val l = (System.currentTimeMillis() - startTime) / 1000
                LogUtils.verbose(
                    "janedoe",
                    "onfailed ------------------\"${file.length()}" + "时间$l"
                )
                BaseAnalysisUtil.reportVideoUpload(
                    file.length(),
                    currentUserUid(),
                    "0",
                    l,
                    "upload_video",
                    message,
                    "http://aliyun.video.server"
                )
            } else {
                list?.forEach {
                    if (it.photoInfo.video_info.path == info.filePath) {
                        model.code = -1
                        picUploadLiveData.showError(Throwable())
                        val l = (System.currentTimeMillis() - startTime) / 1000
                        LogUtils.verbose(
                            "janedoe",
                            "onfailed ------------------\"${file.length()}" + "时间$l"
                        )
                        BaseAnalysisUtil.reportVideoUpload(
                            file.length(),
                            currentUserUid(),
                            "0",
                            l,
                            "upload_video",
                            message,
                            "http://aliyun.video.server"
                        )
                    }
                }
            }

        }

        // Retry events are only logged; they neither post to picUploadLiveData nor report to
        // analytics.
        override fun onUploadRetry(code: String, message: String) {
            LogUtils.error("janedoe", "onUploadRetry ----------------$message")
        }

        override fun onUploadRetryResume() {
            LogUtils.error("janedoe", "onUploadRetryResume ------------------\"")
        }

        // Token expiry is handled the same way for every type and every file: it posts an error
        // and reports a failure, and no new credentials are supplied here.
        override fun onUploadTokenExpired() {
            LogUtils.verbose("janedoe", "onUploadTokenExpired ------------------\"")
            model.code = -1
            picUploadLiveData.showError(Throwable())
            val l = (System.currentTimeMillis() - startTime) / 1000
            BaseAnalysisUtil.reportVideoUpload(
                file.length(),
                currentUserUid(),
                "0",
                l,
                "upload_video",
                "onUploadTokenExpired",
                "http://aliyun.video.server"
            )
        }

    }
    // The callback is registered with init before addFile and start, so onUploadStarted is in
    // place to attach the auth and address.
    VodUploadClientHolder.getUploadClient().init(callback)
    val vodinfo = VodInfo()
    // Every queued file gets the same fixed title.
    vodinfo.title = "标题"
    VodUploadClientHolder.getUploadClient().addFile(path, vodinfo)
    // Outcomes are posted only from the callback methods above; nothing is posted after start in
    // this function itself.
    VodUploadClientHolder.getUploadClient().start()
}
