/*
 * Saves an image from a URL into a directory and reports the outcome to a DownloadListener. Base64
 * data URLs are decoded by BaseHhzImageLoader.fetchBitmap, and SaveCallback then writes them as
 * JPEG through saveBitmap. Any other URL is downloaded by PicRepository inside a coroutine,
 * streamed to disk by writeBody and renamed with an extension taken from the decoded image type.
 * On that network path every listener call runs on the coroutine's background thread.
 */
package com.lorroro.piclooker.imageloader

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import com.lorroro.piclooker.net.PicRepository
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

object DownloadManager {

    /**
     * Matches only at the start after optional whitespace and only for a lowercase subtype
     * followed by ;base64, so data:image/png;base64,AAAA matches while data:image/PNG;base64,AAAA
     * or a data URL without base64 takes the network path.
     */
    const val DATA_URL_PATTERN: String = "^\\s*data:image/([a-z0-9-+.]+?)(;base64,).*"

    fun downloadImage(context: Context, url: String?, parentPath: String, listener: BaseHhzImageLoader.DownloadListener?) {
        // A null or empty URL fails at once on the caller's thread, before any onStart.
        if (url.isNullOrEmpty()) {
            listener?.onFail("图片地址为空")
            return
        }
        if (Pattern.compile(DATA_URL_PATTERN).matcher(url).find()) {
            BaseHhzImageLoader.fetchBitmap(context, url, SaveCallback(parentPath, context, listener))
        } else {
            // GlobalScope runs the block on Dispatchers.Default and ties it to no lifecycle, so
            // the download goes on after the caller is gone.
            GlobalScope.launch {
                listener?.onStart()
                val realUrl = url
                val result = PicRepository.downloadPicByUrl(realUrl)
                if (result.isSuccess) {
                    val responseBody = result.getOrNull()!!
                    val parentFile = File(parentPath)
                    if (!parentFile.exists()) {
                        // mkdir creates only the last directory; if a parent is missing, the write
                        // below fails and the listener gets 保存失败.
                        parentFile.mkdir()
                    }
                    val fileName = "img_${System.currentTimeMillis()}.jpg"
                    val fileContent = File(parentFile, fileName)
                    val writeResult = writeBody(responseBody, fileContent)
                    if (writeResult) {
                        val options = BitmapFactory.Options()
                        // Reading bounds decodes only the header, so no pixels are allocated;
                        // outMimeType is then e.g. image/png, or null when the file is not a
                        // decodable image.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(fileContent.absolutePath, options)
                        var suffix = options.outMimeType;
                        val filePath = if (!TextUtils.isEmpty(suffix)) {
                            // Strips the image/ prefix and appends the rest, so img_123.jpg
                            // becomes img_123.jpg.png; when the type is unknown the file keeps its
                            // .jpg name and suffix stays null.
                            suffix = suffix.substring("image/".length)
                            val imagePath:String
                            if(fileContent.exists()){
                                imagePath = "${fileContent.absolutePath}.${suffix}"
                                fileContent.renameTo(File(imagePath))
                            }else{
                                imagePath = fileContent.absolutePath
                            }
                            imagePath
                        } else {
                            fileContent.absolutePath
                        }
                        // The length argument is always 0 here.
                        listener?.onComplete(filePath, suffix, 0)
                    } else {
                        listener?.onFail("保存失败")
                    }
                } else {
                    listener?.onFail(result.exceptionOrNull()?.message ?: "下载失败")
                }
            }
        }
    }

    /**
     * 保存bitmap到本地
     */
    fun saveBitmap(parentPath: String, context: Context, bmp: Bitmap): Boolean {
        val parentFile = File(parentPath)
        if (!parentFile.exists()) {
            parentFile.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val fileContent = File(parentFile, fileName)
        try {
            // use closes the stream even when compress throws; the file is always encoded as JPEG
            // at quality 60, whatever the source format.
            val saveResult = FileOutputStream(fileContent).use { fos ->
                val compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos)
                fos.flush()
                compressed
            }
            val uri = Uri.fromFile(fileContent)
            // The scan broadcast is sent after any write that threw no IOException, including one
            // where compress returned false.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return saveResult
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    private fun writeBody(body: ResponseBody, file: File): Boolean {
        var result = false
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // Copies the body in 4096-byte chunks until read returns -1; true comes back only when
            // every chunk was written and flushed and both streams closed.
            val fileReader = ByteArray(4096)
            val fileSize = body.contentLength()
            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream!!.read(fileReader)

                if (read == -1) {
                    break
                }

                outputStream!!.write(fileReader, 0, read)
            }

            outputStream!!.flush()
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // a failed close counts as a failed write
                return false
            }
        }
        return result
    }
}
