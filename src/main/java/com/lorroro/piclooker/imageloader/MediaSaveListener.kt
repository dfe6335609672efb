package com.lorroro.piclooker.imageloader

import android.app.Activity
import android.media.MediaScannerConnection
import com.lorroro.lib.utils.ToastUtil

class MediaSaveListener(val activity: Activity?, val url: String) : BaseHhzImageLoader.DownloadListener {
    override fun onComplete(path: String?, mimeType: String?, length: Long?) {
        // length must be non-null here. DownloadManager always passes 0.
        notifyFileSaved(path, mimeType, length!!)
    }

    override fun onFail(message: String?) {
        activity?.runOnUiThread {
            showSaveFailedToast()
        }
    }

    private fun showSaveFailedToast() {
        ToastUtil.showToastText2("保存失败！")
    }

    private fun showSavedToast(path: String?) {
        ToastUtil.showToastText2("图片已经保存到" + path)
    }

    override fun onProgress(progress: Int) {

    }

    fun notifyFileSaved(path: String?, mimeType: String?, id: Long) {
        // The scan starts on the calling thread. Only the toast is posted to the UI thread, and no
        // toast appears and no scan is made when activity is null.
        activity?.let { MediaScannerConnection.scanFile(it, arrayOf(path), arrayOf(mimeType), null) }
        activity?.runOnUiThread {
            showSavedToast(path)
        }
    }

    override fun onStart() {
    }
}
