/*
 * Maps a user's follow value under "user_is_follow_new" in the "user_follow" space, keyed by uid.
 * It defaults to 0.
 */
package com.lorroro.m.vmmaping

import com.lorroro.vmmapping.annotation.Mappable
import com.lorroro.vmmapping.annotation.MappableKey
import com.lorroro.vmmapping.annotation.PrimaryKey

@Mappable(mappingSpaces = ["user_follow"])
class UserFollowEntity2(
    @field:PrimaryKey val uid: String,
    @field:MappableKey("user_is_follow_new")
    var isFollowNew: Int = 0
)
