/*
 * Holds one message's content, and every field must be given a non-null value.
 */
package com.lorroro.m.im.bean

data class MessageBodies(var type: Int, var url: String, var localPath: String, var msg: String, var pic_id: String)
