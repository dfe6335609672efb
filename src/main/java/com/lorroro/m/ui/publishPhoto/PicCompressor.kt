package com.lorroro.m.ui.publishPhoto

import android.graphics.BitmapFactory
import android.net.Uri
import com.entity.UploadPicInfo
import com.lorroro.m.app.JApplication
import com.lorroro.m.utils.imageCompressor.LGImgCompressor
import com.lorroro.mobile.utils.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 封面图压缩: the picture's file is compressed on the IO dispatcher when it is larger than
 * COVER_MAX_SIZE megabytes (keeping its width and height); a smaller file is returned as it is.
 * The answer is the path to upload, empty when the picture has no file.
 */
object PicCompressor {

    suspend fun compressPicture(info: UploadPicInfo): String? {
        val filePath = info.filePath
        if (filePath.isNullOrEmpty()) return ""
        if (File(filePath).length() <= AppConstants.COVER_MAX_SIZE * 1024 * 1024) return filePath
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, opts)
        return withContext(Dispatchers.IO) {
            LGImgCompressor.getInstance(JApplication.getInstance().appContext)
                .compressImage(Uri.fromFile(File(filePath)).toString(), opts.outWidth, opts.outHeight, AppConstants.COVER_MAX_SIZE * 1024, 0)
        }
    }
}
