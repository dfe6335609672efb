/*
 * Turns a content Uri into a filesystem path. It first reads the MediaStore DATA column. If that
 * query throws, it copies the Uri's bytes into a new file in the app's data directory and returns
 * that file's absolute path. The finally block closes the cursor on every exit.
 */
package com.lorroro.base.io

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object UriFileResolver {

    @Throws(IOException::class)
    fun resolvePath(context: Context, uri: Uri): String {
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        val contentResolver: ContentResolver = context.contentResolver
        var cursor: Cursor? = null
        try {
            try {
                cursor = contentResolver.query(uri, projection, null, null, null)
                cursor?.let {
                    val colIndex: Int = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    it.moveToFirst()
                    val string: String = it.getString(colIndex)
                    // A null cursor returns "" at once, without copying anything.
                    return string
                } ?: return ""
            } catch (e: Exception) {
                // no file path available, fall back to copying the content into the app's data dir
            }
            val timestamp = System.currentTimeMillis()
            // Named by the current millisecond time, e.g. dataDir + "/" + 1234567, so two calls in
            // the same millisecond target the same file.
            val file = File(context.applicationInfo.dataDir + File.separator + timestamp + "")
            contentResolver.openInputStream(uri)?.use { bufferedInputStream ->
                FileOutputStream(file).use { fos ->
                    val buf = ByteArray(4096)
                    var len: Int
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    while (bufferedInputStream.read(buf).also { len = it } > 0) {
                        fos.write(buf, 0, len)
                    }
                }
            } ?: return file.absolutePath
            return file.absolutePath
        } finally {
            cursor?.close()
        }
    }
}
