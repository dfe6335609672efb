/*
 * Prepares and starts photo and video uploads for the publish screens, and exposes results through
 * LiveData fields and one-shot events. Images are prepared by compressIfNeeded, which copies
 * content URIs to a local file, and then by compressToFile, which decodes the bitmap, turns it
 * upright with getExifRotation and rotateBitmap, and rewrites it as JPEG. Both methods change the
 * given UploadPicInfo, so its filePath ends up pointing at the output. Video submission is staged
 * by the fields of photoInfo.video_info: the cover is uploaded first, then an upload address is
 * fetched with fetchVideoConfig, then the file is sent. Uploads run as viewModelScope coroutines
 * and pass this ViewModel into the upload functions.
 */
package com.lorroro.m.ui.publishPhoto.upload

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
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
import com.lorroro.base.io.FileUtils2
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.base.uploadLiveData.UploadLiveData
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.ui.publishPhoto.PublishRepository
// the member of the same form shadows the piece, so the piece is called by this name
import com.lorroro.m.ui.publishPhoto.upload.uploadArticleCover as runUploadArticleCover
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AppConstants
import com.yalantis.ucrop.util.FileUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class UploadViewModel(application: Application) : BaseAndroidViewModel(application){

    /**
     * Built on first use, which in this class is the first fetchVideoConfig call.
     */
    private val repository: PublishRepository by lazy { RepositoryFactory() }

    /**
     * Gets the ticket from fetchVideoConfig, or null when the cover id is empty or the request
     * fails.
     */
    val videoConfig = MutableLiveData<UploadVideoConfig>()

    val picUploadLiveData = UploadLiveData<UploadInfoData>()

    val videoUploadLiveData = UploadLiveData<UploadInfoData>()

    val coverTipEvent = SingleLiveEvent<String>()

    val photoUploadEvent = SingleLiveEvent<UploadInfoData>()

    val feedbackEvent = SingleLiveEvent<FeedbackInfo>()

    val videoUploadEvent = SingleLiveEvent<UploadInfoData>()

    val singlePicLiveData = UploadLiveData<UploadInfoData>()


    /**
     * 鲁班压缩
     */
    @Deprecated("鲁班压缩")
    fun compressWithLuban(picFileInfo: UploadPicInfo) {
        // For "/a/b/c.jpg", lastIndexOf gives 4 and the name becomes "thumb_c.jpg"; a path with no
        // slash yields an empty name.
        val startIndex = picFileInfo.filePath.lastIndexOf("/")
        val filePath = picFileInfo.filePath
        val strThumbName =
            if (startIndex != -1 && filePath.length != -1) {
                val substring = picFileInfo.filePath.substring(startIndex + 1, filePath.length)
                 "thumb_${substring}"
            } else {
                ""
            }
        val file = File(picFileInfo.filePath)
        LogUtils.error("zhangsan", picFileInfo.filePath)
        // launch() returns before compression ends, so thumbPath is filled in later by
        // CompressCallback and is not ready when this method returns.
        Luban.with(JApplication.getInstance().appContext)
            .load(picFileInfo.filePath)
            .ignoreBy(5000)
            .setTargetDir(getThumbFilePath(strThumbName))
            .filter { path ->
                return@filter isNotGif(path)
            }
            .setCompressListener(CompressCallback(file, picFileInfo))
            .launch()

    }


    /**
     * Empty or null paths return false, so the Luban filter skips them; the check ignores letter
     * case.
     */
    private fun isNotGif(path: String?): Boolean {
        return if (TextUtils.isEmpty(path)) {
            false
        } else !path!!.lowercase().endsWith(".gif")
    }

    /**
     * Writes its result back into the shared UploadPicInfo: the compressed path on success, and an
     * empty thumbPath on error.
     */
    internal class CompressCallback(private val sourceFile: File, private val picFileInfo: UploadPicInfo) : OnCompressListener {

        override fun onStart() {
            LogUtils.error("zhangsan", "开始压缩" + sourceFile.length())
        }

        override fun onSuccess(file: File) {
            picFileInfo.thumbPath = file.path
            LogUtils.error("zhangsan", "压缩成功" + file.length())
        }

        override fun onError(e: Throwable) {
            LogUtils.error("zhangsan", "压缩失败" + e.message)
            picFileInfo.thumbPath = ""
        }
    }

    /**
     * Returns the path to upload. GIFs come back untouched. Other images are compressed, and after
     * compression picFileInfo.filePath already points at the compressed copy.
     */
    fun compressIfNeeded(picFileInfo: UploadPicInfo): String {
        LogUtils.verbose("zhangsan","压缩之前" + picFileInfo.filePath)
        if(picFileInfo.filePath.lowercase().endsWith(".gif")) return picFileInfo.filePath
        // A content URI cannot be opened with File, so it is copied first. If the copy returns
        // null, filePath stays a URI, exists() is false, and the URI is returned as it is.
        if (picFileInfo.filePath.startsWith("content://")) {
            val file =
                FileUtils2.copyToLocal(JApplication.getInstance().appContext, picFileInfo.filePath, AppConstants.newStrategyUrl + "/hhz_temp" + System.currentTimeMillis() + ".jpg")
            if (file != null) {
                picFileInfo.filePath = file.path
            }
        }
        val file = File(picFileInfo.filePath)
        return if (file.exists()) {
            // shl 20 multiplies megabytes by 1,048,576. With a limit of 5, a 6,000,000-byte file
            // exceeds 5,242,880 bytes and takes the quality-90 branch.
            if (file.length() < (AppConstants.maxPicSizeMb shl 20)) {
                //压缩图片
                compressToFile(false, picFileInfo)
            } else {
                compressToFile(true, picFileInfo)
            }
        } else {
            picFileInfo.filePath
        }
    }

    /**
     * 判断图片是否为旋转了的图片
     */
    fun getExifRotation(context: Context?, path: String): Int {
        var currentPath: String? = path
        if (path.startsWith("content://")) {
            currentPath = FileUtils.getPath(context, Uri.parse(currentPath))
        } else {
            if (path.startsWith("file://")) {
                currentPath = Uri.parse(currentPath).path!!
            }
        }
        var degree = 0
        try {
            val exifInterface = ExifInterface(currentPath)
            // A missing tag defaults to 1, which falls into the else branch and leaves the degree
            // at 0.
            val orientation = exifInterface.getAttributeInt("Orientation", 1)
            when (orientation) {
                3 -> degree = 180
                6 -> degree = 90
                8 -> degree = 270
                else -> {
                }
            }
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        LogUtils.error("zhangsan", "旋转角度$degree")
        return degree
    }


    /**
     * 获取压缩图片地址
     */
    @Deprecated("获取压缩图片地址")
    fun getThumbFilePath(strThumbName: String): String {

        val strPicFile: String
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            strPicFile = "${JApplication.getInstance().appContext.getExternalFilesDir("thumbPic")}${File.separator}$strThumbName"
        } else {
            strPicFile = "${JApplication.getInstance().appContext.filesDir}${File.separator}$strThumbName"
        }

        // mkdirs is called on the full path, thumb name included, so that name becomes a
        // directory; compressWithLuban then uses it as Luban's target directory.
        val fileDir = File(strPicFile)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        return strPicFile
    }


    fun fetchVideoConfig(video_title: String, video_file_name: String, cover_pic_id: String) {
        // Observers get null when there is no cover id, and no address is requested.
        if (TextUtils.isEmpty(cover_pic_id)) {
            videoConfig.postValue(null)
            return
        }
        viewModelScope.launch {
            repository.fetchVideoConfig(video_title, video_file_name, cover_pic_id).onSuccess {
                // The local file name and cover id ride along with the ticket; a failure posts null.
                it.data.path = video_file_name
                it.data.coverId = cover_pic_id
                videoConfig.postValue(it.data)
            }.onError { videoConfig.postValue(null) }
        }
    }

    /**
     * 将图片翻转；按照角度
     */
    fun rotateBitmap(numDegree: Int, bitmap: Bitmap?): Bitmap? {
        var rotatedBitmap: Bitmap?
        val matrix = Matrix()
        matrix.postRotate(numDegree.toFloat())
        try {
            rotatedBitmap = if (bitmap == null) null else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            rotatedBitmap = null
        }

        if (rotatedBitmap == null) {
            rotatedBitmap = bitmap
        }
        // Recycles the source only when a different bitmap came back. Callers must drop their old
        // reference afterwards, as compressToFile does by reassigning.
        if (bitmap != rotatedBitmap) {
            bitmap!!.recycle()
        }
        return rotatedBitmap
    }


    /**
     * 压缩图片
     */
    fun compressToFile(isLarge: Boolean, picFileInfo: UploadPicInfo): String {
        var numDegree = 0
        var o: BufferedOutputStream? = null
        val bis = BufferedInputStream(FileInputStream(picFileInfo.filePath))//原始图片的路径
        // decodeStream returns null for data it cannot decode. That null flows through the
        // rotation and leads to the early return below.
        var bitmap = BitmapFactory.decodeStream(bis)
        bis.close()

        try {
            // Any exception here leaves numDegree at 0, so the image is saved without rotation.
            numDegree = getExifRotation(JApplication.getInstance().appContext, picFileInfo.filePath)
        } catch (e: Exception) {
        }

        if (numDegree != 0) {
            bitmap = rotateBitmap(numDegree, bitmap)
        }
        // On a failed decode the source path is returned and picFileInfo is left unchanged.
        if (bitmap == null) return picFileInfo.filePath


        if (TextUtils.isEmpty(picFileInfo.thumbPath)) {
            // The timestamp in the name keeps successive outputs apart; the name has no extension.
            picFileInfo.thumbPath = AppConstants.newStrategyUrl + "/hhz_temp" + System.currentTimeMillis()
        }
        File(picFileInfo.thumbPath).parentFile?.mkdirs()
        o = BufferedOutputStream(FileOutputStream(picFileInfo.thumbPath))//压缩后的路径
        try {
            // Files over the size limit get quality 90 to shrink them; smaller ones are re-encoded
            // at 100.
            if (isLarge) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, o)
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, o)
            }
            o.flush()
        } finally {
            o.close()
        }
        picFileInfo.filePath = picFileInfo.thumbPath
        LogUtils.verbose("zhangsan","压缩之后" + picFileInfo.filePath)
        return picFileInfo.filePath
    }

    /** photoInfo子泛型 做独立用用途 */
    fun uploadArticleCover(uploadPicInfo: UploadPicInfo) {
        val data = UploadInfoData()
        val photoInfo = PhotoInfo()
        data.photoInfo = photoInfo
        // viewModelScope cancels the upload when the ViewModel is cleared.
        viewModelScope.launch {
            this@UploadViewModel.runUploadArticleCover(uploadPicInfo)
        }

    }

    /**
     * The arguments are forwarded in a different order: notePublishType comes before id in the
     * uploadFile call.
     */
    fun uploadVideoFile(address: String, auth: String, path: String, id: String, list: ArrayList<BackgroundPublishVideoInfo>, notePublishType: Int) {

        viewModelScope.launch {
            uploadFile(address, auth, path, notePublishType, id, list)
        }
    }

    fun uploadPic(photoInfo: PhotoInfo, uploadPicInfo: UploadPicInfo) {
        val data = UploadInfoData()
        data.photoInfo = photoInfo
        viewModelScope.launch {
            uploadSinglePic(uploadPicInfo)
        }
    }

    /**
     * Picks out pictures that have no pic_id yet and prefers the crop path when it differs from
     * filePath, then uploads them as one batch.
     */
    fun uploadNotePics(photoInfo: PhotoInfo, uploadNotePicInfos: ArrayList<PicEntity>) {
        val data = UploadInfoData()
        var uploadNewPics = arrayListOf<PicEntity>()
        uploadNotePicInfos.forEachIndexed { index, it ->
            //只上传uploadId为空，未上传的图片
            if (TextUtils.isEmpty(it.pic_id)) {
                if (!it.picFileInfo.corpPath.isNullOrEmpty() && !it.picFileInfo.corpPath.equals(it.picFileInfo.filePath)) {
                    it.picFileInfo.filePath = it.picFileInfo.corpPath
                }

                // android_pos counts from 1 over the whole input list. With three items where the
                // second already has a pic_id, the first and third upload with positions 1 and 3.
                it.picFileInfo.android_pos = index + 1
                uploadNewPics.add(it)
            }
        }
        data.photoInfo = photoInfo
        // The flag starts false and is read only when the coroutine runs, so the batch receives
        // false.
        var isDownIfNeed = Ref.BooleanRef()
        viewModelScope.launch {
            uploadNewPics.run {
                uploadPicBatch(this@UploadViewModel, uploadNewPics, data, isDownIfNeed.element)
            }
        }
    }

    fun uploadPicWithoutInfo(uploadPicInfo: UploadPicInfo) {
        val photoInfo = PhotoInfo()
        uploadPic(photoInfo, uploadPicInfo)
    }

    fun uploadPicToIm(info: FeedbackInfo) {
        viewModelScope.launch {
            uploadPicIm(info, this@UploadViewModel)

        }
    }

    fun uploadPicsNew(photoInfo: PhotoInfo, uploadNotePicInfos: ArrayList<PicEntity>) {
        viewModelScope.launch {
            uploadPicNew(uploadNotePicInfos, photoInfo, this@UploadViewModel)
        }
    }

    /**
     * Unlike the other upload entry points, this one launches on Dispatchers.IO, and it swaps in
     * the crop path before the upload.
     */
    fun uploadSinglePic(photoInfo: PhotoInfo, uploadPicInfo: UploadPicInfo) {
        val data = UploadInfoData()
        data.photoInfo = photoInfo
        if (!uploadPicInfo.corpPath.isNullOrEmpty() && !uploadPicInfo.corpPath.equals(uploadPicInfo.filePath)) {
            uploadPicInfo.filePath = uploadPicInfo.corpPath
        }
        viewModelScope.launch(Dispatchers.IO) {
            uploadSingePic(uploadPicInfo, this@UploadViewModel, data)
        }
    }

    /**
     * Advances one stage per call. If a cover path exists without a cover id, the cover is
     * uploaded. Otherwise, a video path without an upload address fetches the config, and an
     * address without a video_id uploads the file.
     */
    fun submitVideo(photoInfo: PhotoInfo) {
        photoInfo.video_info?.run {
            if (!TextUtils.isEmpty(coverPath) && TextUtils.isEmpty(cover_id)) {

                val picFileInfo = UploadPicInfo().apply {
                    filePath = coverPath
                }
                uploadPic(photoInfo, picFileInfo)
            } else {
                if (TextUtils.isEmpty(cover_id)) {
                    // This tip does not stop the flow, so fetchVideoConfig can still run in the
                    // same call; it then posts null because the cover id is empty.
                    coverTipEvent.postValue("请选择封面")
                }

                if (!TextUtils.isEmpty(path) && TextUtils.isEmpty(uploadAddress)) {
                    // The video path is passed as both the title and the file name.
                    fetchVideoConfig(photoInfo.video_info.path, photoInfo.video_info.path, photoInfo.video_info.cover_id)
                } else if (TextUtils.isEmpty(photoInfo.video_info.video_id)) {
                    // The foreground path sends an empty background list and publish type 2.
                    uploadVideoFile(photoInfo.video_info.uploadAddress, photoInfo.video_info.uploadAuth,
                            photoInfo.video_info.path, photoInfo.video_info.alVideoId,ArrayList(),2)
                }
            }
        }

    }

    /**
     * Follows the same stages as submitVideo, but uploads the cover on Dispatchers.IO and posts no
     * cover tip. It passes the caller's background list with publish type 1.
     */
    fun submitBackgroundVideo(photoInfo: PhotoInfo, backgroundVideoInfos:ArrayList<BackgroundPublishVideoInfo>) {
        photoInfo.video_info?.run {
            if (!TextUtils.isEmpty(coverPath) && TextUtils.isEmpty(cover_id)) {

                val picFileInfo = UploadPicInfo().apply {
                    filePath = coverPath
                }
                uploadSinglePic(photoInfo, picFileInfo)
            } else {
                if (!TextUtils.isEmpty(path) && TextUtils.isEmpty(uploadAddress)) {
                    fetchVideoConfig(photoInfo.video_info.path, photoInfo.video_info.path, photoInfo.video_info.cover_id)
                } else if (TextUtils.isEmpty(photoInfo.video_info.video_id)) {
                    uploadVideoFile(photoInfo.video_info.uploadAddress, photoInfo.video_info.uploadAuth,
                            photoInfo.video_info.path, photoInfo.video_info.alVideoId,backgroundVideoInfos,1)
                }
            }
        }

    }

}
