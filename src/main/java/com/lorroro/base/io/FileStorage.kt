package com.lorroro.base.io

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.context.getAppContext
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The app's storage folders (under its cache dir) and small file writes.
 */
object FileStorage {

    private const val CACHE_SUB_DIR = "/hhz/"
    private const val FILE_PROVIDER_AUTHORITY = "com.lorroro.m.fileprovider"

    /**
     * The app cache dir; the JVM temp dir until the app context is set (app.context.setAppContext).
     */
    @JvmStatic
    fun getRootDir(): String = (runCatching { getAppContext().cacheDir }.getOrNull()
        ?: File(System.getProperty("java.io.tmpdir") ?: "/tmp")).absolutePath

    @JvmStatic
    fun getCacheSubDir(): String = CACHE_SUB_DIR

    val imageCacheDir: String
        get() = File(getRootDir() + CACHE_SUB_DIR, "image").also { it.mkdirs() }.absolutePath

    /**
     * Creates the file and its folders when missing.
     */
    @JvmStatic
    fun prepareFile(file: File) {
        file.parentFile?.mkdirs()
        if (!file.exists()) {
            file.createNewFile()
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // nothing to do
        }
    }

    /**
     * Writes text (UTF-8) to path, appending or replacing; false when it fails.
     */
    @JvmStatic
    fun write(path: String, text: String?, append: Boolean): Boolean {
        var out: FileOutputStream? = null
        return try {
            val file = File(path)
            prepareFile(file)
            out = FileOutputStream(file, append)
            out.write((text ?: "").toByteArray(Charsets.UTF_8))
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            closeQuietly(out)
        }
    }

    @JvmStatic
    fun writeText(path: String, text: String?, append: Boolean): Boolean = write(path, text, append)

    /**
     * A content:// uri of the file for another app (WeChat), which is granted read access.
     */
    @JvmStatic
    fun getFileProviderUri(context: Context?, path: String?): String? {
        if (context == null || path == null) {
            return null
        }
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, File(path))
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }
}
