package com.lorroro.base.io

import java.io.File
import okhttp3.ResponseBody

/**
 * Writes a downloaded body to a file and tells the listener which step (a caller-defined type)
 * the download reached, once the file is complete.
 */
object ResponseWriter {

    /** dir is the parent directory (made when missing) and name the child; false when the write fails (no step is told then). */
    @JvmStatic
    fun writeResponseToFile(body: ResponseBody, dir: String, name: String, listener: DownloadUnzipListener?, type: Int): Boolean {
        File(dir).mkdirs()
        val written = com.lorroro.base.utils.FileUtils2.writeResponseToFile(body, dir, name)
        if (written) {
            listener?.onDownloadStep(type)
        }
        return written
    }
}
