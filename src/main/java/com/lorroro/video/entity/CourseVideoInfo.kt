/*
 * Data class for a course video, where vid, the trial flag, token and playAuth stay mutable after
 * creation.
 */
package com.lorroro.video.entity

import com.entity.PlayAuth

data class CourseVideoInfo(
    val price:String?,
    val coverUrl:String?,
    val parentId:String?,
    val objId:String?,
    var vid:String?,
    var isTry:Boolean,
    var token:String? = null,
    var playAuth:PlayAuth ? = null)
