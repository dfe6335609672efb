/*
 * Drives the upload flows of a publish screen. Public methods check or reshape PhotoInfo,
 * PicEntity and UploadPicInfo inputs, then launch top-level coroutine helpers in viewModelScope,
 * passing this view model so the helpers can reach its LiveData fields. Video publishing is
 * staged: each call to uploadVideo or uploadPhotoInfo performs at most one stage (cover upload,
 * upload-config fetch or file upload), chosen by which video_info fields are still empty.
 * compressPic separately writes a thumbnail through Luban, and CompressCallback stores the result
 * path back on the same UploadPicInfo.
 */
package com.lorroro.m.ui.publishPhoto

import android.app.Application
import android.os.Environment
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FeedbackInfo
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.entity.UploadInfoData
import com.entity.UploadPicInfo
import com.entity.UploadVideoConfig
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.base.uploadLiveData.UploadLiveData
import com.lorroro.base.utils.LogUtil
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class UploadViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created lazily, so the repository is built only on the first fetchVideoConfig call that
     * passes the cover-id check.
     */
    private val repository by lazy { PublishRepository() }

    /**
     * Receives null both when the cover id is empty and when the fetch fails, so observers must
     * treat null as "no config".
     */
    val videoConfig = MutableLiveData<UploadVideoConfig>()

    /**
     * The methods of this class never post to these upload channels themselves; they stay
     * reachable by the helpers that receive this view model.
     */
    val noteUploadLiveData = UploadLiveData<UploadInfoData>()
    val picUploadLiveData = UploadLiveData<UploadInfoData>()
    val videoUploadLiveData = UploadLiveData<UploadInfoData>()
    /**
     * Written here only by uploadPhotoInfo, when the video has no cover id.
     */
    val toastMessage = SingleLiveEvent<String>()
    val thumbUploadLiveData = UploadLiveData<UploadInfoData>()
    val fileUploadLiveData = UploadLiveData<UploadInfoData>()
    val photoUploadLiveData = UploadLiveData<UploadInfoData>()
    val uploadSuccessEvent = SingleLiveEvent<UploadInfoData>()
    val feedbackEvent = SingleLiveEvent<FeedbackInfo>()
    val errorEvent = SingleLiveEvent<UploadInfoData>()

    val imUploadLiveData = UploadLiveData<UploadInfoData>()

    fun uploadPicNew(photoInfo: PhotoInfo, uploadNotePicInfos: ArrayList<PicEntity>) {
        viewModelScope.launch {
            uploadPicNewCoroutine(uploadNotePicInfos,photoInfo,this@UploadViewModel)
        }
    }

    fun uploadPicNewPair(photoInfo: PhotoInfo, uploadNotePicInfos: ArrayList<PicEntity>) {
        viewModelScope.launch {
            uploadPicNewPairCoroutine(uploadNotePicInfos,photoInfo,this@UploadViewModel)
        }
    }

    fun uploadVideo(photoInfo: PhotoInfo, list: ArrayList<BackgroundPublishVideoInfo>) {
        val videoInfo = photoInfo.video_info
        if (videoInfo != null) {
            // Stages are checked in a fixed order: an unuploaded cover first, then a missing
            // upload address, then the file itself. Only the first matching stage runs before
            // returning, so the caller must call again to advance.
            if (!TextUtils.isEmpty(videoInfo.coverPath) && TextUtils.isEmpty(videoInfo.cover_id)) {
                val uploadPicFileInfo = UploadPicInfo()
                uploadPicFileInfo.filePath = videoInfo.coverPath
                uploadSinglePic(photoInfo,uploadPicFileInfo)
                return
            }
            if (!TextUtils.isEmpty(videoInfo.path) && TextUtils.isEmpty(videoInfo.uploadAddress)) {
                // The local path is passed as both the title and the file name.
                fetchVideoConfig(videoInfo.path, videoInfo.path, videoInfo.cover_id)
                return
            }
            // Skipped once video_id is set, so a finished video is not sent again; this path tags
            // the upload with type 1 and the caller's list.
            if (TextUtils.isEmpty(videoInfo.video_id)) {
                uploadFile(videoInfo.uploadAddress, videoInfo.uploadAuth, videoInfo.path, videoInfo.alVideoId, list, 1)
            }
        }
    }

    fun uploadPic(photoInfo: PhotoInfo, uploadNotePicInfos: ArrayList<PicEntity>) {
        val uploadInfoData = UploadInfoData()
        val list = ArrayList<PicEntity>()
        // Only pictures without a pic_id are queued, each tagged with its 1-based index in the
        // full list. For example, with three pictures where only the second has an id, the queued
        // ones get android_pos 1 and 3.
        for (i in uploadNotePicInfos.indices) {
            if (TextUtils.isEmpty(uploadNotePicInfos[i].pic_id)) {
                uploadNotePicInfos[i].picFileInfo.android_pos = i + 1
                list.add(uploadNotePicInfos[i])
            }
        }
        uploadInfoData.photoInfo = photoInfo
        viewModelScope.launch {
            uploadPicCoroutine(list,uploadInfoData,this@UploadViewModel)
        }
    }

    fun uploadPicInfo(uploadPicInfo: UploadPicInfo){
        // Uploads with a fresh, empty PhotoInfo, for pictures not tied to a publish record.
        uploadPic(PhotoInfo(),uploadPicInfo)
    }

    fun uploadSinglePic(photoInfo: PhotoInfo, uploadPicInfo: UploadPicInfo) {
        val uploadInfoData = UploadInfoData()
        uploadInfoData.photoInfo = photoInfo
        viewModelScope.launch(Dispatchers.c()) {
            uploadSingePicCoroutine(uploadPicInfo,this@UploadViewModel,uploadInfoData)
        }
    }

    private fun isNonGifPath(path: String): Boolean {
        // Returns false for an empty path or one ending in ".gif" in any letter case; compressPic
        // uses this as its filter, so GIFs and empty paths fail the filter.
        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))
    }

    fun uploadPic(photoInfo: PhotoInfo, uploadPicInfo: UploadPicInfo) {
        val uploadInfoData = UploadInfoData()
        uploadInfoData.photoInfo = photoInfo
        viewModelScope.launch {
            uploadPicSingleCoroutine(uploadPicInfo,this@UploadViewModel)
        }
    }

    fun uploadPicIm(info: FeedbackInfo){
        viewModelScope.launch {
            uploadPicImCoroutine(info,this@UploadViewModel)
        }
    }

    fun fetchVideoConfig(video_title: String, video_file_name: String, cover_pic_id: String) {
        if (TextUtils.isEmpty(cover_pic_id)) {
            videoConfig.postValue(null)
            return
        }
        viewModelScope.launch {
            repository.fetchVideoConfig(video_title, video_file_name, cover_pic_id).onSuccess {
                val config = it.data
                // The returned config is tagged with the local path and cover id so observers can
                // match it to the video that requested it.
                config.path = video_file_name
                config.coverId = cover_pic_id
                videoConfig.postValue(it.data)
            }.onError {
                videoConfig.postValue(null)
            }
        }
    }

    fun uploadFile(uploadAddress: String, uploadAuth: String, path: String, alVideoId: String, list: ArrayList<BackgroundPublishVideoInfo>, uploadType: Int) {
        viewModelScope.launch {
            UploadFileCoroutine(uploadAddress,this@UploadViewModel,uploadAuth,path,uploadType,alVideoId,list)
        }
    }

    fun uploadPhotoInfo(photoInfo: PhotoInfo) {
        val videoInfo = photoInfo.video_info
        if (videoInfo != null) {
            if (!TextUtils.isEmpty(videoInfo.coverPath) && TextUtils.isEmpty(videoInfo.cover_id)) {
                val uploadPicInfo = UploadPicInfo()
                uploadPicInfo.filePath = videoInfo.coverPath
                uploadPic(photoInfo,uploadPicInfo)
                return
            }
            // Only posts the toast and does not return, so the later stages still run without a
            // cover id; fetchVideoConfig then posts null for it.
            if (TextUtils.isEmpty(videoInfo.cover_id)) {
                toastMessage.postValue("请选择封面")
            }
            if (!TextUtils.isEmpty(videoInfo.path) && TextUtils.isEmpty(videoInfo.uploadAddress)) {
                fetchVideoConfig(videoInfo.path, videoInfo.path, videoInfo.cover_id)
                return
            }
            if (TextUtils.isEmpty(videoInfo.video_id)) {
                // Same stage as in uploadVideo, but with upload type 2 and an empty list.
                uploadFile(videoInfo.uploadAddress, videoInfo.uploadAuth, videoInfo.path, videoInfo.alVideoId, ArrayList(), 2)
            }
        }
    }

    /**
     * 压缩图片
     */
    fun compressPic(picFileInfo: UploadPicInfo) {
        /** 压缩后的图片名  */
        val THUMB_POSTFIX = "thumb_"
        val temp = picFileInfo.filePath

        // Everything after the first "/" goes into the thumbnail name. For "/storage/a/b.jpg", pos
        // is 0 and the name becomes "thumb_storage/a/b.jpg"; a path with no "/" gives an empty
        // name.
        val pos = temp.indexOf("/")
        val length = picFileInfo.filePath.length

        val substring = if (pos != -1 && length != -1) {
            THUMB_POSTFIX + temp.substring(pos + 1, length)
        } else {
            ""
        }

        val sourceFile = File(picFileInfo.filePath)
        LogUtil.log("zhangsan", picFileInfo.filePath)
        // thumbPath is set only later, from CompressCallback, not by the time this method returns.
        Luban.with(JApplication.getInstance().getContext())
            .b(picFileInfo.filePath)
            .a(5000)
            .c(createThumbPath(substring))
            .filter(CompressionPredicate {
                isNonGifPath(it)
            })
            .setCompressListener(CompressCallback(sourceFile,picFileInfo))
            .b()
    }

    fun createThumbPath(fileName: String): String {
        //创建压缩后图片的目录与名称
        val folderName = "thumbPic"
        val mTargetDir : String
        // With external storage mounted, the file goes under the app's external "thumbPic" folder;
        // otherwise it goes straight under the internal files directory, without that folder.
        mTargetDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            (JApplication.getInstance().getContext().getExternalFilesDir(folderName)).toString() + File.separator + fileName
        } else {
            (JApplication.getInstance().getContext().getFilesDir()).toString() + File.separator + fileName
        }
        val targetDir = File(mTargetDir)
        // mkdirs runs on the full target path, file name included.
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        return mTargetDir
    }

    class CompressCallback(
            private val sourceFile: File,
            private val picFileInfo: UploadPicInfo
    ) : OnCompressListener {

        override fun onStart() {
            // 开始压缩

            LogUtil.log("zhangsan", "开始压缩" + sourceFile.length().toString())

        }

        /**
         * Records where the compressed file was written, on the UploadPicInfo passed to
         * compressPic.
         */
        override fun onSuccess(file: File) {
            picFileInfo.thumbPath = file.path
            LogUtil.log("zhangsan", "压缩成功" + file.length().toString())
        }

        override fun onError(e: Throwable) {
            LogUtil.log("zhangsan", "压缩失败" + e.message)
            // An empty thumbPath marks a failed compression.
            picFileInfo.thumbPath = ""
        }
    }
}
