/*
 * Checks the upload address, auth and local path, then uploads the file at path through
 * VodUploader and reports the outcome to the view model's note-upload LiveData and to
 * BaseAnalysisUtil. Each invoke builds one VODUploadCallback that captures the constructor values,
 * the start time and a fresh ApiModel, then registers it, adds the file and starts the upload. For
 * type 2, the success, failure and progress events are taken as this upload's own. For other
 * types, those events count only when their file path matches an entry in list. An empty input or
 * a missing file posts an error and returns before VodUploader is touched.
 */
package com.lorroro.m.ui.publishPhoto

import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.entity.UploadInfoData
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.base.utils.LogUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.ui.account.UserCacheManager
import java.io.File

/**
 * type 2 means a single upload. For any other type, list supplies the entries whose video path
 * selects which events count. id becomes the videoId of every success posted.
 */
internal class UploadFileCoroutine(
    private val address: String?,
    private val viewModel: UploadViewModel,
    private val auth: String?,
    private val path: String,
    private val type: Int,
    private val id: String,
    private val list: ArrayList<BackgroundPublishVideoInfo>?) {

    operator fun invoke(){
        // Only code is ever set on callbacks: 1 for success, -1 for a failure or an expired token,
        // -2 for a missing file. Nothing outside invoke reads it.
        var callbacks: ApiModel<UploadInfoData>

            callbacks = ApiModel()
            // Each of these three checks posts a bare Throwable with no message, so observers
            // cannot tell which input was empty. Because path is a non-null String, its check only
            // catches the empty string.
            if (address.isNullOrEmpty()) {
                viewModel.getNoteUploadLiveData().postError(Throwable())
                return
            }
            if(auth.isNullOrEmpty()){
                viewModel.getNoteUploadLiveData().postError(Throwable())
                return
            }
            if(path.isNullOrEmpty()){
                viewModel.getNoteUploadLiveData().postError(Throwable())
                return
            }
            // Taken before the uploader is set up, so each timeDiff below also counts the setup
            // time and any queueing time.
            val beginTime = System.currentTimeMillis()
            val file = File(path)
            if (file.exists()) {

                // The callbacks may run after invoke has returned. They rely only on the captured
                // file, beginTime, callbacks and constructor values.
                val callback = object : VODUploadCallback(){
                    override fun onUploadSucceed(uploadFileInfo: UploadFileInfo) {
                        // type 2: a single video upload; otherwise only files from the background list are reported
                        if (type == 2) {
                            // The string code "1" marks success in the analytics event, and the
                            // failure paths send "0".
                            val code = "1"
                            callbacks.code = 1
                            val data = UploadInfoData()
                            data.videoId = id

                            viewModel.getNoteUploadLiveData().postSuccess(data)
                            // The elapsed time is given in whole seconds, truncated. For example,
                            // 2,500 ms gives 2. file.length() is read again here, so it is the
                            // size of the file at path when the event arrives.
                            val timeDiff = (System.currentTimeMillis() - beginTime) / 1000
                            LogUtil.log("dev_log", "onsucceed ------------------\"" + file.length() + "时间" + timeDiff)
                            BaseAnalysisUtil.uploadVideo(
                                file.length(),
                                UserCacheManager.instance().getUid(),
                                code, timeDiff,
                                "upload_video",
                                "success",
                                "http://aliyun.video.server"
                            )
                        } else {
                            if(list != null) {
                                // Every entry whose video path equals the finished file's path
                                // posts a success and an analytics event. Duplicate paths in list
                                // therefore post more than once. A null list, or no match, posts
                                // nothing.
                                for (info in list) {
                                    if (info.photoInfo.video_info.path.equals(uploadFileInfo.filePath)) {
                                        val code = "1"
                                        callbacks.code = 1
                                        val data = UploadInfoData()
                                        data.videoId = id

                                        viewModel.getNoteUploadLiveData().postSuccess(data)
                                        val timeDiff = (System.currentTimeMillis() - beginTime) / 1000
                                        LogUtil.log("dev_log", "onsucceed ------------------\"" + file.length() + "时间" + timeDiff)
                                        BaseAnalysisUtil.uploadVideo(
                                            file.length(),
                                            UserCacheManager.instance().getUid(),
                                            code, timeDiff,
                                            "upload_video",
                                            "success",
                                            "http://aliyun.video.server"
                                        )
                                    }
                                }
                            }

                        }
                    }

                    override fun onUploadFailed(uploadFileInfo: UploadFileInfo, code: String, message: String) {
                        // This mirrors onUploadSucceed. The result is posted as an error, and
                        // analytics gets "0" with the message from the upload library.
                        if (type == 2) {
                            callbacks.code = -1
                            viewModel.getNoteUploadLiveData().postError(Throwable())
                            val timeDiff = (System.currentTimeMillis() - beginTime) / 1000
                            LogUtil.log("dev_log", "onfailed ------------------\"" + file.length() + "时间" + timeDiff)
                            BaseAnalysisUtil.uploadVideo(
                                file.length(),
                                UserCacheManager.instance().getUid(),
                                "0",
                                timeDiff,
                                "upload_video",
                                message,
                                "http://aliyun.video.server"
                            )
                        } else {
                            if(list != null) {
                                for (info in list) {
                                    if (info.photoInfo.video_info.path.equals(uploadFileInfo.filePath)) {
                                        callbacks.code = -1
                                        viewModel.getNoteUploadLiveData().postError(Throwable())
                                        val timeDiff = (System.currentTimeMillis() - beginTime) / 1000
                                        LogUtil.log("dev_log", "onfailed ------------------\"" + file.length() + "时间" + timeDiff)
                                        BaseAnalysisUtil.uploadVideo(
                                            file.length(),
                                            UserCacheManager.instance().getUid(),
                                            "0",
                                            timeDiff,
                                            "upload_video",
                                            message,
                                            "http://aliyun.video.server"
                                        )
                                    }
                                }
                            }

                        }
                    }

                    // This event is not filtered by type or list, so any expired token posts an
                    // error and records code -1.
                    override fun onUploadTokenExpired() {
                        LogUtil.log("dev_log", "onUploadTokenExpired ------------------\"")
                        callbacks.code = -1
                        viewModel.getNoteUploadLiveData().postError(Throwable())
                        val timeDiff = (System.currentTimeMillis() - beginTime) / 1000
                        BaseAnalysisUtil.uploadVideo(
                            file.length(),
                            UserCacheManager.instance().getUid(),
                            "0",
                            timeDiff,
                            "upload_video",
                            "onUploadTokenExpired",
                            "http://aliyun.video.server"
                        )
                    }

                    // Retry and resume events are only logged. They leave callbacks and the
                    // LiveData unchanged.
                    override fun onUploadRetryResume() {
                        LogUtil.log("dev_log", "onUploadRetryResume ------------------\"")
                    }

                    override fun onUploadProgress(uploadFileInfo: UploadFileInfo, uploadedSize: Long, totalSize: Long) {
                        // only every 20 percent is logged
                        if (type == 2) {
                            // The Long division truncates to a whole percent, and a line is logged
                            // when it is a multiple of 20. For example, with totalSize 1000, every
                            // uploadedSize from 200 to 209 gives 20, so each of those events logs
                            // again. totalSize must be nonzero, because Long division by zero
                            // throws.
                            val progress = 100 * uploadedSize / totalSize
                            if (progress % 20f == 0f) {
                                LogUtil.log("dev_log", "onUploadProgress -----------------+$progress%")
                            }
                        } else {
                            if(list != null) {
                                for (info in list) {
                                    if (info.photoInfo.video_info.path.equals(uploadFileInfo.filePath)) {
                                        val progress = 100 * uploadedSize / totalSize
                                        if (progress % 20f == 0f) {
                                            LogUtil.log("dev_log", "onUploadProgress -----------------+$progress%")
                                        }
                                    }
                                }
                            }

                        }
                    }

                    override fun onUploadRetry(code: String, message: String) {
                        LogUtil.log("dev_log", "onUploadRetry ----------------$message")
                    }

                    override fun onUploadStarted(uploadFileInfo: UploadFileInfo) {
                        LogUtil.log("dev_log", "onUploadStarted ------------------\"")
                        // The auth and address attached to the starting file are the captured
                        // values, which the checks above have already found non-empty.
                        VodUploader.getImpl().setUploadAuthAndAddress(uploadFileInfo, auth, address);
                    }

                }
                // The callback is passed to init before the file is added and start is called. The
                // file is added with a VodInfo that carries only a title.
                VodUploader.getImpl().init(callback)
                val modify = VodInfo()
                modify.setTitle("标题")
                VodUploader.getImpl().addFile(path, modify)
                VodUploader.getImpl().start()
            } else {
                // Code -2 marks a missing file in callbacks only. Observers receive the same bare
                // Throwable as for the other errors.
                callbacks.code = -2
                viewModel.getNoteUploadLiveData().postError(Throwable())
            }

    }
}
