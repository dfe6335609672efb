/*
 * Maps content's comment, like and favorite counts and its isLiked and isFav values in the
 * "content" space, keyed by id. Each defaults to 0. It uses the same like keys as
 * CommentLikeEntity, but in a different space.
 */
package com.lorroro.m.vmmaping

import com.lorroro.vmmapping.annotation.Mappable
import com.lorroro.vmmapping.annotation.MappableKey
import com.lorroro.vmmapping.annotation.PrimaryKey

@Mappable(mappingSpaces = ["content"])
class CounterEntity(
    @field:PrimaryKey val id: String,
    @field:MappableKey("content_comment")
    var commentCount: Int = 0,

    @field:MappableKey("content_like")
    var likeCount: Int = 0,

    @field:MappableKey("content_favorite")
    var favoriteCount: Int = 0,

    @field:MappableKey("content_is_liked")
    var isLiked: Int = 0,

    @field:MappableKey("content_is_fav")
    var isFav: Int = 0
) {
    /**
     * Prints every mapped field, with the id in quotes.
     */
    override fun toString(): String{
        return "CounterEntity(id='$id', comments=$commentCount, like=$likeCount, favorite=$favoriteCount, is_liked=$isLiked, is_fav=$isFav)"
    }
}
