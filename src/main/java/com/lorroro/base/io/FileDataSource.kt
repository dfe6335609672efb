/*
 * Adapts a FileChannel to the mp4parser DataSource interface, so the parser reads a file, a path
 * or a content Uri through one channel. Each constructor sets the channel and a display name,
 * which toString returns. Reading, positioning, sizing, mapping and transfer all pass straight to
 * the channel. They are synchronized on the instance, so callers sharing one source cannot
 * interleave a position change with a read. close closes the channel, after which these calls
 * fail.
 */
package com.lorroro.base.io

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.googlecode.mp4parser.DataSource
import com.googlecode.mp4parser.util.Logger
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.WritableByteChannel

class FileDataSource : DataSource {
    companion object {
        private val logger = Logger.getLogger(FileDataSource::class.java)
    }

    /**
     * Used only as the toString text: "unknown" for a bare channel, the file name for File or path
     * input, and the MediaStore path or "" for a Uri.
     */
    lateinit var filename: String

    lateinit var fc: FileChannel

    constructor(fc: FileChannel) {
        this.fc = fc
        filename = "unknown"
    }

    constructor(fc: FileChannel, filename: String) {
        this.fc = fc
        this.filename = filename
    }

    constructor(f: File) {
        val fileInputStream = FileInputStream(f)
        fc = fileInputStream.channel
        filename = f.name
    }

    constructor(s: String?) {
        val file = File(s)
        val fileInputStream = FileInputStream(file)
        fc = fileInputStream.channel
        filename = file.name
    }

    constructor(context: Context, uri: Uri) {
        val result = kotlin.run {
            val projection = arrayOf(MediaStore.Video.Media.DATA)

            val contentResolver: ContentResolver = context.contentResolver
            // The cast requires the resolver to return a FileInputStream; any other stream, or
            // null, makes it throw, so construction fails before any name lookup.
            val fileInputStream = contentResolver.openInputStream(uri) as FileInputStream
            fc = fileInputStream.channel
            try {
                // Any exception from the query or the column lookup falls through to the empty
                // name; a null cursor also leaves the name "".
                val cursor = contentResolver.query(uri, projection, null, null, null)
                var string = ""
                cursor?.use {
                    val colIndex: Int = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    it.moveToFirst()
                    string = it.getString(colIndex)
                }
                return@run string
            } catch (e: Exception) {
                // no file path available, keep an empty name
            }
            return@run ""
        }
        filename = result
    }

    @Throws(IOException::class)
    override fun close() {
        fc.close()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun map(startPosition: Long, size: Long): ByteBuffer {
        // Mapped read-only, so writing into the returned buffer throws rather than changing the
        // file.
        return fc.map(FileChannel.MapMode.READ_ONLY, startPosition, size)
    }

    @Synchronized
    @Throws(IOException::class)
    override fun position(): Long {
        return fc.position()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun position(newPosition: Long) {
        // Moves the shared channel position that the next read starts from.
        fc.position(newPosition)
    }

    @Synchronized
    @Throws(IOException::class)
    override fun read(byteBuffer: ByteBuffer): Int {
        return fc.read(byteBuffer)
    }

    @Synchronized
    @Throws(IOException::class)
    override fun size(): Long {
        return fc.size()
    }

    override fun toString(): String {
        return filename
    }

    @Synchronized
    @Throws(IOException::class)
    override fun transferTo(
        position: Long,
        count: Long,
        sink: WritableByteChannel
    ): Long {
        // Uses the absolute position given; FileChannel.transferTo does not move the channel's own
        // position.
        return fc.transferTo(position, count, sink)
    }

}
