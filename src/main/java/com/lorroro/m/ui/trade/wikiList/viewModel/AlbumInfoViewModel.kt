/*
 * Holds the editable state of one album (title, description, cover image, original picture id) for
 * an edit screen, loading it through AlbumRepository and saving it back. Each setter marks the
 * model dirty and recomputes whether saving is allowed, which needs only a non-empty title.
 * getAlbumDetail fills the fields through those setters and then clears isDirty, so a freshly
 * loaded album starts clean. uploadCoverNew compresses a picked image when it is too large,
 * uploads it and stores the returned cover URL and picture id; saveAlbum sends these with the text
 * fields. Results reach the UI through the LiveData fields and failures through postError.
 */
package com.lorroro.m.ui.trade.wikiList.viewModel

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.UploadPicInfo
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.m.ui.publishPhoto.UploadService
import com.lorroro.m.ui.trade.wikiList.AlbumStatus
import com.lorroro.m.ui.trade.wikiList.AlbumStatusHolder
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity
import com.lorroro.m.ui.trade.wikiList.repository.AlbumRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.m.utils.imageCompressor.LGImgCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

class AlbumInfoViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository by lazy { AlbumRepository() }
    /**
     * Set to true by any setter that changes a value, and cleared only after a successful detail
     * load.
     */
    var isDirty = false

    var albumId = ""
    var albumLink = ""
    var title = ""
        private set
    var desc = ""
        private set
    var coverImg = ""
        private set
    /**
     * Assigned directly after a cover upload, so changing it does not touch isDirty or
     * canSaveLiveData.
     */
    var oriPicId = ""

    val saveResultLiveData = MutableLiveData<Any>()
    val albumDetailLiveData = MutableLiveData<AlbumDetailEntity>()
    val canSaveLiveData = MutableLiveData<Boolean>()
    val coverUrlLiveData = MutableLiveData<String>()
    val oriPicIdLiveData = MutableLiveData<String>()

    private fun updateCanSaveState() {
        // postValue lets this run off the main thread, and an empty title disables saving.
        canSaveLiveData.postValue(title.isNotEmpty())
    }

    // Compresses the image on a background dispatcher when it exceeds the size limit
    private suspend fun compressorImageCover(filePath: String?): String? {
        var compressPath = filePath
        val file = File(filePath)
        // The limit is imageMaxSizeMb in bytes. For example, a value of 2 gives 2 * 1024 * 1024 =
        // 2,097,152 bytes, and a file of that size or smaller is returned unchanged.
        if (file.length() > AppConstants.imageMaxSizeMb * 1024 * 1024) {
            val opts = BitmapFactory.Options()
            // A bounds-only decode reads the width and height without loading the pixels, and the
            // compressor below uses them.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, opts)
            compressPath = withContext(Dispatchers.IO) {
                val compressor = LGImgCompressor.getInstance(getApplication())
                val fromFile = Uri.fromFile(File(filePath))
                compressor.compressImage(fromFile.toString(),
                    opts.outWidth,
                    opts.outHeight,
                    AppConstants.imageMaxSizeMb * 1024,
                    0)
            }

        }
        return compressPath
    }

    fun getAlbumDetail() {
        viewModelScope.launch {
            repository.getAlbumDetail(albumId, 1)
                .onSuccess {
                    setDesc(it.data.desc)
                    setTitle(it.data.title)
                    setCoverImg(it.data.cover_img)
                    albumLink = it.data.album_link
                    albumDetailLiveData.postValue(it.data)
                    // Cleared after the setters run, because each setter that changed a value has
                    // just set it to true.
                    isDirty = false
                }.onError {
                    postError(it)
                }
        }
    }

    fun saveAlbum() {
        // Checked before launching, so an empty title never reaches the repository.
        if (title.isEmpty()) {
            postError(HHZToastException("请输入清单标题"))
            return
        }
        viewModelScope.launch {
            repository.saveAlbumInfo(albumId, title, desc, oriPicId).onSuccess {
                // Broadcasts the change so other subscribers can refresh this album.
                EventBus.getDefault().post(AlbumStatusHolder(albumId, AlbumStatus.CHANGE))
                saveResultLiveData.postValue(it.data)
            }.onError {
                postError(it)
            }
        }
    }

    fun setCoverImg(value: String) {
        // Returning early on an equal value means that reloading identical data leaves isDirty and
        // canSaveLiveData as they were.
        if (coverImg.equals(value)) {
            return
        }
        coverImg = value
        isDirty = true
        updateCanSaveState()
    }

    fun setDesc(value: String) {
        if (desc.equals(value)) {
            return
        }
        desc = value
        isDirty = true
        updateCanSaveState()
    }

    fun setTitle(value: String) {
        if (title.equals(value)) {
            return
        }
        title = value
        isDirty = true
        updateCanSaveState()
    }

    fun uploadCoverNew(uploadPicInfo: UploadPicInfo?) {
        viewModelScope.launch {
            if (uploadPicInfo == null || TextUtils.isEmpty(uploadPicInfo.filePath)) {
                ToastUtil.showToastText(getApplication(), "未找到图片")
                return@launch
            }
            val path = compressorImageCover(uploadPicInfo.filePath)

            // A null or empty result from compressorImageCover stops the upload with a toast.
            if (path.isNullOrEmpty()) {
                ToastUtil.showToastText(getApplication(), "压缩失败")
                return@launch
            }
            val callBack = withContext(Dispatchers.IO) {
                UploadService.uploadPicture(uploadPicInfo, 0, path)
            }

            // Only code 1 is treated as success, and any other code posts a generic error.
            if (callBack.code == 1) {
                // Goes through the setter so that coverImg already holds the new URL when it is
                // posted on the next lines.
                setCoverImg(callBack.data.crop_o_nphone_url)
                oriPicId = callBack.data.ori_pic_id
                coverUrlLiveData.postValue(coverImg)
                oriPicIdLiveData.postValue(oriPicId)
            } else {
                postError(Throwable())
            }
        }
    }
}
