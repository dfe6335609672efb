package com.lorroro.base.io

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.TextView
import androidx.annotation.RawRes
import com.lorroro.base.utils.bitmap.BitmapUtils
import net.lingala.zip4j.ZipFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtils2 {

    /**
     * 读取 raw 资源的全部文本（UTF-8）。
     */
    @JvmStatic
    fun readRawAsString(context: Context, @RawRes resId: Int): String {
        return context.resources.openRawResource(resId).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }

    /**
     * Does nothing with the folder; kept where the callers name it.
     */
    @JvmStatic
    fun noOp(path: String?) {
    }

    /**
     * Copies a file path or content uri to destPath; null when it fails.
     */
    @JvmStatic
    fun copyToLocal(context: Context, source: String?, destPath: String?): File? {
        if (source == null || destPath == null) return null
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        return try {
            val input = if (source.startsWith("content://")) context.contentResolver.openInputStream(Uri.parse(source))
            else FileInputStream(source)
            input?.use { inStream -> FileOutputStream(dest).use { inStream.copyTo(it) } } ?: return null
            dest
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun readAssetAsString(context: Context, name: String): String {
        return try {
            context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun getExifRotation(context: Context?, path: String?): Int = BitmapUtils.getExifRotation(path)

    /**
     * Bytes of all files below the folder (0 for a missing one).
     */
    @JvmStatic
    fun getFolderSize(folder: File?): Long {
        if (folder == null || !folder.exists()) return 0
        if (folder.isFile) return folder.length()
        return folder.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /**
     * Deletes what the folder holds and shows the size left in sizeView.
     */
    @JvmStatic
    fun clearDirectory(context: Context?, sizeView: TextView?, dir: String) {
        File(dir).listFiles()?.forEach { it.deleteRecursively() }
        sizeView?.text = "${getFolderSize(File(dir)) / 1024} kb"
    }

    /**
     * Whether the file decodes as an image.
     */
    @JvmStatic
    fun isImage(path: String?, context: Context?): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    /**
     * Unpacks the (password protected) zip into destDir on a worker thread, then tells listener.
     */
    @JvmStatic
    fun unzip(password: String?, zipPath: String, destDir: String, listener: DownloadUnzipListener?) {
        Thread({
            try {
                val zipFile = ZipFile(zipPath)
                if (zipFile.isEncrypted && password != null) zipFile.setPassword(password.toCharArray())
                zipFile.extractAll(destDir)
                listener?.onDownloadComplete()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }, "unzip").start()
    }

    /** Lower-case hex MD5 of the file's bytes; null when the file can't be read. */
    @JvmStatic
    fun md5(file: File): String? = try {
        val digest = java.security.MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read > 0) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: IOException) {
        null
    }
}
