package com.lorroro.base.io

import java.io.File

object FileUtils {

    /**
     * Makes the folder when missing and puts an empty ".nomedia" file in it, so the gallery leaves
     * out the pictures written there.
     */
    @JvmStatic
    fun createNoMediaFile(dir: String) {
        val folder = File(dir)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val noMedia = File(folder, ".nomedia")
        if (!noMedia.exists()) {
            noMedia.createNewFile()
        }
    }
}
