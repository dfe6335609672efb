/*
 * Runs as a JobIntentService job that, on the first run and on every sixth run after it, copies
 * cached videos into a lasting video folder and then wipes the cache directory. A run counter in
 * shared preferences decides when this happens. enqueue starts the job, and onHandleWork reads,
 * acts on and rewrites the counter in one pass. Each path getter uses external storage when it is
 * mounted and internal storage otherwise.
 */
package com.lorroro.m.utils

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.app.JobIntentService
import com.lorroro.m.utils.FileUtils
import com.lorroro.m.utils.SharedPrefenceUtil as PreferenceUtils
import java.io.File

class DisposeAliVideoLicenseService : JobIntentService() {

    companion object {
        const val JOB_ID = 1001

        @JvmStatic
        fun enqueue(context: Context?) {
            // A null context enqueues nothing; the intent is empty because the job reads no input
            // from it.
            context?.let {
                enqueueWork(it, DisposeAliVideoLicenseService::class.java, JOB_ID, Intent())
            }
        }
    }

    protected override fun onHandleWork(intent: Intent) {
        // A missing counter reads as 10, so the first run cleans up and stores 1. Later runs store
        // 2 to 6, and the run that reads 6 cleans up again.
        var index = PreferenceUtils.getInt(this@DisposeAliVideoLicenseService, "ali_video_count", 10)
        if (index > 5) {
            // 将缓存中的视频文件复制到文件目录
            val cache = this.cacheVideoPath
            if (cache.isNotEmpty()) {
                val tmpFiles = File(cache).listFiles()
                val videoPath = this.videoFilesDir
                for (file in tmpFiles) {
                    val targetFile = File(videoPath, file.name)
                    FileUtils.copyFile(file.absolutePath, targetFile.absolutePath)
                }
            }
            // 删除缓存目录
            val file = existingCacheDir
            if (file != null) {
                deleteRecursively(file)
            }
            index = 0
        }
        PreferenceUtils.insertInt(this@DisposeAliVideoLicenseService, "ali_video_count", ++index)
    }

    /**
     * Created on demand, so the copy target exists before any file is written to it.
     */
    private val videoFilesDir: String
        get() {
            val videoDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                this.getExternalFilesDir("video").toString() + File.separator + "video"
            } else {
                this.filesDir.toString() + File.separator + "video"
            }
            val directory = File(videoDir)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return directory.absolutePath
        }

    //文件夹路径
    private val existingCacheDir: File?
        get() {
            val cacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                this.externalCacheDir.toString()
            } else {
                this.cacheDir.toString()
            }
            val directory = File(cacheDir)
            // Returns null instead of a path, so the caller can skip deletion when no cache
            // directory exists.
            return if (!directory.exists()) {
                null
            } else directory
        }

    private //文件夹路径
    val cacheVideoPath: String
        get() {
            val cacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                this.externalCacheDir.toString() + File.separator + "video"
            } else {
                this.cacheDir.toString() + File.separator + "video"
            }
            val directory = File(cacheDir)
            // An empty string means no cached video folder exists, and onHandleWork then skips
            // copying.
            return if (!directory.exists()) {
                ""
            } else directory.absolutePath
        }

    /**
     * 递归删除文件及文件夹
     */
    private fun deleteRecursively(rootFile: File): Boolean {
        // Deletes children depth-first before the folder itself, since a non-empty directory
        // cannot be deleted; it stops and returns false at the first failure.
        if (rootFile.isDirectory) {
            val fileArray = rootFile.list()
            for (name in fileArray) {
                if (!deleteRecursively(File(rootFile, name))) {
                    return false
                }
            }
        }
        return rootFile.delete()
    }
}
