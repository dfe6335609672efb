/*
 * A process-wide singleton that holds one album title and link; both start as empty strings, and
 * clear() sets them back to empty strings.
 */
package com.lorroro.app.cache

object AlbumInfoCache {

    private var title: String?
    private var albumLink: String?

    init {
        title = ""
        albumLink = ""
    }

    fun clear() {
        title = ""
        albumLink = ""
    }

    fun getAlbumLink(): String? {
        return albumLink
    }

    fun getTitle(): String? {
        return title
    }

    fun setInfo(title: String, albumLink: String) {
        this.title = title
        this.albumLink = albumLink
    }

    /**
     * Unlike setInfo, this setter and setTitle accept null, so getters can return null.
     */
    fun setAlbumLink(albumLink: String?) {
        AlbumInfoCache.albumLink = albumLink
    }

    fun setTitle(title: String?) {
        AlbumInfoCache.title = title
    }
}
