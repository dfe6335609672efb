package com.lorroro.multimedia2.config

/**
 * Mime types the picker stamps on media it makes itself (a camera shot has none of its own).
 */
object MediaConfig {
    @JvmStatic
    fun getImageMimeType(): String = "image/jpeg"
}
