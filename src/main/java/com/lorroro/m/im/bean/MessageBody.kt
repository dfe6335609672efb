/*
 * Joins sender, recipient and content, and only the extension may be null.
 */
package com.lorroro.m.im.bean

data class MessageBody(var from: String, var to: String, var bodies: MessageBodies, var ext: MessageExt?)
