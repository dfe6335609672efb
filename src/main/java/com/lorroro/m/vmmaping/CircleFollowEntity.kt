/*
 * Maps a circle's join status under "user_join_status" in the "circle_follow" space, keyed by a
 * nullable circleId.
 */
package com.lorroro.m.vmmaping

import com.lorroro.vmmapping.annotation.Mappable
import com.lorroro.vmmapping.annotation.MappableKey
import com.lorroro.vmmapping.annotation.PrimaryKey

@Mappable(mappingSpaces = ["circle_follow"])
class CircleFollowEntity(
    @field:PrimaryKey val circleId: String?,
    @field:MappableKey("user_join_status")
    var userJoinStatus: Int = 0
)
