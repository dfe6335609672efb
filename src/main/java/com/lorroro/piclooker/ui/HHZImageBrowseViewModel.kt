/*
 * Backs an image-browsing screen with four jobs: prefetching images into Fresco's disk cache,
 * saving images to the gallery, fetching a picture's original URL and downloading it, and sending
 * page-view start and stop analytics. Each URI it prefetches is recorded in cachedUris so that
 * clearImageCache can later evict exactly those images. Prefetch and eviction run on IO
 * coroutines, so the shared list is only touched under its own lock. Analytics events stamp their
 * times with getAdjustedTime before posting.
 */
package com.lorroro.piclooker.ui

import android.app.Application
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.piclooker.entity.AnalysisParam
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.net.AnalysisApiClient
import com.lorroro.piclooker.net.PicRepository
import com.lorroro.piclooker.net.RequestType
import com.lorroro.piclooker.utils.FrescoCacheChecker
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HHZImageBrowseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Written only by putAnalysisParams; values are nullable because the copied fields may be
     * null.
     */
    private var analysisParams: MutableMap<String, String?> = mutableMapOf()
    /**
     * Holds only URIs this ViewModel asked to prefetch, so images that were already cached are
     * never evicted by clearImageCache.
     */
    private val cachedUris = mutableListOf<Uri>()

    /**
     * 判断当前图片是否缓存，未缓存就请求缓存
     */
    fun addImageToCacheFromUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        // 已经缓存，就不用缓存了
        if (FrescoCacheChecker.isCached(url)) return

        viewModelScope.launch(Dispatchers.IO) {
            val uri = Uri.parse(url)
            val imagePipeline = Fresco.getImagePipeline()
            val imageRequest = ImageRequest.fromUri(uri)
            imagePipeline.prefetchToDiskCache(imageRequest, getApplication())
            // The prefetch result is not observed, so the URI is recorded whether or not the fetch
            // succeeds.
            synchronized(cachedUris) { cachedUris.add(uri) }
        }
    }

    /**
     * 清除由当前viewmodel维护的的所有缓存图片
     */
    fun clearImageCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // The list is copied under the lock so eviction runs without holding it; the list is
            // never cleared, so a repeat call evicts the same URIs again.
            val iterator = synchronized(cachedUris) { cachedUris.toList() }.iterator()
            while (iterator.hasNext()) {
                val uri = iterator.next()
                Fresco.getImagePipeline().evictFromCache(uri)
            }
        }
    }

    /**
     * 下载图片，并且在成功后通知媒体更新
     */
    fun downloadUrlFile(downloadUrl: String) {
        if (downloadUrl.isEmpty()) return
        // Only completion and failure are handled; start and progress are ignored.
        BaseHhzImageLoader.saveImageToGallery(getApplication(), downloadUrl, object : BaseHhzImageLoader.DownloadListener {
            override fun onStart() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onComplete(path: String?, mimeType: String?, size: Long?) {
                // Registers the saved file with the media scanner so gallery apps can see it.
                MediaScannerConnection.scanFile(getApplication(), arrayOf(path), arrayOf(mimeType), null)
                // The callback thread is not known here, so the toast is posted to the main
                // dispatcher.
                viewModelScope.launch(Dispatchers.Main) {
                    ToastUtil.showToastText2("图片已经保存到$path")
                }
            }

            override fun onFail(message: String?) {
                viewModelScope.launch(Dispatchers.Main) {
                    ToastUtil.showToastText2("图片下载失败！")
                }
            }

        })
    }


    /**
     * Looks up the picture detail on IO and downloads ori_pic_url only on success with a non-empty
     * URL; any failure is silent.
     */
    fun requestNoWaterImage(picId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = PicRepository.getImageDetail(picId)
            when {
                result.isSuccess -> {
                    result.getOrNull()?.data?.let { imageInfo ->
                        imageInfo.ori_pic_url?.let { if (it.isNotEmpty()) downloadUrlFile(it) }
                    }
                }
            }
        }
    }

    /**
     * 调整同步serverTime和nativeTime，得出调整后的时间
     */
    fun getAdjustedTime(serverTime: Long, nativeTime: Long): String {
        // A zero in either value means no clock sync is available, so the device wall-clock time
        // is used.
        return if (serverTime == 0L || nativeTime == 0L) {
            "${System.currentTimeMillis()}"
        } else {
            val elapsed = SystemClock.elapsedRealtime() // Monotonic
            // nativeTime is read on the same clock as elapsedRealtime: serverTime 1000, nativeTime
            // 200 and elapsed 500 give 1300.
            val adjustedTime = serverTime + elapsed - nativeTime
            "$adjustedTime"
        }
    }


    fun putAnalysisParams(it: AnalysisParam, pageRecordId: String) {
        analysisParams["uid"] = it.uid
        analysisParams["vid"] = it.vid
        analysisParams["obj_id"] = it.objId
        analysisParams["page_name"] = it.pageName
        // pageRecordId fills both page_id and c_id.
        analysisParams["page_id"] = pageRecordId
        analysisParams["from"] = it.from
        analysisParams["c_id"] = pageRecordId
        analysisParams["session_id"] = it.sessionId
        analysisParams["platform"] = "Android"
        analysisParams["source"] = it.source
    }

    /**
     * Returns the lowercase 32-character hex MD5 of the string's UTF-8 bytes.
     */
    fun md5(sourceStr: String): String {
        var result = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(sourceStr.toByteArray())
            val b = md.digest()
            val buf = StringBuffer()
            for (i in b.indices) {
                var c: Int = b[i].toInt()
                // Maps a signed byte to 0..255, so -1 becomes 255 and prints as "ff".
                if (c < 0) {
                    c += 256
                }
                // Pads single hex digits, so 10 prints as "0a" and every byte yields two
                // characters.
                if (c < 16) {
                    buf.append("0")
                }
                buf.append(Integer.toHexString(c))
            }
            result = buf.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Returns an empty string if MD5 is unavailable.
        return result
    }

    /**
     * 页面开始浏览
     */
    fun onAnalysisPageStart(param: AnalysisParam?, showId: String, cId: String, cName: String) {
        if(param==null) return
        // A start event carries only a start time and a blank end time; onAnalysisPageStop does
        // the reverse.
        param.start_time = getAdjustedTime(param.serverTime, param.nativeTime)
        param.end_time = ""
        param.show_id = showId
        param.c_id = cId
        param.c_name = cName
        viewModelScope.launch(Dispatchers.IO) {
            AnalysisApiClient.sendPvAnalysis(param.apiUrl, RequestType.POST, param, null)
        }
    }

    /**
     * 页面结束浏览
     */
    fun onAnalysisPageStop(param: AnalysisParam?, showId: String?, cId: String, cName: String?) {
        // A null param sends no event.
        if(param==null) return
        param.start_time = ""
        param.end_time = getAdjustedTime(param.serverTime, param.nativeTime)
        param.show_id = showId
        param.c_id = cId
        param.c_name = cName
        viewModelScope.launch(Dispatchers.IO) {
            AnalysisApiClient.sendPvAnalysis(param.apiUrl, RequestType.POST, param, null)
        }
    }
}
