/*
 * Data holder that pairs a message string with a link; both are optional.
 */
package com.lorroro.m.im.bean

data class RichTextExt(
    var msg: String? = "",
    var link: String? = ""
)
