/*
 * Adapts a bitmap-loading result to a DownloadListener by saving the bitmap with
 * DownloadManager.saveBitmap. Success is reported with onFinish(), not the onComplete(path, ...)
 * used by the network path, so the listener never learns the saved path.
 */
package com.lorroro.piclooker.imageloader

import android.content.Context
import android.graphics.Bitmap

class SaveCallback(private val parentPath: String, private val context: Context,
                   private val listener: BaseHhzImageLoader.DownloadListener?) : BaseHhzImageLoader.DownLoadImageFinishedListener {

    override fun onFailed() {
        listener?.onFail("保存失败")
    }

    override fun onFinish(bitmap: Bitmap?) {
        // A null bitmap is reported to the listener as a failure.
        if (bitmap == null) {
            listener?.onFail("保存失败")
            return
        }
        if (DownloadManager.saveBitmap(parentPath, context, bitmap)) {
            listener?.onFinish()
        } else {
            listener?.onFail("保存失败")
        }
    }
}
