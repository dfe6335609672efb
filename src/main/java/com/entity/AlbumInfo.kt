/*
 * Holds one album's fields as parsed data; the favorite, like and official flags are vars, so they
 * can be changed in place after parsing.
 */
package com.entity

data class AlbumInfo(val album_id: String,
                     val album_link: String,
                     val cover_img_url: String,
                     val desc: String,
                     val joiner_num: Int,
                     val quality: Int,
                     val status: String,
                     val title: String,
                     val uid: String,
                     val publish_text: String,
                     val addtime: String,
                     val wiki_count: String,
                     var is_favorited: Int,
                     var is_liked: Int,
                     var is_official: Int
                     ) {
    /**
     * Prints only ten of the fields, leaving out publish_text, addtime and the three flags, and
     * shows quality inside quotes.
     */
    override fun toString(): String {
        return "AlbumInfo(album_id='$album_id', album_link='$album_link', cover_img_url='$cover_img_url', desc='$desc', joiner_num=$joiner_num, quality='$quality', status='$status', title='$title', uid='$uid', wiki_count='$wiki_count')"
    }
}
