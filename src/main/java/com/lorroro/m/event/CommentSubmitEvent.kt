/*
 * Carries a comment and its pid. The type is CommentType.Add unless the caller passes another
 * type.
 */
package com.lorroro.m.event

import com.entity.CommentInfo

class CommentSubmitEvent constructor(val pid: String, val info: CommentInfo, val type: CommentType = CommentType.Add)
