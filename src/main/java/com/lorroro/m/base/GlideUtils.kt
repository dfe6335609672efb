package com.lorroro.m.base

import android.content.Context
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * 保存网络图片到相册
 */
object GlideUtils {

    /**
     * Saves each url to the gallery; onSaved runs once for every image that was saved.
     */
    fun saveImageToLocal(context: Context, urls: List<String>, onSaved: () -> Unit) {
        urls.forEach { url ->
            BaseHhzImageLoader.saveImageToGallery(context, url, object : BaseHhzImageLoader.DownloadListener {
                override fun onStart() {}

                override fun onComplete(path: String?, mimeType: String?, length: Long?) {
                    onSaved()
                }

                override fun onFail(error: String?) {}

                override fun onProgress(progress: Int) {}
            })
        }
    }
}
