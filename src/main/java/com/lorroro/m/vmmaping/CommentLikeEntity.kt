/*
 * Maps a comment's like count and isLiked value in the "Comment" space, keyed by id. Both default
 * to 0.
 */
package com.lorroro.m.vmmaping

import com.lorroro.vmmapping.annotation.Mappable
import com.lorroro.vmmapping.annotation.MappableKey
import com.lorroro.vmmapping.annotation.PrimaryKey

@Mappable(mappingSpaces = ["Comment"])
class CommentLikeEntity(
    @field:PrimaryKey val id: String,
    @field:MappableKey("content_like")
    var likeCount: Int = 0,

    @field:MappableKey("content_is_liked")
    var isLiked: Int = 0
) {
    override fun toString(): String{
        return "CommentLikeEntity(id='$id', like=$likeCount, is_liked=$isLiked)"
    }
}
