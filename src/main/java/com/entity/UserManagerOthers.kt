/*
 * Bundles nullable collage, topic and weekly fields into one mutable data class.
 */
package com.entity

import java.util.ArrayList

data class UserManagerOthers(
    var collage: ArrayList<WebJumpToVideoList>?,
    var topic: ArrayList<ContentInfo>?,
    var weekly: Weekly?
)
