/*
 * Resolves a file inside the app's cache directory. It uses the external cache when storage is
 * mounted or not removable and that directory exists, and the internal cacheDir otherwise. Before
 * returning, it creates any missing parent folders of subPath.
 */
package com.lorroro.piclooker.utils

import android.content.Context
import android.os.Environment
import java.io.File

object CacheDirUtils {
    private fun ensureParentDir(
        parentDir: File,
        subPath: String?
    ): Boolean {
        val file = File(parentDir, subPath)
        val parentFile = file.parentFile
        // Returns false both when the parent already exists and when mkdirs fails, so getCacheFile
        // ignores the result.
        return if (parentFile != null && !parentFile.exists()) parentFile.mkdirs() else false
    }

    fun getCacheFile(
        mContext: Context,
        subPath: String?
    ): File {
        var dir: File? = null
        dir =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) mContext.externalCacheDir else null
        if (dir == null) {
            dir = mContext.cacheDir
        }
        ensureParentDir(dir, subPath)
        return File(dir, subPath)
    }
}
