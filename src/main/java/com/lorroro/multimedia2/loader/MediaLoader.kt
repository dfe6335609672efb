/*
 * Both loaders run on the picker's pool and share query and readMedia. query builds the filter,
 * sorts newest first and seeks to the page start. readMedia turns a row into a LocalMedia with a
 * content uri. loadAllFolders walks every row to group albums behind a synthetic all-items album,
 * while loadPageMedia reads a single page.
 */
package com.lorroro.multimedia2.loader

import android.app.Application
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.lorroro.multimedia2.config.PictureSelectionConfig
import com.lorroro.multimedia2.entity.LocalMedia
import com.lorroro.multimedia2.entity.LocalMediaFolder
import com.lorroro.multimedia2.thread.PictureThreadUtils
import listener.MediaQueryListener

/**
 * Reads the device's images and videos from MediaStore on the picker's pool: the albums (buckets)
 * with their cover and count, and the items of one album a page at a time, newest first.
 */
class MediaLoader(private val application: Application, private val config: PictureSelectionConfig) {

    companion object {
        /**
         * Bucket id of the album that holds every item.
         */
        const val ALL_BUCKET_ID = -1L
        /**
         * Rows per page: page 3 covers rows 400 to 599 of the newest-first result.
         */
        const val PAGE_SIZE = 200
        private val FILES_URI: Uri = MediaStore.Files.getContentUri("external")
        private val PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.DATA
        )
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadAllFolders(callback: (List<LocalMediaFolder>) -> Unit) {
        PictureThreadUtils.getPool().execute {
            // Insertion order is kept and rows arrive newest first, so albums are listed by their
            // newest item and each album's cover is its first, newest row.
            val folders = LinkedHashMap<Long, LocalMediaFolder>()
            val all = LocalMediaFolder().apply {
                bucketId = ALL_BUCKET_ID
                name = "所有照片"
            }
            // A null cursor, for example one refused for lack of read permission, leaves only the
            // all-items album, with a count of 0 and no cover.
            query(null, 0, Int.MAX_VALUE)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val media = readMedia(cursor) ?: continue
                    val bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
                    val folder = folders.getOrPut(bucketId) {
                        LocalMediaFolder().apply {
                            this.bucketId = bucketId
                            name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)) ?: ""
                            coverPath = media.path
                        }
                    }
                    folder.imageCount = folder.imageCount + 1
                    if (all.coverPath == null) all.coverPath = media.path
                    all.imageCount = all.imageCount + 1
                }
            }
            val result = ArrayList<LocalMediaFolder>()
            result.add(all)
            result.addAll(folders.values)
            // The callback runs on the pool thread, unlike loadPageMedia's listener, which is
            // posted to the main thread.
            callback(result)
        }
    }

    /**
     * page counts from 1; ALL_BUCKET_ID reads every album. Videos longer than recordSeconds are left
     * out. The listener is answered on the main thread.
     */
    fun loadPageMedia(bucketId: Long, page: Int, recordSeconds: Int, listener: MediaQueryListener<LocalMedia>) {
        PictureThreadUtils.getPool().execute {
            val list = ArrayList<LocalMedia>()
            // The value is converted to long before multiplying so large values do not overflow.
            // 15 seconds gives 15000 ms, which drops a 15200 ms video and keeps one of exactly
            // 15000.
            val maxDuration = recordSeconds.toLong() * 1000
            // Page 1 gives offset 0 and page 2 gives offset 200. Page 0 or less gives a negative
            // offset, which skips the seek in query and reads from the first row.
            query(if (bucketId == ALL_BUCKET_ID) null else bucketId, (page - 1) * PAGE_SIZE, PAGE_SIZE)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val media = readMedia(cursor) ?: continue
                    if (media.isVideo && media.duration > maxDuration) continue
                    list.add(media)
                }
            }
            // A page past the end, or a refused query, still answers, with an empty list.
            mainHandler.post { listener.onComplete(list, false) }
        }
    }

    private fun query(bucketId: Long?, offset: Int, limit: Int): Cursor? {
        // Values go in as ? arguments in the same order as the placeholders; SIZE>0 drops rows
        // that have no content.
        val selection = StringBuilder("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0")
        val args = arrayListOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )
        if (!config.enableGif) {
            selection.append(" AND " + MediaStore.MediaColumns.MIME_TYPE + "!=?")
            args.add("image/gif")
        }
        if (bucketId != null) {
            selection.append(" AND " + MediaStore.MediaColumns.BUCKET_ID + "=?")
            args.add(bucketId.toString())
        }
        val order = MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        return try {
            val cursor = application.contentResolver.query(FILES_URI, PROJECTION, selection.toString(), args.toTypedArray(), order)
                ?: return null
            // Positions the cursor just before offset so the first moveToNext lands on it: offset
            // 200 moves to 199. An offset past the last row closes the cursor and yields null.
            if (offset > 0 && !cursor.moveToPosition(offset - 1)) {
                cursor.close()
                return null
            }
            PagedCursor(cursor, offset, limit)
        } catch (e: SecurityException) {
            // No permission to read the gallery: nothing to show.
            null
        }
    }

    private fun readMedia(cursor: Cursor): LocalMedia? {
        // The content uri is built from _ID under the video or the image collection, chosen by
        // media type, so id 42 of a video points into the video collection. Width, height and
        // thumbPath are not read.
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
        val mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE))
        val base = if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val uri = ContentUris.withAppendedId(base, id).toString()
        return LocalMedia().apply {
            path = uri
            realPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
            mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
            size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
            duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION))
        }
    }

    /**
     * A cursor read from offset on, at most limit rows.
     */
    private class PagedCursor(cursor: Cursor, private val offset: Int, private val limit: Int) :
        android.database.CursorWrapper(cursor) {
        /**
         * Counts moveToNext calls, and after limit of them reports no more rows. Only moveToNext
         * is bounded, and the loops above move through the cursor only with it.
         */
        private var read = 0

        override fun moveToNext(): Boolean {
            if (read >= limit) return false
            read++
            return super.moveToNext()
        }
    }
}
